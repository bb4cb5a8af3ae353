/*
 * appliquerContexte maps each value through StrokeMappings to a Paint join.
 */
package fr.pcsoft.wdjava.ui.dessin.raster;

/**
 * Forme des jonctions entre deux segments d'un trait.
 */
public enum LineJoin {
	BEVEL,
	MITER,
	ROUND
}
