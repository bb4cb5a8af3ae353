package fr.pcsoft.wdjava.ui.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.util.MemorySafeTask;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDImage;
import fr.pcsoft.wdjava.ui.image.DrawableLoadTask;
import fr.pcsoft.wdjava.ui.image.DrawableLoader;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * La classe {@link RecyclingCanvas} permet le pré-rendu avec mise en cache d'une vue<br/>
 * Cette classe est aussi capable de gérer l'attente du chargement d'une image pour l'affichage et de gérer les redessins lors de l'obtention
 */
public class RecyclingCanvas extends Canvas {
    private static final String logTag = decodeChars(decodeText(""));
    final CanvasPool pool;

    /**
     * Bitmap de rendu
     */
    private Bitmap bitmap = null;

    boolean drawn = false;

    private LinkedList<AsyncTask> pendingTasks = null;

    HashMap<String, Drawable> drawableCache = null;

    private boolean clipped = false;

    /**
     * Créée un nouveau {@link RecyclingCanvas}
     */
    public RecyclingCanvas(CanvasPool parent) {
        this.pool = parent;
    }

    /**
     * Réinitialise le clipping du canvas
     */
    private final void resetClip() {
        if (clipped) {
            int w = getWidth();
            int h = getHeight();
            if (w > 0 && h > 0) {
                clipRect(0.0F, 0.0F, w, h, Region.Op.REPLACE);
                clipped = false;
            }
        }
    }

    /**
     * Réalise un clipping sur le canvas
     */
    private final void clipTo(int l, int t, int r, int b) {
        if (l <= 0 && r >= getWidth() && t <= 0 && b >= getHeight())
            resetClip();
        else {
            clipRect(l, t, r, b, Region.Op.REPLACE);
            clipped = true;
        }
    }

    /**
     * Ajoute une tâche en attente au canvas
     * @param task
     */
    private final void addPendingTask(AsyncTask task) {
        if (pendingTasks == null)
            pendingTasks = new LinkedList<AsyncTask>();
        pendingTasks.add(task);
    }

    /**
     * Supprime logiquement une tâche en attente du {@link RecyclingCanvas}
     * @param task
     */
    final void removePendingTask(AsyncTask task) {
        if (pendingTasks != null)
            pendingTasks.remove(task);
    }

    // Décode une chaîne masquée par un XOR à clé tournante
    private static String decodeChars(char[] chars) {
        for (int i = 0, l = chars.length; l > i; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 108;
                    break;
            }
            chars[i] ^= key;
        }

        return new String(chars).intern();
    }

    private static char[] decodeText(String str) {
        char[] data = str.toCharArray();
        if (data.length == 1)
            data[0] ^= 0x6C;
        return data;
    }

    /**
     * Réinitialise le canvas et libère le bitmap
     */
    public final void recycle() {
        resetCanvas();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Réinitialise le clipping, le cache d'images et annule les tâches en attente
     */
    public final void resetCanvas() {
        drawn = false;
        resetClip();

        if (drawableCache != null)
            drawableCache.clear();

        if (pendingTasks != null) {
            for (AsyncTask task : pendingTasks) {
                if (!task.isCancelled())
                    task.cancel(true);
            }
            pendingTasks.clear();
        }
    }

    /**
     * Prépare le {@link RecyclingCanvas} a accepter un rendu, et créé le bitmap si besoin
     * @param w
     * @param h
     */
    public final void prepareBitmap(final int w, final int h) {
        drawn = false;
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }

            if (w > 0 && h > 0) {
                MemorySafeTask<Bitmap> creation = new BitmapCreator(this, w, h);
                creation.run();
                try {
                    bitmap = creation.getResult();
                    this.setBitmap(bitmap);
                } catch (Exception e) {
                    DebugLog.logException(logTag, e);
                }
            }
        } else
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        pool.currentCanvas = this;
    }

    /**
     * Dessine la {@link View} transmise dans le bitmap réservé
     * @param view
     */
    public final void drawView(View view) {
        if (bitmap != null && !bitmap.isRecycled()) {
            view.draw(this);
            drawn = true;
            resetClip();
        }
        pool.currentCanvas = null;
    }

    /**
     * Prépare le redessin d'une partie du bitmap en y restreignant le clipping
     * @param region
     */
    public final void drawRegion(Rect region) {
        if (bitmap != null && !bitmap.isRecycled()) {
            drawn = false;
            clipTo(region.left, region.top, region.right, region.bottom);
        }
    }

    /**
     * Efface une région du bitmap puis restaure le clipping précédent
     * @param rect
     */
    final void redrawRegion(Rect rect) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int t = rect.top;
            int l = rect.left;
            int r = rect.right;
            int b = rect.bottom;
            getClipBounds(rect);
            clipTo(l, t, r, b);
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            clipTo(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    /**
     * Demande le chargement asynchrone d'une image pour l'ajouter au canvas et réaliser son rafraichissement lorsqu'elle sera disponible
     * @param champImage
     *
     */
    public void loadImageAsync(DrawableLoader ressourceSetLoader,
                               WDImage champImage, IndexListener callback) {
        DrawableLoadTask task = new ImageLoadTask(this, ressourceSetLoader,
                champImage, callback);
        addPendingTask(task);
        task.setProgressVisible(false);
    }

    /**
     * Test si un {@link WDImage} est déjà disponible en cache
     * @param champImage
     */
    public boolean isCached(WDImage champImage) {
        return drawableCache != null ? drawableCache.containsKey(((WDChamp) champImage)._getNom()) : false;
    }

    /**
     * Obtiens un {@link Drawable} au cache pour un {@link WDImage}
     * @param champImage
     */
    public Drawable takeCached(WDImage champImage) {
        if (drawableCache != null) {
            if (pendingTasks != null && !pendingTasks.isEmpty())
                return drawableCache.get(((WDChamp) champImage)._getNom());
            else
                return drawableCache.remove(((WDChamp) champImage)._getNom());
        }
        return null;
    }

    /**
     * @return the bitmap
     */
    public final Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Retourne si la vue est prête à être affichée
     */
    public final boolean isReady() {
        return drawn && bitmap != null && !bitmap.isRecycled();
    }
}
