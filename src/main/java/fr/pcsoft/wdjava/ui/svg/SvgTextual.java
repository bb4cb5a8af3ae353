/*
 * A node whose parent is an SvgImage, read and set through this pair of methods.
 */
package fr.pcsoft.wdjava.ui.svg;

interface SvgTextual extends SvgNode {

    SvgImage getParent();

    void setParent( SvgImage path );

}
