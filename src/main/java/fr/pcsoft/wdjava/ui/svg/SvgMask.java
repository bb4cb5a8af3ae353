package fr.pcsoft.wdjava.ui.svg;

/**
 * Élément SVG {@code mask} : masque, non dessiné.
 */
final class SvgMask extends SvgGroup {
}
