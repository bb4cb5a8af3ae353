package fr.pcsoft.wdjava.ui.svg;

interface SvgTextual extends SvgNode {

    SvgPath getParent();

    void setParent( SvgPath path );

}
