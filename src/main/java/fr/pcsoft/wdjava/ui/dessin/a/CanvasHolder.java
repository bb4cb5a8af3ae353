/*
 * Holds a Canvas for its owner until release, after which getCanvas returns null; BitmapSurface
 * extends it and adds the bitmap behind the canvas.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import android.graphics.Canvas;

public class CanvasHolder implements Releasable {
    private Canvas canvas = null;

    public CanvasHolder(Canvas canvas) {
        this.canvas = canvas;
    }

    public final Canvas getCanvas() {
        return this.canvas;
    }

    @Override // fr.pcsoft.wdjava.ui.dessin.a.Releasable
    public void release() {
        this.canvas = null;
    }
}
