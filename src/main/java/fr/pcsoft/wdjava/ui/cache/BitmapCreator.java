/*
 * Creates an ARGB_8888 bitmap of the stored size inside a MemorySafeTask; RecyclingCanvas runs it
 * and then reads the bitmap with getResult.
 */
package fr.pcsoft.wdjava.ui.cache;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.util.MemorySafeTask;

/* package-local */class BitmapCreator
	extends MemorySafeTask<Bitmap>
{
	final RecyclingCanvas	canvas;
	final int				width;
	final int				height;

	/* package-local */BitmapCreator( RecyclingCanvas canvas, int w, int h )
	{
		super( );
		this.canvas = canvas;
		this.width = w;
		this.height = h;
	}

	@Override
	public Bitmap call( ) throws Exception
	{
		return Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
	}

}
