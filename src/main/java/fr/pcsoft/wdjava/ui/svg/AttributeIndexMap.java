/*
 * Gives each length unit and each SVG attribute a small fixed number, so that code elsewhere can
 * switch on a plain int instead of on the enum itself. The two tables are filled once, when the
 * class loads, and then only read. SvgGradient and SvgRoot look up
 * attributeIndex[attribute.ordinal()] and use the result as their case label. Any constant that is
 * not given a number here keeps the default value 0. No case matches 0, so those constants end up
 * in the default branch of those switches.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Each array has one slot per enum constant and is indexed by ordinal(). A slot left at 0 means
 * that constant has no mapping.
 */
class AttributeIndexMap {

	/* synthetic */ static final int[] lengthUnitIndex = new int[LengthUnit.values().length];
	/* synthetic */ static final int[] attributeIndex = new int[SvgAttribute.values().length];

	static {
		// Each assignment has its own catch for NoSuchFieldError. If the running enum lacks one
		// constant, class loading goes on and only that slot stays 0.
		try {
			lengthUnitIndex[LengthUnit.in.ordinal()] = 1;
		} catch (NoSuchFieldError localNoSuchFieldError) {
		}
		try {
			lengthUnitIndex[LengthUnit.cm.ordinal()] = 2;
		} catch (NoSuchFieldError localNoSuchFieldError1) {
		}
		try {
			lengthUnitIndex[LengthUnit.mm.ordinal()] = 3;
		} catch (NoSuchFieldError localNoSuchFieldError2) {
		}
		try {
			lengthUnitIndex[LengthUnit.pt.ordinal()] = 4;
		} catch (NoSuchFieldError localNoSuchFieldError3) {
		}
		try {
			lengthUnitIndex[LengthUnit.pc.ordinal()] = 5;
		} catch (NoSuchFieldError localNoSuchFieldError4) {
		}
		try {
			lengthUnitIndex[LengthUnit.px.ordinal()] = 6;
		} catch (NoSuchFieldError localNoSuchFieldError5) {
		}
		try {
			lengthUnitIndex[LengthUnit.em.ordinal()] = 7;
		} catch (NoSuchFieldError localNoSuchFieldError6) {
		}
		try {
			lengthUnitIndex[LengthUnit.ex.ordinal()] = 8;
		} catch (NoSuchFieldError localNoSuchFieldError7) {
		}
		try {
			lengthUnitIndex[LengthUnit.percent.ordinal()] = 9;
		} catch (NoSuchFieldError localNoSuchFieldError8) {
		}
		// The attribute numbers run from 1 to 20 (0xA to 0x14 are 10 to 20). SvgRoot uses 1, 2, 5
		// and 6 for x, y, width and height. SvgGradient uses 16, 17 and 18 for gradientUnits,
		// spreadMethod and href.
		try {
			attributeIndex[SvgAttribute.x.ordinal()] = 1;
		} catch (NoSuchFieldError localNoSuchFieldError9) {
		}
		try {
			attributeIndex[SvgAttribute.y.ordinal()] = 2;
		} catch (NoSuchFieldError localNoSuchFieldError10) {
		}
		try {
			attributeIndex[SvgAttribute.dx.ordinal()] = 3;
		} catch (NoSuchFieldError localNoSuchFieldError11) {
		}
		try {
			attributeIndex[SvgAttribute.dy.ordinal()] = 4;
		} catch (NoSuchFieldError localNoSuchFieldError12) {
		}
		try {
			attributeIndex[SvgAttribute.width.ordinal()] = 5;
		} catch (NoSuchFieldError localNoSuchFieldError13) {
		}
		try {
			attributeIndex[SvgAttribute.height.ordinal()] = 6;
		} catch (NoSuchFieldError localNoSuchFieldError14) {
		}
		try {
			attributeIndex[SvgAttribute.rx.ordinal()] = 7;
		} catch (NoSuchFieldError localNoSuchFieldError15) {
		}
		try {
			attributeIndex[SvgAttribute.ry.ordinal()] = 8;
		} catch (NoSuchFieldError localNoSuchFieldError16) {
		}
		try {
			attributeIndex[SvgAttribute.cx.ordinal()] = 9;
		} catch (NoSuchFieldError localNoSuchFieldError17) {
		}
		try {
			attributeIndex[SvgAttribute.cy.ordinal()] = 0xA;
		} catch (NoSuchFieldError localNoSuchFieldError18) {
		}
		try {
			attributeIndex[SvgAttribute.r.ordinal()] = 0xB;
		} catch (NoSuchFieldError localNoSuchFieldError19) {
		}
		try {
			attributeIndex[SvgAttribute.x1.ordinal()] = 0xC;
		} catch (NoSuchFieldError localNoSuchFieldError20) {
		}
		try {
			attributeIndex[SvgAttribute.y1.ordinal()] = 0xD;
		} catch (NoSuchFieldError localNoSuchFieldError21) {
		}
		try {
			attributeIndex[SvgAttribute.x2.ordinal()] = 0xE;
		} catch (NoSuchFieldError localNoSuchFieldError22) {
		}
		try {
			attributeIndex[SvgAttribute.y2.ordinal()] = 0xF;
		} catch (NoSuchFieldError localNoSuchFieldError23) {
		}
		try {
			attributeIndex[SvgAttribute.gradientUnits.ordinal()] = 0x10;
		} catch (NoSuchFieldError localNoSuchFieldError24) {
		}
		try {
			attributeIndex[SvgAttribute.spreadMethod.ordinal()] = 0x11;
		} catch (NoSuchFieldError localNoSuchFieldError25) {
		}
		try {
			attributeIndex[SvgAttribute.href.ordinal()] = 0x12;
		} catch (NoSuchFieldError localNoSuchFieldError26) {
		}
		try {
			attributeIndex[SvgAttribute.fx.ordinal()] = 0x13;
		} catch (NoSuchFieldError localNoSuchFieldError27) {
		}
		try {
			attributeIndex[SvgAttribute.fy.ordinal()] = 0x14;
		} catch (NoSuchFieldError localNoSuchFieldError28) {
		}
	}
}
