/*
 * Runs a flood fill of one bitmap from a start pixel as a MemorySafeTask. call uses FloodFill,
 * which copies the whole bitmap into an int array and also allocates a visited array of the same
 * size. runFallback uses ScanlineFill instead, which reads and writes the bitmap pixel by pixel
 * and needs neither array.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.util.MemorySafeTask;

class FillTask extends MemorySafeTask<Void> {
    final CanvasDrawing this$0;
    final Bitmap bitmap;
    final int startX;
    final int startY;
    final int rgb;

    FillTask(CanvasDrawing drawing, Bitmap bitmap, int startX, int startY, int rgb) {
        this.this$0 = drawing;
        this.bitmap = bitmap;
        this.startX = startX;
        this.startY = startY;
        this.rgb = rgb;
    }

    @Override // fr.pcsoft.wdjava.core.util.MemorySafeTask
    protected void runFallback() {
        new ScanlineFill(null).fill(this.bitmap, this.startX, this.startY, this.rgb);
    }

    @Override
    public Void call() throws Exception {
        new FloodFill().fill(this.bitmap, this.startX, this.startY, this.rgb);
        return null;
    }
}
