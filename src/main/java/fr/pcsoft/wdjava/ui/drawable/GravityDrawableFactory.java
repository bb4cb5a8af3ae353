/*
 * Builds a GravityBitmapDrawable for each bitmap with one shared orientation code, so a single
 * packed code sets up many drawables.
 */
package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GravityDrawableFactory implements DrawableFactory {

	private long mOrientationCode = 0;
	
	public GravityDrawableFactory(long orientationCode) {
		mOrientationCode = orientationCode;
	}
	
	@Override
	public Drawable createDrawable(Bitmap bmp) {
		return new GravityBitmapDrawable(bmp,mOrientationCode);
	}

}
