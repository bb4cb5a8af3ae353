/*
 * Reads the stop's offset and hands every other attribute to the shape's handling.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Arrêt de couleur d'un dégradé SVG ({@code stop}) : sa position (0 à 1) ; sa couleur et son
 * opacité sont dans son style.
 */
final class SvgStop extends SvgSimpleShape {

	/**
	 * Stays 0 when no offset attribute is given; values above 1 are capped, e.g. 1.5 becomes 1.
	 */
	float offset = 0f;

	@Override
	public void setAttribute(SvgAttribute attribute, float value) throws SvgException {
		if (attribute == SvgAttribute.offset) {
			offset = Math.min(1f, value);
		} else {
			super.setAttribute(attribute, value);
		}
	}
}
