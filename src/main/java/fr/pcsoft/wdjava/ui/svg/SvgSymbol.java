package fr.pcsoft.wdjava.ui.svg;

/**
 * Élément SVG {@code symbol} : modèle réutilisable, non dessiné tel quel.
 */
final class SvgSymbol extends SvgGroup {
}
