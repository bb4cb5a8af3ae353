package fr.pcsoft.wdjava.ui.svg;

/**
 * Définition d'un noeud d'un flux Svg.
 * <p>
 */
public interface SvgNode {

   void reset();

   void setParent( SvgParent aParent ) throws SvgException;

   SvgDocument getDocument();

   SvgNode getParentNode();
}
