/*
 * Holds three final coordinates set at construction; a span whose startX equals endX covers one
 * pixel.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

/**
 * Un segment horizontal de pixels (de startX à endX inclus, ligne y) à étendre par le remplissage
 * ({@link FloodFill}).
 */
class ScanSpan {
	final int startX;
	final int endX;
	final int y;

	ScanSpan(int startX, int endX, int y) {
		this.startX = startX;
		this.endX = endX;
		this.y = y;
	}
}
