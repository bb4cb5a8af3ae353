/*
 * Loads a Drawable from an in-memory byte array by passing it, with its options, to
 * BitmapLoader.loadDrawableFromBytes when the task runs.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.drawable.Drawable;

/**
 * Loader used to load a drawable from a bytearray source.
 */
public class ByteArrayDrawableLoader extends DrawableLoader {
    private byte[] data = null;

    public ByteArrayDrawableLoader(byte[] data, BitmapLoadOptions options) {
        this.data = data;

        this.options = options;
    }

    @Override
    public String getSource() {
        // Byte data has no path, so DrawableLoadTask.getLoaderSource reports null for these
        // loaders.
        return null;
    }

    @Override
    public Drawable call() throws Exception {
        return BitmapLoader.loadDrawableFromBytes(data, this.options);
    }
}
