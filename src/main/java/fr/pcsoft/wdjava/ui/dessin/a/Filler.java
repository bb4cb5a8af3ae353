/*
 * Base type for the fill algorithms: recolour the region connected to a start pixel with
 * fillColor.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import android.graphics.Bitmap;

public abstract class Filler {
    public abstract void fill(Bitmap bitmap, int startx, int starty, int fillColor);
}
