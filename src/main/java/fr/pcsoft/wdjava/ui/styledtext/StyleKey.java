/*
 * Nine style attributes; SpanStyleIndexMap indexes by their ordinal, so its case numbers hold
 * whatever order the constants are declared in.
 */
package fr.pcsoft.wdjava.ui.styledtext;

/**
 * Attribut de style qu'une séquence de balisage d'un texte riche active ou change
 * (voir {@link MarkupParser}) et qu'un {@link SpanStyler} applique.
 */
public enum StyleKey {
	BACKGROUND,
	FOREGROUND,
	BOLD,
	ITALIC,
	UNDERLINE,
	FONT_SIZE,
	FONT_NAME,
	IMAGE,
	LINK
}
