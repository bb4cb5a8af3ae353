/*
 * Adds the gradient vector's end points to SvgGradient and passes other length attributes to it. A
 * missing point stays null, and the renderer then uses 0 for x1, y1 and y2, and the full width or
 * 1 for x2.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Dégradé linéaire SVG ({@code linearGradient}) : son vecteur (x1, y1) - (x2, y2) et ses arrêts
 * de couleur ({@link SvgStop}).
 */
final class SvgLinearGradient extends SvgGradient {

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
	public void setLengthAttribute(SvgAttribute attribute, Length length) throws SvgException {
		switch (attribute) {
			case x1:
				x1 = length;
				break;
			case y1:
				y1 = length;
				break;
			case x2:
				x2 = length;
				break;
			case y2:
				y2 = length;
				break;
			default:
				super.setLengthAttribute(attribute, length);
				break;
		}
	}
}
