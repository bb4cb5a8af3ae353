/*
 * Adds a transform matrix to a group. null means no transform, and reset clears it so a reused
 * element starts without one.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * Groupe SVG ({@code g}, {@code use}) : ses éléments, dessinés avec sa transformation.
 */
final class SvgGroupElement extends SvgGroup implements SvgTransformable {

	private Matrix transform = null;

	@Override
	public void reset() {
		super.reset();
		transform = null;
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
