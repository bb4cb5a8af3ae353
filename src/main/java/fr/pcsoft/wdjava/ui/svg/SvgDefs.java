package fr.pcsoft.wdjava.ui.svg;

/**
 * Élément SVG {@code defs} : définitions (dégradés, formes référencées), non dessinées.
 */
final class SvgDefs extends SvgGroup {
}
