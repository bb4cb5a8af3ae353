/*
 * Exposes a stroke's settings. getBrush returns a LineStyle, getFill a LineCap and getPenStyle a
 * LineJoin, so go by the return types.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import fr.pcsoft.wdjava.ui.dessin.raster.LineCap;
import fr.pcsoft.wdjava.ui.dessin.raster.LineJoin;

public interface GraphicsContext {
    LineStyle getBrush();

    LineCap getFill();

    int getFlags();

    LineJoin getPenStyle();

    double getScale();

    void reset();

    void setThickness(int thickness);

    void finish();
}
