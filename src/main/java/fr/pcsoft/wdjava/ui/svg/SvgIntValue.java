/*
 * Int-valued paint; valueOf returns the shared SvgPaint.ZERO instead of allocating for 0.
 */
package fr.pcsoft.wdjava.ui.svg;

final class SvgIntValue implements SvgPaint {

	int value = 0;

	SvgIntValue(int aValue) {
		value = aValue;
	}

	public static final SvgIntValue valueOf(int aValue) {
		return aValue == 0 ? SvgPaint.ZERO : new SvgIntValue(aValue);
	}

	@Override
	public void release() {
	}

	final int getValue() {
		return value;
	}
}
