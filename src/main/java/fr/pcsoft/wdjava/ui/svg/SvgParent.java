package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * Interface for node able to contain children nodes.
 */
interface SvgParent extends SvgNode {

    void addChild( SvgElement child ) throws SvgException;

    List<SvgElement> getChildren();

}
