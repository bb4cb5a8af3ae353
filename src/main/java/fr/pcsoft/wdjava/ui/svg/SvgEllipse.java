/*
 * Stores the centre and radii as given and leaves units to the renderer; setting r writes both
 * radii.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Ellipse SVG ({@code ellipse}, ou {@code circle} dont le rayon r donne les deux rayons).
 */
final class SvgEllipse extends SvgSimpleShape {

	Length cx;
	Length cy;
	Length rx;
	Length ry;

	@Override
	public void reset() {
		super.reset();
		cx = cy = rx = ry = null;
	}

	@Override
	public void setAttribute(SvgAttribute attribute, Length value) throws SvgException {
		switch (attribute) {
			case cx:
				cx = value;
				break;
			case cy:
				cy = value;
				break;
			case r:
				rx = ry = value;
				break;
			case rx:
				rx = value;
				break;
			case ry:
				ry = value;
				break;
			default:
				super.setAttribute(attribute, value);
				return;
		}
		// Radii must not be negative while the centre may be; the exception names the attribute,
		// e.g. "rx". Attributes handed to the parent return before this test.
		if (attribute != SvgAttribute.cx && attribute != SvgAttribute.cy && value.getValue() < 0) {
			throw new SvgException(attribute.name());
		}
	}
}
