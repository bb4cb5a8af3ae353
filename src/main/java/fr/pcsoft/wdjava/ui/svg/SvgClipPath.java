package fr.pcsoft.wdjava.ui.svg;

/**
 * Élément SVG {@code clipPath} : zone de découpe, non dessinée.
 */
final class SvgClipPath extends SvgGroup {
}
