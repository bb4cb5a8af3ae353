/*
 * An ImageSpan that draws its drawable from a weakly cached reference. The drawable is shifted
 * down from the top of the line by the gap between the font's top and ascent, rather than by
 * ImageSpan's own vertical alignment.
 */
package fr.pcsoft.wdjava.ui.styledtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public final class DrawableSpan extends ImageSpan {

	private WeakReference<Drawable> cachedDrawable;

	public DrawableSpan(Drawable drawable) {
		super(drawable);
	}

	/**
	 * The cache does not keep the drawable alive; once it has been collected, getDrawable is
	 * called again and the cache is refreshed.
	 */
	private final Drawable resolveDrawable() {
		WeakReference<Drawable> cache = cachedDrawable;
		Drawable target = cache == null ? null : cache.get();
		if( target == null ) {
			target = getDrawable();
			cache = new WeakReference<Drawable>(target);
			cachedDrawable = cache;
		}
		return target;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		final Drawable drawable = resolveDrawable();
		canvas.save();


		final Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// For example, with fm.top -30 and fm.ascent -25, the image is drawn 5 pixels below top.
		final int translateY = top + Math.abs( fm.top - fm.ascent );
		canvas.translate( x, translateY );

		drawable.draw(canvas);
		canvas.restore();
	}

}
