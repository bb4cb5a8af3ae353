/*
 * appliquerContexte maps each value through StrokeMappings to a Paint cap.
 */
package fr.pcsoft.wdjava.ui.dessin.raster;

/**
 * Forme des extrémités d'un trait.
 */
public enum LineCap {
	BUTT,
	ROUNDED,
	SQUARE
}
