/*
 * A node holding a Matrix transform, which is set and read back through this pair.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

interface SvgTransformable extends SvgNode {

    public abstract void setTransform( Matrix m );

    Matrix getTransform();

}
