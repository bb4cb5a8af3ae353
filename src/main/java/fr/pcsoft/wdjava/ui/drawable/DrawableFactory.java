/*
 * Turns one bitmap into a Drawable; ButtonStateDrawableFactory can nest another implementation for
 * each slice.
 */
package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface DrawableFactory {
	Drawable createDrawable(Bitmap bmp);
}
