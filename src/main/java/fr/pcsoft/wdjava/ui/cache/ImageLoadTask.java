/*
 * Loads an image control's drawable for a canvas, caches it under the control's name, marks the
 * canvas undrawn, and reports its pool position; on finish it removes itself from the canvas's
 * pending tasks.
 */
package fr.pcsoft.wdjava.ui.cache;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDImage;
import fr.pcsoft.wdjava.ui.image.DrawableLoadTask;
import fr.pcsoft.wdjava.ui.image.DrawableLoader;

import java.util.HashMap;

/* package-local */class ImageLoadTask
	extends DrawableLoadTask
{
	final RecyclingCanvas	canvas;
	final WDImage			champImage;
	final IndexListener		callback;

	ImageLoadTask( RecyclingCanvas canvas, DrawableLoader ressourceSetLoader, WDImage champImage,
			IndexListener callback )
	{
		super( ressourceSetLoader );
		this.canvas = canvas;
		this.champImage = champImage;
		this.callback = callback;
	}

	@Override
	protected void onPostExecute( Drawable result )
	{
		super.onPostExecute( result );
		// Skipped if resetCanvas cancelled the task or the control was released, so a recycled
		// canvas gets no stale image.
		if( !isCancelled( ) && !champImage.isReleased( ) )
		{
			if( canvas.drawableCache == null )
				canvas.drawableCache = new HashMap<String, Drawable>( 2 );
			canvas.drawableCache.put( ((WDChamp) champImage)._getNom( ), result );
			canvas.drawn = false;

			// positionOf gives -1 once the canvas has left the pool, so no callback then.
			int iPos = canvas.pool.positionOf( canvas );
			if( iPos >= 0 && callback != null )
				callback.onIndexChanged( iPos );
		}
	}

	@Override
	protected void layoutProgress( ProgressBar bar )
	{

	}

	@Override
	protected void addProgressToParent( ProgressBar bar )
	{

	}

	@Override
	protected void onFinish( )
	{
		super.onFinish( );
		canvas.removePendingTask( this );
	}
}
