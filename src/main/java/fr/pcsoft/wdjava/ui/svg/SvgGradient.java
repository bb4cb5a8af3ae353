/*
 * Base for gradient elements. It accepts only SvgStop children, stores the spread method, unit
 * mode and referenced id, which it reads from string attributes, and keeps a transform matrix.
 * String attributes are routed through AttributeIndexMap to one of three cases. Any other
 * attribute only triggers a debug assertion.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import fr.pcsoft.wdjava.core.debug.DebugLog;

abstract class SvgGradient extends SvgGroup implements SvgTransformable {

	/**
	 * Messages referred to by index: 0 and 3 are the two accepted gradientUnits values, 1 and 2
	 * are parse errors, 4 is the prefix for unknown attributes and 5 is the error for a child that
	 * is not a stop.
	 */
	private static final String[] messages = { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };

	public SvgSpreadMethod spreadMethod;
	public boolean userSpaceUnits = false;

	public String href;

	public Matrix transform;

	// Déchiffrement des chaînes constantes
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 104;
					break;
				case 1:
					key = 106;
					break;
				case 2:
					key = 67;
					break;
				case 3:
					key = 45;
					break;
				default:
					key = 117;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String aValue) {
		char[] chars = aValue.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x75;
		}
		return chars;
	}

	@Override
	public void reset() {
		super.reset();
		transform = null;
		spreadMethod = null;
		href = null;
	}

	@Override
	public void setTransform(Matrix aMatrix) {
		transform = aMatrix;
	}

	@Override
	public void addChild( SvgElement aChild ) throws SvgException {
		// Any child that is not a stop element is refused before it reaches the group's list. A
		// null child is refused too, because instanceof is false for null.
		if (!(aChild instanceof SvgStop)) {
			throw new SvgException(messages[5]);
		}
		super.addChild(aChild);
	}

	@Override
	public void setStringAttribute(SvgAttribute aAttribute, String aValue) throws SvgException {
		switch (AttributeIndexMap.attributeIndex[aAttribute.ordinal()]) {
			case 16: {
				// aValue must not be null. messages[0] selects object-bounding units and
				// messages[3] selects user-space units. Any other text throws.
				if (aValue.equals(messages[0])) {
					userSpaceUnits = false;
				} else if (aValue.equals(messages[3])) {
					userSpaceUnits = true;
				} else {
					throw new SvgException(messages[2]);
				}
			}
			break;
			case 17: {
				try {
					// valueOf needs the exact, case-sensitive constant name. Its
					// IllegalArgumentException is turned into an SvgException.
					spreadMethod = SvgSpreadMethod.valueOf(aValue);
				} catch (IllegalArgumentException e) {
					throw new SvgException(messages[1]);
				}
			}
			break;
			case 18: {
				href = aValue;
			}
			break;
			default: {
				// An attribute with no mapping, whose table slot is 0, only asserts and does not
				// throw.
				DebugLog.assertFail(messages[4] + aAttribute.name());
			}
			break;
		}
	}

	public final String getHref() {
		return href;
	}

	@Override
	public Matrix getTransform() {
		return transform;
	}
}
