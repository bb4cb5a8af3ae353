/*
 * Adds to SvgParent read access to the child count and the most recent child.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Élément SVG qui reçoit le texte de son contenu ({@code text}) : {@link SvgParser} y ajoute un
 * {@link SvgText} par suite de caractères.
 */
interface SvgContainer extends SvgParent {

	int getChildCount();

	SvgElement getLastChild();
}
