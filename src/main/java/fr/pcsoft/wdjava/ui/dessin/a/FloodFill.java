/*
 * Fills the 4-connected region around a start pixel whose red, green and blue values each lie
 * within tolerance of the start pixel's, ignoring alpha. It copies the bitmap into pixels, fills
 * horizontal runs with enqueueSpan, and queues each run so that fill can scan the rows directly
 * above and below it. Every filled pixel is marked in visited, which stops rescans and ends the
 * loop even when fillColor itself matches. The result goes back to the bitmap in one setPixels
 * call.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import android.graphics.Bitmap;

import java.util.LinkedList;
import java.util.Queue;

public class FloodFill extends Filler {
    private Queue<ScanSpan> queue;
    /**
     * Per-channel allowance in red, green, blue order; matches accepts any value from the target
     * minus this amount up to the target plus this amount.
     */
    private int[] tolerance = new int[3];
    private int width = 0;
    private int height = 0;
    private int[] pixels = null;
    private int fillColor = 0;
    /**
     * One flag per pixel, using the same y * width + x indexing as pixels.
     */
    private boolean[] visited = null;
    private int[] targetColor = {0, 0, 0};

    /**
     * Compares against the copied array: red comes from bits 16 to 23, green from 8 to 15 and blue
     * from 0 to 7, and the alpha bits are never compared.
     */
    private final boolean matches(int index) {
        return ((this.pixels[index] >>> 16) & 255) >= this.targetColor[0] - this.tolerance[0] && ((this.pixels[index] >>> 16) & 255) <= this.targetColor[0] + this.tolerance[0] && ((this.pixels[index] >>> 8) & 255) >= this.targetColor[1] - this.tolerance[1] && ((this.pixels[index] >>> 8) & 255) <= this.targetColor[1] + this.tolerance[1] && (this.pixels[index] & 255) >= this.targetColor[2] - this.tolerance[2] && (this.pixels[index] & 255) <= this.targetColor[2] + this.tolerance[2];
    }

    @Override // fr.pcsoft.wdjava.ui.dessin.a.Filler
    public final void fill(final android.graphics.Bitmap bitmap, int startX, int startY, int fillColor) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.fillColor = fillColor;
        this.pixels = new int[this.width * this.height];
        bitmap.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
        this.visited = new boolean[this.pixels.length];
        this.queue = new LinkedList<>();
        // The start must lie inside the bitmap, or the array index fails. For example, with width
        // 10 the start (3, 2) reads index 23, and its RGB becomes the target.
        int startPixel = this.pixels[(this.width * startY) + startX];
        this.targetColor[0] = (startPixel >> 16) & 255;
        this.targetColor[1] = (startPixel >> 8) & 255;
        this.targetColor[2] = startPixel & 255;
        enqueueSpan(startX, startY);
        while (this.queue.size() > 0) {
            ScanSpan span = this.queue.remove();
            int y = span.y;
            // These indices are only read when the row exists, because the y bound test runs
            // first; both advance by one with x.
            int aboveIndex = ((span.y - 1) * this.width) + span.startX;
            int belowIndex = ((span.y + 1) * this.width) + span.startX;
            for (int x = span.startX; x <= span.endX; x++) {
                if (span.y > 0 && !this.visited[aboveIndex] && matches(aboveIndex)) {
                    enqueueSpan(x, y - 1);
                }
                if (span.y < this.height - 1 && !this.visited[belowIndex] && matches(belowIndex)) {
                    enqueueSpan(x, y + 1);
                }
                belowIndex++;
                aboveIndex++;
            }
        }
        bitmap.setPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    /**
     * Fills the run through (startx, starty) and queues it, walking left and then right and
     * stopping at the edge, at a visited pixel or at a mismatch. Example: columns 2 to 5 match and
     * the start is 4. The left walk fills 4, 3 and 2 and stops at 1, and the increment brings left
     * back to 2. The right walk refills 4, fills 5 and stops at 6, so the span is 2 to 5.
     */
    protected void enqueueSpan(int startx, int starty) {
        int leftIndex = (this.width * starty) + startx;
        int left = startx;
        while (true) {
            this.pixels[leftIndex] = this.fillColor;
            this.visited[leftIndex] = true;
            left--;
            leftIndex--;
            if (left < 0 || this.visited[leftIndex] || !matches(leftIndex)) {
                break;
            }
        }
        left++;
        int rightIndex = (this.width * starty) + startx;
        while (true) {
            this.pixels[rightIndex] = this.fillColor;
            this.visited[rightIndex] = true;
            startx++;
            rightIndex++;
            if (startx >= this.width || this.visited[rightIndex] || !matches(rightIndex)) {
                break;
            }
        }
        ScanSpan span = new ScanSpan(left, startx - 1, starty);
        this.queue.offer(span);
    }
}
