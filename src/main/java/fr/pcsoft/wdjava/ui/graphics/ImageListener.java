/*
 * One callback interface; the changed image arrives as a plain Object, which implementations cast
 * to the type they expect.
 */
package fr.pcsoft.wdjava.ui.graphics;

/**
 * Écouteur posé sur une image ({@link fr.pcsoft.wdjava.ui.dessin.a.ImageFormat#setListener}) : il est
 * prévenu quand l'image change.
 */
public interface ImageListener {

	void onImageChanged(Object image);
}
