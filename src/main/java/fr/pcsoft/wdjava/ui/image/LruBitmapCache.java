package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.cache.LruCache;

/**
 * Custom {@link fr.pcsoft.wdjava.core.cache.LruCache} variant that sizes bitmap entries by their byte count, used as
 * the in-memory bitmap cache for {@link BitmapCache}.
 */
class LruBitmapCache extends LruCache<String, Bitmap> {

    LruBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value != null ? value.getRowBytes() * value.getHeight() : 0;
    }
}
