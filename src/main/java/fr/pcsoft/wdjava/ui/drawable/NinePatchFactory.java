/*
 * Builds NinePatchDrawables at runtime by writing a nine-patch chunk in memory, with one
 * stretchable column range and one stretchable row range. The ranges depend on the mode: mode 1
 * stretches a centred 16-pixel column over the full height, mode 2 keeps 10-pixel side margins and
 * a centred 16-pixel row, and mode 3 takes the margins from a Rect.
 */
package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchFactory implements DrawableFactory {
	private int mMode = 2;
	private Rect mRect = null;
	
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
					car ^= '@';
					break;
				case 1:
					car ^= 'r';
					break;
				case 2:
					car ^= '=';
					break;
				case 3:
					car ^= 'S';
					break;
				default:
					car ^= 'W';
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
			cars[0] ^= 'W';
		}
		return cars;
	}
	
	// mode 3 takes its stretch margins from a rectangle
	public NinePatchFactory(int mode) {
		// Choosing mode 3 here gives an empty Rect, so all margins are zero and the whole bitmap
		// stretches.
		mMode = mode;
		if (mMode == 3) {
			mRect = new Rect();
		}
	}
	public NinePatchFactory(Rect rect) {
		mMode = 3;
		mRect = rect;
	}

	/**
	 * The chunk is 84 bytes: four count bytes, seven header ints, four range ints and nine color
	 * ints. Native byte order matches how the platform reads the chunk's integers.
	 */
	private static ByteBuffer buildChunk(int top, int left, int bottom, int right) {

		ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
		
		// is split
		buffer.put((byte) 1);

		// Num X,Y divs
		buffer.put((byte) 2);
		buffer.put((byte) 2);

		// Num Color
		buffer.put((byte) 9);

		buffer.putInt(0);
		buffer.putInt(0);

		// Padding
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);

		//Info
		buffer.putInt(0);

		// x range,
		buffer.putInt(left);
		buffer.putInt(right);

		// yrange
		buffer.putInt(top);
		buffer.putInt(bottom);

		// colors (9 patches)
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);

		return buffer;
	}

	@Override
	public Drawable createDrawable(Bitmap bmp) {	
		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		switch(mMode){
		case 1:
			// Example: a 100-pixel width gives a range of 42 to 58; at 32 pixels or less, left
			// stays 0 and the whole width stretches.
			if (width > 32) {
				left = (width - 16) / 2;
			}
			right = width - left;
			bottom = height;
			break;
		// An unsupported mode reports a failure, and if that call returns it falls through to mode
		// 2's margins.
		default:
			DebugLog.fail(ASSERT_MSG);
	    case 2:
			// Example: a 100x64 bitmap stretches columns 10 to 90 and rows 24 to 40.
			if (width > 20) {
				left = 10;
			}				
			if (height > 32) {
				top = (height - 16) / 2;
			}			
			bottom = height - top;
			right = width - left;
	    	break;
	    case 3:
	    	// The Rect holds distances from each edge, so a height of 50 with mRect.bottom 8 ends
	    	// the row range at 42.
	    	top = mRect.top;
	    	bottom = bmp.getHeight()-mRect.bottom;
	    	left = mRect.left;
	    	right = bmp.getWidth()-mRect.right;
		   	break;
		}
		ByteBuffer chunk = buildChunk(top, left, bottom, right);
		
		return new NinePatchDrawable(WDAppManager.getResources(), bmp, chunk.array(),new Rect(), null); 
	}
}
