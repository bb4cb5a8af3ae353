/*
 * A two-colour linear gradient that carries its own alpha. apply makes it the shader of the owning
 * CanvasDrawing's paint and sets that paint's alpha, so later drawing with that paint uses both.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import android.graphics.LinearGradient;
import android.graphics.Shader;

class GradientShader extends LinearGradient implements DrawingShader {
    private int alpha;
    final CanvasDrawing this$0;

    @Override // fr.pcsoft.wdjava.ui.dessin.a.DrawingShader
    public void release() {
    }

    @Override // fr.pcsoft.wdjava.ui.dessin.a.DrawingShader
    public void apply() {
        this.this$0.paint.setShader(this);
        this.this$0.paint.setAlpha(this.alpha);
    }

    /**
     * Always reports not opaque, whatever the two colours are.
     */
    @Override // fr.pcsoft.wdjava.ui.dessin.a.DrawingShader
    public boolean isOpaque() {
        return false;
    }

    @Override // fr.pcsoft.wdjava.ui.dessin.a.DrawingShader
    public int getAlpha() {
        return this.alpha;
    }

    /**
     * Clamped to the range 0 to 255: 300 stores 255 and -5 stores 0.
     */
    @Override // fr.pcsoft.wdjava.ui.dessin.a.DrawingShader
    public void setAlpha(int alpha) {
        this.alpha = Math.min(Math.max(0, alpha), 255);
    }

    public GradientShader(CanvasDrawing drawing, float x0, float y0, float x1, float y1, int color1, int color2, Shader.TileMode tile) {
        super(x0, y0, x1, y1, color1, color2, tile);
        this.alpha = 255;
        this.this$0 = drawing;
    }
}
