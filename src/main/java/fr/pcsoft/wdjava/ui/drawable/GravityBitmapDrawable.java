/*
 * Draws a bitmap placed and sized according to two bytes unpacked from a packed orientation code.
 * gravityCode picks the sizing behaviour: plain gravity, centred, fill, tiled, or a computed fit
 * or cover rectangle. scaleMode picks one of nine alignments numbered 0 to 8. The fit and cover
 * modes compute dstRect and draw through a matrix that maps the whole bitmap onto it.
 * onBoundsChange recomputes that rectangle whenever the bounds change.
 */
package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.image.OrientationCodec;

public class GravityBitmapDrawable extends BitmapDrawable {

	/**
	 * Sizing selector, read from the code at offset 24; the defaults only take effect once
	 * applyFlags runs, since the bitmap-only constructor never calls applyScaleMode.
	 */
	private byte gravityCode = 'N';
	/**
	 * Alignment selector 0 to 8 in reading order, from top-left to bottom-right, read from the
	 * code at offset 16.
	 */
	private byte scaleMode = 4;
	private RectF srcRect = null;
	/**
	 * Stays null unless a fit or cover mode is chosen; draw and onBoundsChange use its presence to
	 * tell those modes apart from plain gravity.
	 */
	private RectF dstRect = null;

	public GravityBitmapDrawable(Bitmap bmp) {
		super(WDAppManager.getResources(), bmp);
	}
	public GravityBitmapDrawable(Bitmap bmp, long pOrientationCode) {
		this(bmp);
		applyFlags(pOrientationCode);
	}

	private void applyGravity() {
		switch(scaleMode) {
		case 0:
			// OG_ALIGN_TOP_LEFT
			setGravity(Gravity.LEFT | Gravity.TOP);
			break;
		case 1:
			// OG_ALIGN_TOP_CENTER
			setGravity(Gravity.CENTER_HORIZONTAL| Gravity.TOP);
			break;
		case 2:
			// OG_ALIGN_TOP_RIGHT
			setGravity(Gravity.RIGHT| Gravity.TOP);
			break;
		case 3:
			// OG_ALIGN_MIDDLE_LEFT
			setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
			break;
		case 4:
			// OG_ALIGN_MIDDLE_CENTER
			setGravity(Gravity.CENTER);
			break;
		case 5:
			// OG_ALIGN_MIDDLE_RIGHT
			setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
			break;
		case 6:
			// OG_ALIGN_BOTTOM_LEFT
			setGravity(Gravity.LEFT| Gravity.BOTTOM);
			break;
		case 7:
			// OG_ALIGN_BOTTOM_CENTER
			setGravity(Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM);
			break;
		case 8:
			// OG_ALIGN_BOTTOM_RIGHT
			setGravity(Gravity.RIGHT| Gravity.BOTTOM);
			break;
		}
	}

