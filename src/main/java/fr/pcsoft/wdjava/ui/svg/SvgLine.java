/*
 * Keeps the four end coordinates as given; any may stay null, which the renderer draws as 0.
 * Unlike SvgEllipse, no value is rejected, negative ones included.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Segment SVG ({@code line}) de (x1, y1) à (x2, y2).
 */
final class SvgLine extends SvgSimpleShape {

	Length x1;
	Length y1;
	Length x2;
	Length y2;

	@Override
	public void reset() {
		super.reset();
		x1 = y1 = x2 = y2 = null;
	}

	@Override
	public void setAttribute(SvgAttribute attribute, Length value) throws SvgException {
		switch (attribute) {
			case x1:
				x1 = value;
				break;
			case y1:
				y1 = value;
				break;
			case x2:
				x2 = value;
				break;
			case y2:
				y2 = value;
				break;
			default:
				super.setAttribute(attribute, value);
				break;
		}
	}
}
