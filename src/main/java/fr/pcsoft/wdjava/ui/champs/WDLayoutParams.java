/*
 * Holds a control's position in screen pixels and copies it into FrameLayout margins.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Where a control sits in its window or row: a size and an absolute position (x, y) in screen
 * pixels, applied as the top-left margins of a {@link WDConteneur}.
 */
public class WDLayoutParams extends FrameLayout.LayoutParams {

	public int x;
	public int y;

	public WDLayoutParams(int largeur, int hauteur, int x, int y) {
		// Top-left gravity makes FrameLayout read the margins as offsets from the container's
		// top-left corner.
		super(largeur, hauteur, Gravity.TOP | Gravity.LEFT);
		this.x = x;
		this.y = y;
		leftMargin = x;
		topMargin = y;
	}

	/** Copies x and y to the margins (after a caller changed the fields). */
	void synchroniser() {
		leftMargin = x;
		topMargin = y;
		// Gravity is set again as well, so margins keep their top-left meaning even if something
		// changed it.
		gravity = Gravity.TOP | Gravity.LEFT;
	}
}
