package fr.pcsoft.wdjava.ui.image;

import android.graphics.drawable.Drawable;

/**
 * Loader used to load a drawable from a string source. The BitmapLoadOptions can be set.
 */
public class StringDrawableLoader extends DrawableLoader {

    private String path = null;

    public StringDrawableLoader(String path, BitmapLoadOptions options) {
        this.path = path;

        this.options = options;
    }

    @Override
    public String getSource() {
        return path;
    }

    @Override
    public Drawable call() throws Exception {
        return BitmapLoader.loadDrawableWithOptions(path, this.options);

    }
}
