/*
 * Extends BitmapFactory.Options with the target size, sampling and post-decode steps for one
 * bitmap load. A caller sets a target with setTargetSize or setTargetFromView, then calls
 * computeSampleSize to derive inSampleSize from the outWidth and outHeight a decode fills in. The
 * decoded bitmap then goes through applyTransforms, which applies scale, transformMode, a mutable
 * copy and the orientation, in that order. needsTransform tells whether that last pass can change
 * anything. Flags are a separate bit set kept for callers, and none of these steps reads them.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.SourceException;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.platform.PlatformCompat;
import fr.pcsoft.wdjava.ui.widget.BitmapUtils;
import fr.pcsoft.wdjava.ui.widget.ViewUtils;

/**
 * Bitmap settings for the loading process.
 */
public class BitmapLoadOptions extends BitmapFactory.Options implements Cloneable {
    private final static String TAG = decodeString(prepareChars(""));
    /**
     * Each flag is a distinct bit, so several can be combined in one mask; for example, FLAG_SCALE
     * | FLAG_CACHE is 3.
     */
    public static final int FLAG_SCALE = 1;
    public static final int FLAG_CACHE = 2;
    public static final int FLAG_MUTABLE = 4;
    public static final int FLAG_ORIENT = 8;

    public boolean useCache = true;
    public boolean forceDecode = false;

    /**
     * -1 means no target; hasTargetSize reports a target only when both sizes are positive and
     * hasTarget is set.
     */
    private int targetWidth = -1;
    private int targetHeight = -1;
    boolean hasTarget = false;
    public int scale = 1;
    public int transformMode = 0;
    private boolean mutable = false;
    public boolean densityScaled = false;
    /**
     * Holds an Exif orientation code; applyTransforms applies it only when densityScaled is also
     * true and the value is above 0.
     */
    public int rotation = 0;
    public int density = -1;

    private int flags = 0;

    public BitmapLoadOptions() {
        // Turns off BitmapFactory's own density scaling, which also keeps the inDensity clause of
        // needsTransform false until inScaled is set again.
        inScaled = false;
    }

    final boolean hasTargetSize() {
        return hasTarget && targetWidth > 0 && targetHeight > 0;
    }

    // Decodes the obfuscated string constants.
    private static String decodeString(char[] seq) {
        for (int i = 0, l = seq.length; l > i; i++) {
            char c = seq[i];
            switch (i % 5) {
                case 0:
                    c ^= 0x25;
                    break;
                case 1:
                    c ^= 0x7F;
                    break;
                case 2:
                    c ^= 0x3B;
                    break;
                case 3:
                    c ^= 0x47;
                    break;
                default:
                    c ^= 0x6A;
                    break;
            }
            seq[i] = c;
        }
        return new String(seq).intern();
    }

    private static char[] prepareChars(String s) {
        char[] seq = s.toCharArray();
        // A one-character input is XORed here with the key decodeString uses at index 4, before
        // decodeString applies its index-0 key.
        if (seq.length == 1) {
            seq[0] ^= 0x6A;
        }
        return seq;
    }

    public Bitmap applyTransforms(Bitmap bitmap) {
        // Returns the input unchanged when it is null or no transform is requested; each step
        // below may return a new Bitmap, so the latest one is passed on.
        if (bitmap != null && needsTransform()) {
            if (scale != 1) {
                bitmap = BitmapUtils.scale(bitmap, this.scale);
            }
            if (transformMode != 0) {
                bitmap = BitmapUtils.applyTransformation(bitmap, transformMode);
            }
            // Applies when mutability was requested but the decode did not give a mutable bitmap,
            // for instance when setInMutable failed in setMutable.
            if (mutable && !bitmap.isMutable()) {
                bitmap = BitmapUtils.toMutable(bitmap);
            }
            if (densityScaled && rotation > 0) {
                bitmap = ExifOrientation.applyOrientation(bitmap, rotation);
            }
        }
        return bitmap;
    }

    public void computeSampleSize() {
        // Only shrinks: if the source fits inside the target in both dimensions, inSampleSize
        // keeps its current value. Example: a 4000x3000 source with a 1000x1000 target gives
        // max(round(3.0), round(4.0)) = 4. Needs outWidth and outHeight from a prior decode and a
        // target set beforehand.
        if (outHeight > targetHeight || outWidth > targetWidth) {
            final int sourceHeight = outHeight;
            final int sourceWidth = outWidth;
            inSampleSize = Math.max(Math.round((float) sourceHeight / (float) targetHeight), Math.round((float) sourceWidth / (float) targetWidth));
        }
    }

    public final void setTargetSize(int width, int height, boolean useImageSize) {
        targetWidth = width;
        targetHeight = height;
        hasTarget = useImageSize;
    }

    /**
     * Sets or clears every bit of mask; for example, flags 3 with setFlag(FLAG_CACHE, false)
     * becomes 1.
     */
    public final void setFlag(int mask, boolean value) {
        if (value) {
            flags |= mask;
        } else {
            flags &= ~mask;
        }
    }

    public final void setTargetFromView(View view, boolean useImageSize) {
        targetWidth = ViewUtils.getViewWidth(view);
        targetHeight = ViewUtils.getViewHeight(view);
        hasTarget = useImageSize;
    }

    public final void setMutable(boolean mutable) {
        this.mutable = mutable;
        try {
            // A SourceException from the platform layer is swallowed; the mutable field still
            // records the request, so applyTransforms makes a mutable copy afterwards.
            PlatformCompat.getInstance().setInMutable(this, this.mutable);
        } catch (SourceException ignored) {
        }
    }

    public final boolean isFlagSet(int mask) {
        // True only when all bits of mask are set: with flags 1, isFlagSet(FLAG_SCALE |
        // FLAG_CACHE) is false.
        return (flags & mask) == mask;
    }

    public final void setDensityScaling(boolean value) {
        // On projects not compatible with the ECLAIR version the call is ignored and densityScaled
        // keeps its value.
        if (WDProjet.getInstance().isVersionCompatible(AndroidVersion.ECLAIR.getNumero())) {
            this.densityScaled = value;
        }
    }

    public final boolean needsTransform() {
        return scale != 1
                || transformMode != 0
                || hasTargetSize()
                || mutable
                || densityScaled
                || ((inDensity != 0 && inDensity != inTargetDensity && inScaled));
    }

    public final BitmapLoadOptions copy() {
        BitmapLoadOptions copy = null;
        try {
            // Object.clone gives a shallow field-by-field copy; on CloneNotSupportedException the
            // error is logged and null is returned.
            copy = (BitmapLoadOptions) clone();
        } catch (CloneNotSupportedException e) {
            DebugLog.logException(TAG, e);
        }
        return copy;
    }


}
