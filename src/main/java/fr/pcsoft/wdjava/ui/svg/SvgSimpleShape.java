/*
 * Routes the three typed attribute setters of SvgShape into overloaded setAttribute methods, which
 * concrete shapes override for the attributes they know, and stores an optional transform matrix.
 * The set*Attribute entry points are final, so a subclass only overrides setAttribute and passes
 * unknown attributes up with super.setAttribute, which ends in SvgShape's own handling.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Forme SVG simple (rectangle, tracé, polygone...) : reçoit ses attributs par les méthodes
 * {@code setAttribute} que chaque forme redéfinit pour ceux qu'elle connaît, et peut porter une
 * transformation.
 */
abstract class SvgSimpleShape extends SvgShape implements SvgTransformable {

	/**
	 * Null means no transform; reset puts it back to null so a reused shape carries none over.
	 */
	private Matrix transform = null;

	@Override
	public void reset() {
		super.reset();
		transform = null;
	}

	public void setAttribute(SvgAttribute attribute, float value) throws SvgException {
		// Calls SvgShape's version through super: calling setFloatAttribute on this object would
		// come straight back to this method and recurse without end.
		super.setFloatAttribute(attribute, value);
	}

	public void setAttribute(SvgAttribute attribute, Path path) throws SvgException {
		super.setPathAttribute(attribute, path);
	}

	public void setAttribute(SvgAttribute attribute, Length length) throws SvgException {
		super.setLengthAttribute(attribute, length);
	}

	@Override
	public final void setFloatAttribute(SvgAttribute attribute, float value) throws SvgException {
		setAttribute(attribute, value);
	}

	@Override
	public final void setPathAttribute(SvgAttribute attribute, Path path) throws SvgException {
		setAttribute(attribute, path);
	}

	@Override
	public final void setLengthAttribute(SvgAttribute attribute, Length length) throws SvgException {
		setAttribute(attribute, length);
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
