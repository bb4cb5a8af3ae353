/*
 * Collects the positioning attributes of a text element into lists and joins its text children
 * into one string; other length attributes go to SvgGroup. Each call with x, y, dx or dy appends
 * one value, so repeated calls build the per-character list in call order.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Élément SVG {@code text} : son texte (des {@link SvgText}), ses positions x, y et décalages
 * dx, dy (une liste de valeurs chacun, une par caractère) et sa transformation.
 */
final class SvgTextElement extends SvgGroup implements SvgContainer, SvgTransformable {

	/**
	 * Cleared by reset, so a reused element starts with empty lists.
	 */
	final List<Length> x = new ArrayList<>();
	final List<Length> y = new ArrayList<>();
	final List<Length> dx = new ArrayList<>();
	final List<Length> dy = new ArrayList<>();
	private Matrix transform = null;

	@Override
	public void reset() {
		super.reset();
		x.clear();
		y.clear();
		dx.clear();
		dy.clear();
		transform = null;
	}

	@Override
	public void setLengthAttribute(SvgAttribute attribute, Length length) throws SvgException {
		switch (attribute) {
			case x:
				x.add(length);
				break;
			case y:
				y.add(length);
				break;
			case dx:
				dx.add(length);
				break;
			case dy:
				dy.add(length);
				break;
			default:
				// Any other length attribute goes to SvgGroup unchanged.
				super.setLengthAttribute(attribute, length);
				break;
		}
	}

	/** The text of the element: its text nodes one after the other. */
	String getText() {
		final StringBuilder sb = new StringBuilder();
		// Only SvgText children with non-null text count: e.g. children holding "Hel" and "lo"
		// give "Hello", and with no text child the result is empty, never null.
		for (SvgElement child : getChildren()) {
			if (child instanceof SvgText && ((SvgText) child).getText() != null) {
				sb.append(((SvgText) child).getText());
			}
		}
		return sb.toString();
	}

	@Override
	public void setTransform(Matrix matrix) {
		transform = matrix;
	}

	@Override
	public Matrix getTransform() {
		return transform;
	}
}
