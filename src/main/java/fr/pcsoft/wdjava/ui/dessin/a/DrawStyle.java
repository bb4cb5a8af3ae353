/*
 * Tells peindre and setStyle which Paint style a shape uses.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

/**
 * Ce qu'une forme dessinée peint : son contour, son intérieur, ou les deux.
 */
public enum DrawStyle {
	STROKE,
	FILL,
	FILL_AND_STROKE
}
