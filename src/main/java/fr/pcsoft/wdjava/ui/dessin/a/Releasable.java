/*
 * One-method contract for letting go of held drawing resources; CanvasHolder implements it.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

public interface Releasable {
    void release();
}
