package fr.pcsoft.wdjava.ui.dessin.a;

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
