/*
 * Keeps decoded bitmaps, keyed by source, density and sample size, in an LRU store capped by byte
 * count.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.cache.Cache;

final class BitmapCache extends KeyedCache<Bitmap> {

    @Override
    protected Cache<String, Bitmap> createCache() {
        // 10 MB
        return new LruBitmapCache(10485760);
    }

}