	private void applyCenterGravity() {
		setGravity(Gravity.CENTER);
	}
	
	
	private void computeTargetRect() {
		if (dstRect == null ) {
			dstRect = new RectF();
			// the image is placed by the matrix applied in draw()
			setGravity(Gravity.LEFT | Gravity.TOP);
		}
		// Example: a 200x100 bitmap in 100x100 bounds gives ratioX 0.5 and ratioY 1.0.
		int width = getIntrinsicWidth();
		int height = getIntrinsicHeight();	
		Rect bounds = getBounds();
		double ratioX = (double)bounds.width() / (double)width;
		double ratioY = (double)bounds.height() / (double)height;
		double ratio = 0.0;
		// Codes 7 and 8 cover the bounds with the larger ratio and may crop; the others fit inside
		// with the smaller one. In the example, fit gives 0.5 and 100x50, while cover gives 1.0
		// and 200x100.
		if (gravityCode == 7 || gravityCode == 8 ) {
			ratio = Math.max(ratioX, ratioY);
		} else {
			ratio = Math.min(ratioX, ratioY);
			if(gravityCode == 9 || gravityCode==10) {
				// never enlarge the image
				ratio = Math.min(ratio, 1.0);
			}
		}
		width = (int)(width*ratio);
		height = (int)(height*ratio);
		// Offsets use integer division and may be negative when covering: centring a 200-wide
		// image in 100 gives left -50, and fitting 100x50 centred gives top 25.
		switch(scaleMode) {
		case 0:
			// OG_ALIGN_TOP_LEFT
			dstRect.left = 0;
			dstRect.top = 0;
			break;
		case 1:
			// OG_ALIGN_TOP_CENTER
			dstRect.left = (bounds.width() - width) / 2;
			dstRect.top = 0;
			break;
		case 2:
			// OG_ALIGN_TOP_RIGHT
			dstRect.left = (bounds.width() - width);
			dstRect.top = 0;
			break;
		case 3:
			// OG_ALIGN_MIDDLE_LEFT
			dstRect.left = 0;
			dstRect.top = (bounds.height() - height) / 2;
			break;
		case 4:
			// OG_ALIGN_MIDDLE_CENTER
			dstRect.left = (bounds.width() - width) / 2;
			dstRect.top = (bounds.height() - height) / 2;
			break;
		case 5:
			// OG_ALIGN_MIDDLE_RIGHT
			dstRect.left = (bounds.width() - width);
			dstRect.top = (bounds.height() - height) / 2;
			break;
		case 6:
			// OG_ALIGN_BOTTOM_LEFT
			dstRect.left = 0;
			dstRect.top = (bounds.height() - height);
			break;
		case 7:
			// OG_ALIGN_BOTTOM_CENTER
			dstRect.left = (bounds.width() - width) / 2;
			dstRect.top = (bounds.height() - height);
			break;
		case 8:
			// OG_ALIGN_BOTTOM_RIGHT
			dstRect.left = (bounds.width() - width);
			dstRect.top = (bounds.height() - height);
			break;
		}
		dstRect.right = dstRect.left + width;
		dstRect.bottom = dstRect.top + height;
	}

	private void applyScaleMode() {
		// Unknown codes change nothing, leaving the BitmapDrawable's existing gravity.
		switch(gravityCode)  {
		case 5:
		case 7:
		case 9:
			computeTargetRect();
			break;
		// These codes force centring, overriding the alignment byte; code 72 fits without the
		// no-enlarge limit.
		case 8:
		case 10:
		case 72:
			// always centered
			scaleMode=4;
			computeTargetRect();
			break;
		case 67:
			applyCenterGravity();
			break;
		case 69:
			applyFillGravity();
			break;
		case 77:
			// tiled mode
			setTiledGravity();
			break;
		case 78:
			applyGravity();
			break;
		}
	}

	private void setTiledGravity() {
		setGravity(Gravity.FILL);
		setTileModeXY(Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
	}

	private void applyFillGravity() {
		setGravity(Gravity.FILL);
	}
	/**
	 * Built once from the intrinsic size and reused on every draw as the matrix source.
	 */
	private final RectF getSourceRect(){
		if (srcRect == null) {
			srcRect = new RectF(0,0,getIntrinsicWidth(),getIntrinsicHeight());
		}
		return srcRect;
	}
	
	/**
	 * The code must be applied after the bitmap is set, because the fit and cover modes read its
	 * intrinsic size and the current bounds.
	 */
	public void applyFlags(long pOrientationCode) {
		gravityCode = OrientationCodec.extractByte(pOrientationCode, 24);
		scaleMode = OrientationCodec.extractByte(pOrientationCode, 16);
		applyScaleMode();
	}

	@Override
	public void draw(Canvas canvas) {
		boolean restoreNeeded = false;
		if (dstRect != null) {
			Matrix m = new Matrix();
			// FILL maps the whole intrinsic-size image exactly onto dstRect, scaling and shifting
			// it; save and restore keep the matrix from leaking into later drawing on the canvas.
			m.setRectToRect(getSourceRect(), dstRect, Matrix.ScaleToFit.FILL);
			canvas.save();
			restoreNeeded = true;
			canvas.concat(m);
		}
		super.draw(canvas);
		if (restoreNeeded) {
			canvas.restore();
		}	
	}
	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Only fit and cover modes depend on the bounds size; gravity-based modes are handled by
		// BitmapDrawable itself.
		if (dstRect != null) {
			applyScaleMode();
		}
	}
}
