/*
 * Mapped to a dash pattern by appliquerContexte; INVISIBLE makes peindre skip outlines.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

/**
 * Style du trait d'un dessin (continu, tirets, pointillés...).
 */
public enum LineStyle {
	UNDEF,
	CONTINUOUS,
	DASH,
	DOTTED,
	DASH_AND_DOT,
	DOT_AND_DASH,
	DASH_AND_DOUBLE_DOT,
	INVISIBLE
}
