/*
 * Runs a DrawableLoader on an AsyncTask worker thread and shows an optional RoundedProgressBar
 * meanwhile. setProgressVisible creates the bar when asked and starts the task. onPreExecute then
 * attaches and lays out the bar through the subclass hooks addProgressToParent and layoutProgress,
 * and doInBackground runs the loader. Both onPostExecute and onCancelled end in onFinish, which
 * drops the loader and removes the bar. cancelLoad removes the bar at once and requests
 * cancellation, while updateProgress re-runs the layout hook as long as the bar exists.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.platform.PlatformCompat;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.widget.UiDimensions;

/**
 * Background task that loads a drawable, optionally showing a progress indicator while it runs.
 */
public abstract class DrawableLoadTask extends AsyncTask<Object, Void, Drawable> {
    private final static String TAG = decodeString(prepareChars(""));

    private ProgressBar progressView = null;
    private DrawableLoader loader = null;

    public DrawableLoadTask(DrawableLoader loader) {
        this.loader = loader;
    }

    /**
     * Runs on the UI thread from onPreExecute; the parent check keeps a bar that is already
     * attached from being added twice.
     */
    private final void attachProgress() {
        if (progressView != null) {
            if (progressView.getParent() == null) {
                addProgressToParent(progressView);
            }
            layoutProgress(progressView);
        }
    }

    // Decodes the obfuscated string constants.
    private static String decodeString(char[] seq) {
        for (int i = 0, l = seq.length; l > i; i++) {
            char c = seq[i];
            switch (i % 5) {
                case 0:
                    c ^= 0x75;
                    break;
                case 1:
                    c ^= 0x13;
                    break;
                case 2:
                    c ^= 0x49;
                    break;
                case 3:
                    c ^= 0x38;
                    break;
                default:
                    c ^= 0x4E;
                    break;
            }
            seq[i] = c;
        }
        return new String(seq).intern();
    }

    private static char[] prepareChars(String s) {
        char[] seq = s.toCharArray();
        if (seq.length == 1) {
            seq[0] ^= 0x4E;
        }
        return seq;
    }

    /**
     * <pre>
     * charge la nouvelle image en tache de fond
     * </pre>
     */
    @Override
    protected Drawable doInBackground(Object... param) {
        // The loader is null only after onFinish has cleared it, or when none was given.
        if (loader == null) {
            return null;
        }
        // The loader runs synchronously on this worker thread; any exception raised while reading
        // its result is logged and null is returned.
        loader.run();
        try {
            return loader.getResult();
        } catch (Exception e) {
            DebugLog.logException(TAG, e);
        }
        return null;
    }

    /**
     * <pre>
     * renvoie la source de la donnee a charger
     * </pre>
     */
    public final String getLoaderSource() {
        // Null once onFinish has run, and also for loaders whose getSource returns null, such as
        // byte-array loaders.
        return loader != null ? loader.getSource() : null;
    }

    @Override
    protected void onPostExecute(Drawable result) {
        onFinish();
    }

    protected abstract void layoutProgress(ProgressBar progressView);

    /**
     * The task is started whatever the value of visible, so this must be called only once per
     * instance, since an AsyncTask can be executed only once. With visible false no bar is
     * created, though one made earlier is kept.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            if (progressView == null) {
                progressView = new RoundedProgressBar(WDActivite.getActiviteCourante(), null, android.R.attr.progressBarStyle);
                progressView.setPadding(UiDimensions.TEN_DP, UiDimensions.TEN_DP, UiDimensions.TEN_DP, UiDimensions.TEN_DP);
            }
        }
        PlatformCompat.getInstance().executeTask(this, new Object[0]);
    }

    protected void onFinish() {
        // Clearing the loader releases the drawable source and makes getLoaderSource return null
        // from then on.
        loader = null;
        removeProgress();
    }

    protected abstract void addProgressToParent(ProgressBar progressView);

    public final void updateProgress() {
        if (progressView != null) {
            layoutProgress(progressView);
        }
    }

    public final void removeProgress() {
        // Null-safe and repeatable: cancelLoad calls it, and onCancelled calls it again through
        // onFinish.
        if (progressView != null && progressView.getParent() != null) {
            ((ViewGroup) progressView.getParent()).removeView(progressView);
        }
        progressView = null;
    }

    /**
     * Stops the loading and removes the progress indicator.
     */
    public final void cancelLoad() {
        removeProgress();
        // Passing true lets the worker thread be interrupted; the progress bar is removed first so
        // it disappears at once.
        cancel(true);
    }

    /**
     * <pre>
     * supprime la vue d'attente si la tache est annulee
     * </pre>
     */
    @Override
    protected void onCancelled() {
        onFinish();
    }

    @Override
    protected void onPreExecute() {
        attachProgress();
    }
}
