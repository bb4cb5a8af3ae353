/*
 * Base for tasks that produce a Drawable from a source, carrying the BitmapLoadOptions used for
 * the decode. Subclasses implement call and getSource; loadDrawable runs the task on the calling
 * thread, while DrawableLoadTask runs it on a worker thread.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.util.BaseTask;

/**
 * Task used to load a drawable from a string or byte[], which can come from different sources. The BitmapLoadOptions
 * can be set.
 */
public abstract class DrawableLoader extends BaseTask<Drawable> {
    private final static String TAG = decodeString(prepareChars(""));
    /**
     * Starts as BitmapLoader's default options; subclasses replace it with the caller's object,
     * which is kept by reference and not copied.
     */
    protected BitmapLoadOptions options = BitmapLoader.getDefaultOptions();

    // Decodes the obfuscated string constants.
    private static String decodeString(char[] seq) {
        for (int i = 0, l = seq.length; l > i; i++) {
            char c = seq[i];
            switch (i % 5) {
                case 0:
                    c ^= 0x3B;
                    break;
                case 1:
                    c ^= 0x51;
                    break;
                case 2:
                    c ^= 0x79;
                    break;
                case 3:
                    c ^= 0x6B;
                    break;
                default:
                    c ^= 0x20;
                    break;
            }
            seq[i] = c;
        }
        return new String(seq).intern();
    }

    private static char[] prepareChars(String s) {
        char[] seq = s.toCharArray();
        if (seq.length == 1) {
            seq[0] ^= 0x20;
        }
        return seq;
    }

    @Override
    protected void onCompleted() {
        // Marks the options as having a target once the load finishes, which changes the options
        // object the caller passed in.
        options.hasTarget = true;
        super.onCompleted();
    }

    public final Drawable loadDrawable() {
        // Blocking: run executes the task here, and any exception from it or from getResult is
        // logged, with null returned instead.
        try {
            run();
            return getResult();
        } catch (Exception e) {
            DebugLog.logException(TAG, e);
        }
        return null;
    }

    public abstract String getSource();
}
