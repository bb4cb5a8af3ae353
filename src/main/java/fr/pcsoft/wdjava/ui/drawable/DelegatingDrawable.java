/*
 * Wraps another Drawable and forwards drawing, sizing, bounds and paint settings to it, so the
 * image shown can be swapped through setWrapped while callers keep the same Drawable object. Every
 * forwarding method accepts a null wrapped drawable by doing nothing or returning a neutral value.
 */
package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DelegatingDrawable extends Drawable {
	private boolean mMutated;
	private Drawable mDrawable = null;

	public DelegatingDrawable(Drawable drawable) {
		mDrawable = drawable;
	}

	public Drawable getWrapped() {
		return mDrawable;
	}
	public void setWrapped(Drawable pDrawable) {
		// A drawable wrapping itself would make draw and every forwarded call recurse without end,
		// so that case is ignored.
		if (pDrawable != this) {
			mDrawable = pDrawable;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (mDrawable != null) {
			mDrawable.draw(canvas);
		}
	}

	@Override
	public int getIntrinsicHeight() {
		// -1 is the Drawable convention for having no intrinsic size.
		return mDrawable != null ? mDrawable.getIntrinsicHeight() : -1;
	}

	@Override
	public int getIntrinsicWidth() {
		return mDrawable != null ? mDrawable.getIntrinsicWidth() : -1;
	}

	@Override
	public int getOpacity() {
		// With nothing wrapped, the wrapper reports itself as fully transparent.
		return mDrawable != null ? mDrawable.getOpacity() : PixelFormat.TRANSPARENT;
	}

	@Override
	public Drawable mutate() {
		// Mutation runs at most once; super.mutate() returning this confirms the wrapper itself
		// became mutable before the wrapped drawable is mutated, so constant state shared with
		// other drawables is not altered.
		if (mDrawable != null && !mMutated && super.mutate() == this) {
			mDrawable.mutate();
			mMutated = true;
		}
		return this;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		if (mDrawable != null) {
			mDrawable.setBounds(bounds);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		if (mDrawable != null) {
			mDrawable.setAlpha(alpha);
		}
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (mDrawable != null) {
			mDrawable.setColorFilter(cf);
		}
	}
	
	@Override
	public void setDither(boolean dither) {
		if (mDrawable != null) {
			mDrawable.setDither(dither);
		}
	}
	
	@Override
	public void setFilterBitmap(boolean filter) {
		if (mDrawable != null) {
			mDrawable.setFilterBitmap(filter);
		}
	}
	
	@Override
	public void setTint(int tint) {
		if (mDrawable != null) {
			mDrawable.setTint(tint);
		}
	}
}
