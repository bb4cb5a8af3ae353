/*
 * In BitmapFill, apply installs the shader and its alpha, and release removes it.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

public interface DrawingShader {
    int getAlpha();

    boolean isOpaque();

    void release();

    void setAlpha(int alpha);

    void apply();
}
