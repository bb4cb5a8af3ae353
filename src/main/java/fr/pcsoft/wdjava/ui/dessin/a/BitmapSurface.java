/*
 * Wraps an Android Bitmap together with a Canvas that draws into it, so callers can paint onto an
 * in-memory image and later hand it on as an ImageFormat. Every surface is built through wrap.
 * wrap first passes the bitmap through BitmapUtils.toMutable, then points the Canvas at that same
 * result; create and fromPath both end there. The size and alpha queries read the held bitmap and
 * return 0 or false once release has dropped it.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.widget.BitmapUtils;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.image.BitmapLoadOptions;
import fr.pcsoft.wdjava.ui.image.BitmapLoader;

public class BitmapSurface extends CanvasHolder {
    private Bitmap bitmap = null;

    public static final BitmapSurface create(int width, int height, int density, int backgroundColor, boolean withAlpha) {
        // ARGB_8888 keeps an alpha channel and RGB_565 has none, so withAlpha decides what
        // hasAlpha and getBitDepth later report.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, withAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        createBitmap.setDensity(density);
        // The fill runs only when the colour's alpha is above 0; a fully transparent colour leaves
        // the new bitmap's pixels as they were created.
        if (ColorUtils.alphaChannel(backgroundColor) > 0) {
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0.0f, 0.0f, createBitmap.getWidth(), createBitmap.getHeight(), paint);
        }
        return wrap(createBitmap);
    }

    public static final BitmapSurface fromPath(String str) {
        BitmapLoadOptions bitmapLoadOptions = new BitmapLoadOptions();
        // The loader is asked for a mutable bitmap, and wrap still passes the result through
        // toMutable.
        bitmapLoadOptions.setMutable(true);
        Bitmap loaded = BitmapLoader.loadBitmap(str, bitmapLoadOptions, WDAppManager.getAppContext().getResources());
        // A failed load gives a null surface rather than an exception, so callers must check the
        // result.
        if (loaded != null) {
            return wrap(loaded);
        }
        return null;
    }

    /**
     * Derived only from hasAlpha: 32 with alpha, otherwise 24, which is also what a released
     * surface reports.
     */
    public final int getBitDepth() {
        return hasAlpha() ? 32 : 24;
    }

    public final int getHeight() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            return bitmap.getHeight();
        }
        return 0;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final int getWidth() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            return bitmap.getWidth();
        }
        return 0;
    }

    public final boolean hasAlpha() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            return bitmap.hasAlpha();
        }
        return false;
    }

    /**
     * The parent clears the canvas first, then the bitmap reference is dropped; the Bitmap object
     * itself is not recycled here.
     */
    @Override // fr.pcsoft.wdjava.ui.dessin.a.CanvasHolder, fr.pcsoft.wdjava.ui.dessin.a.Releasable
    public void release() {
        super.release();
        if (this.bitmap != null) {
            this.bitmap = null;
        }
    }

    /**
     * When copy is true the shader gets the result of BitmapUtils.copy; otherwise it holds the
     * very Bitmap this surface's canvas draws into, so later drawing on the surface shows through
     * it.
     */
    public final ImageFormat toShader(boolean copy) {
        Bitmap bitmap = this.bitmap;
        if (copy) {
            bitmap = BitmapUtils.copy(bitmap, -1, -1);
        }
        return new BitmapImage(bitmap);
    }

    public BitmapSurface(Canvas canvas, Bitmap bitmap) {
        super(canvas);
        this.bitmap = bitmap;
    }

    /**
     * The canvas and the stored bitmap are the same toMutable result, so drawing through getCanvas
     * changes what getBitmap returns.
     */
    public static final BitmapSurface wrap(Bitmap bitmap) {
        Bitmap mutableBitmap = BitmapUtils.toMutable(bitmap);
        return new BitmapSurface(new Canvas(mutableBitmap), mutableBitmap);
    }
}
