package fr.pcsoft.wdjava.ui.cache;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * La classe {@link CanvasPool} permet de recycler un pool de {@link RecyclingCanvas}
 */
public class CanvasPool {
    private ArrayList<RecyclingCanvas> canvases;
    private LinkedList<SoftReference<RecyclingCanvas>> recycledCanvases;
    private int lastIndex = -1;
    private int firstIndex = -1;
    /**
     * Dernier canvas utilisé
     */
    /* package-local */ RecyclingCanvas currentCanvas = null;

    /**
     * Initialise une nouvelle {@link CanvasPool}
     */
    public CanvasPool() {
        canvases = new ArrayList<RecyclingCanvas>(8);
        recycledCanvases = new LinkedList<SoftReference<RecyclingCanvas>>();
    }

    /**
     * Remet un canvas dans la liste des canvas recyclés, ou le libère si le recyclage est désactivé
     * @param c
     */
    private final void releaseCanvas(RecyclingCanvas c) {
        if (recycledCanvases != null) {
            c.resetCanvas();
            recycledCanvases.add(new SoftReference<RecyclingCanvas>(c));
        } else {
            c.recycle();
        }
    }

    /**
     * Réutilise un canvas recyclé encore disponible ou en crée un nouveau
     */
    private final RecyclingCanvas obtainCanvas() {
        RecyclingCanvas canvas = null;
        if (recycledCanvases != null && !recycledCanvases.isEmpty()) {
            SoftReference<RecyclingCanvas> ref = recycledCanvases.poll();
            while (ref != null) {
                canvas = ref.get();
                if (canvas != null)
                    return canvas;
                else
                    ref = recycledCanvases.poll();
            }
        }
        return new RecyclingCanvas(this);
    }

    /**
     * Obtiens la position du bitmap dans le pool
     *
     * @param c
     */
    public final int positionOf(RecyclingCanvas c) {
        int index = canvases.indexOf(c);
        return index >= 0 ? index + firstIndex : -1;
    }

    /**
     * Libère un objet {@link RecyclingCanvas} du pool
     *
     * @param index
     */
    public final void releaseAt(int index) {
        if (index >= this.firstIndex && index <= this.lastIndex) {
            RecyclingCanvas c = getAt(index);
            if (c != null) {
                c.resetCanvas();
            }
        }
    }

    /**
     * Défini le range de canvas utilisé
     *
     * @param firstIndex
     * @param lastIndex
     */
    public final void setRange(int firstIndex, int lastIndex) {
        if (lastIndex >= this.firstIndex && firstIndex <= this.lastIndex) {
            int i, l, s;
            RecyclingCanvas c;
            if (this.firstIndex < firstIndex) {
                for (i = 0, l = Math.min(firstIndex - this.firstIndex,
                        canvases.size()); i < l; ++i)
                    if ((c = canvases.remove(0)) != null)
                        releaseCanvas(c);
            } else if (this.firstIndex > firstIndex) {
                for (i = firstIndex; i < this.firstIndex; ++i)
                    canvases.add(0, obtainCanvas());
            }
            if (this.lastIndex > lastIndex) {
                for (i = 0, s = canvases.size(), l = Math.min(
                        this.lastIndex - lastIndex, s); i < l; ++i, --s) {
                    if ((c = canvases.remove(s - 1)) != null)
                        releaseCanvas(c);
                }
            } else if (this.lastIndex < lastIndex) {
                for (i = lastIndex; i > this.lastIndex; --i)
                    canvases.add(obtainCanvas());
            }

        } else {
            int max = Math.max(0, lastIndex - firstIndex) + 1;
            RecyclingCanvas c;
            while (canvases.size() > max) {
                if ((c = canvases.remove(0)) != null)
                    c.recycle();
            }
            for (RecyclingCanvas cv : canvases)
                if (cv != null)
                    cv.resetCanvas();
            while (canvases.size() < max)
                canvases.add(obtainCanvas());

            if (recycledCanvases != null) {
                for (SoftReference<RecyclingCanvas> cv : recycledCanvases) {
                    c = cv != null ? cv.get() : null;
                    if (c != null)
                        c.recycle();
                }
                recycledCanvases.clear();
            }
        }
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    /**
     * Indique si le recyclage des canvas est actif
     */
    public final boolean isRecyclingEnabled() {
        return recycledCanvases != null;
    }

    /**
     * Supprime le canvas d'un index donné
     * @param index
     */
    public final void removeAt(int index) {
        if (index <= lastIndex) {
            if (index < firstIndex) {
                --firstIndex;
                --lastIndex;
            } else if (canvases != null) {
                index -= firstIndex;
                if (index >= 0 && index < canvases.size()) {
                    RecyclingCanvas c = canvases.remove(index);
                    if (c != null) {
                        releaseCanvas(c);
                    }
                    --lastIndex;
                }
            }
        }
    }

    /**
     * Réinitialise les canvas compris entre deux index
     * @param f
     * @param l
     */
    public final void releaseRange(int f, int l) {
        if (canvases != null && !canvases.isEmpty()) {
            int first = Math.max(0, f - firstIndex);
            int last = Math.min(canvases.size() - 1, l - firstIndex);
            RecyclingCanvas c;
            for (; first <= last; ++first) {
                c = canvases.get(first);
                if (c != null)
                    c.resetCanvas();
            }
        }
    }

    /**
     * @param i
     */
    public final RecyclingCanvas getAt(int i) {
        i -= firstIndex;
        if (i >= 0 && i < canvases.size())
            return canvases.get(i);

        return null;
    }

    /**
     * Vide le pool
     */
    public final void clear() {
        lastIndex = firstIndex = -1;
        if (canvases != null) {
            for (RecyclingCanvas c : canvases)
                if (c != null)
                    c.recycle();

            canvases.clear();
        }

        clearRecycled();
    }

    public final RecyclingCanvas getCurrent() {
        return currentCanvas;
    }

    /**
     * Décale les canvas pour une insertion à un index donné
     * @param i
     */
    public final void insertAt(int i) {
        if (i <= lastIndex) {
            if (i <= firstIndex) {
                ++firstIndex;
                ++lastIndex;
            } else if (canvases != null) {
                i -= firstIndex;
                int size = canvases.size();
                if (i >= 0 && i < size) {
                    RecyclingCanvas c = canvases.remove(size - 1);
                    if (c != null) {
                        c.resetCanvas();
                        canvases.add(i, c);
                    }
                }
            }
        }
    }

    /**
     * Libère les canvas recyclés et désactive le recyclage
     */
    public final void disableRecycling() {
        clearRecycled();
        recycledCanvases = null;
    }

    /**
     * Supprime tous les objets recyclés
     */
    public final void clearRecycled() {
        if (recycledCanvases != null) {
            RecyclingCanvas c;
            for (SoftReference<RecyclingCanvas> cv : recycledCanvases) {
                c = cv != null ? cv.get() : null;
                if (c != null)
                    c.recycle();
            }
            recycledCanvases.clear();
        }
    }

    /**
     * Demande la réinitialisation de tous les canvas
     */
    public final void resetAll() {
        if (canvases != null && !canvases.isEmpty()) {
            for (RecyclingCanvas c : canvases) {
                if (c != null)
                    c.resetCanvas();
            }
        }
    }

    /**
     * Vide le pool et libère ses listes
     */
    public final void destroy() {
        clear();
        canvases = null;
        recycledCanvases = null;
    }

    public final boolean hasCurrent() {
        return currentCanvas != null;
    }
}
