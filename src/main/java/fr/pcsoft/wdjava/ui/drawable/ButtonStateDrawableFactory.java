/*
 * Cuts a horizontal strip bitmap into mNbFrame equal-width slices and assembles them into a
 * StateListDrawable of button states. Each slice becomes a drawable, either through the optional
 * inner DrawableFactory or as a plain BitmapDrawable. It is then registered under the state set
 * matching its position: normal, pressed, disabled or focused. StateListDrawable uses the first
 * entry whose states match, so the order in which slices are added decides which image is shown.
 */
package fr.pcsoft.wdjava.ui.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public class ButtonStateDrawableFactory implements DrawableFactory {
	/**
	 * Number of slices the strip holds side by side; createDrawable divides the bitmap width by
	 * it.
	 */
	private int mNbFrame = 5;
	/**
	 * Optional factory that turns each slice into a drawable, such as a GravityDrawableFactory;
	 * when null each slice is wrapped in a BitmapDrawable.
	 */
	private DrawableFactory mFactory = null;
	private static final String ASSERT_MSG = decodeChars(toXorChars(""));
	/**
	 * Each character is XORed in place with one of five key characters chosen by its index modulo
	 * 5, and the result is interned.
	 */
	private static String decodeChars(char[] pCars) {
		final int taille = pCars.length;
		int ind = 0;
		char car;
		while (taille > ind) {
	 		car = pCars[ind];
	 		switch (ind%5) {
				case 0:
					car ^= 'j';
					break;
				case 1:
					car ^= ':';
					break;
				case 2:
					car ^= '$';
					break;
				case 3:
					car ^= 'o';
					break;
				default:
					car ^= '@';
					break;
			}
			pCars[ind] = car;
	 		ind++;
		}
		return new String(pCars).intern();
	}
	private static char[] toXorChars(String pStr) {
		char[] cars = pStr.toCharArray();
		if (cars.length == 1 ) {
			cars[0] ^= '@';
		}
		return cars;
	}
	public ButtonStateDrawableFactory(int nbFrame) {
		mNbFrame = nbFrame;
	}
	public ButtonStateDrawableFactory(int nbFrame,DrawableFactory factory) {
		this(nbFrame);
		mFactory = factory;
	}

	@Override
	public Drawable createDrawable(Bitmap bmp) {
		DrawableFactory factory = mFactory;

		StateListDrawable drawable = new StateListDrawable();
		
		DebugLog.check(mNbFrame>1,ASSERT_MSG);

		// Integer division drops leftover columns: a 503-pixel strip of 5 frames gives 100-pixel
		// slices, and the last 3 columns are never used.
		int width = bmp.getWidth() / mNbFrame;

		Resources res = WDAppManager.getResources();
	
		Drawable dr;
		Bitmap tmpBmp;
		for(int i = 0 ; i< mNbFrame ; i++ ) {
			// Slice i starts at x = i * width; with 100-pixel slices, slice 2 covers x 200 to 299
			// at full height.
			tmpBmp = Bitmap.createBitmap(bmp, i * width, 0, width, bmp.getHeight());
			if (factory != null ) {
				dr = factory.createDrawable(tmpBmp);
			} else {
				dr = new BitmapDrawable(res,tmpBmp);
			}
	    	// Slice 3 needs no "not pressed" state because a pressed, enabled button already
	    	// matches slice 1, which is added first.
	    	switch(i) {
	    	case 0 :
	    		// Button normal state drawable
	    		drawable.addState(new int [] {-android.R.attr.state_pressed,
		    			-android.R.attr.state_focused,
		    			android.R.attr.state_enabled
	    			}, dr);
	    		break;
	    	case 1 :
		    	// Button press state drawable
				drawable.addState(new int [] {android.R.attr.state_pressed,
	    			android.R.attr.state_enabled
				}, dr);
	    		break;
	    	case 2 :
		    	// Button disable state drawable
	    		drawable.addState(new int [] {-android.R.attr.state_enabled
				}, dr);
	    		break;
	    	case 3 :
		    	// Button focused state drawable
	    		drawable.addState(new int [] {android.R.attr.state_focused,
					android.R.attr.state_enabled
				}, dr);
	    		break;
	    	}
		}
		return drawable;
	}
}
