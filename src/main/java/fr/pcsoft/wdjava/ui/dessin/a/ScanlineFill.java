/*
 * Replaces the region connected to a start pixel whose full ARGB value equals the start pixel's
 * exactly. It works on the bitmap in place with getPixel and setPixel. Pending seed points are
 * packed into longs in a LongDeque and handled first in, first out.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.util.LongDeque;

class ScanlineFill extends Filler {
    private ScanlineFill() {
    }

    @Override // fr.pcsoft.wdjava.ui.dessin.a.Filler
    public void fill(Bitmap bitmap, int startX, int startY, int fillColor) {
        int pixel = bitmap.getPixel(startX, startY);
        // If the start already has the fill colour, nothing is done; otherwise filled pixels would
        // still match and the loop would never end.
        if (pixel != fillColor) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            LongDeque longDeque = new LongDeque(1000);
            // x in the high 32 bits, y in the low 32 bits
            longDeque.addLast(((long) startX << 32) | (startY & 4294967295L));
            while (longDeque.size() > 0) {
                long removeFirst = longDeque.removeFirst();
                // The shift gives back x; masking with -1 keeps every bit and the int cast keeps
                // the low half. For example, 0x0000000300000005 gives x 3 and y 5.
                int x = (int) (removeFirst >> 32);
                int y = (int) (removeFirst & (-1));
                // A seed can be queued more than once, and one that is already recoloured no
                // longer equals pixel and is skipped.
                if (bitmap.getPixel(x, y) == pixel) {
                    // The left walk covers x and everything leftward, and the right walk starts
                    // one past x, so each pixel of the run is set once. Every filled pixel queues
                    // its matching neighbours above and below.
                    int right = x + 1;
                    int left = x;
                    while (left >= 0 && bitmap.getPixel(left, y) == pixel) {
                        bitmap.setPixel(left, y, fillColor);
                        if (y > 0 && bitmap.getPixel(left, y - 1) == pixel) {
                            longDeque.addLast(((long) left << 32) | ((y - 1) & 4294967295L));
                        }
                        if (y < height - 1 && bitmap.getPixel(left, y + 1) == pixel) {
                            longDeque.addLast(((long) left << 32) | ((y + 1) & 4294967295L));
                        }
                        left--;
                    }
                    while (right < width && bitmap.getPixel(right, y) == pixel) {
                        bitmap.setPixel(right, y, fillColor);
                        if (y > 0 && bitmap.getPixel(right, y - 1) == pixel) {
                            longDeque.addLast(((long) right << 32) | ((y - 1) & 4294967295L));
                        }
                        if (y < height - 1 && bitmap.getPixel(right, y + 1) == pixel) {
                            longDeque.addLast(((long) right << 32) | ((y + 1) & 4294967295L));
                        }
                        right++;
                    }
                }
            }
        }
    }

    ScanlineFill(FillTask fillTask) {
        this();
    }
}
