/*
 * Lifecycle callbacks for an internal window; each receives the window concerned, so one listener
 * may serve several.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

/**
 * Écouteur du cycle de vie d'une fenêtre interne : chargement, fin d'initialisation et libération.
 */
public interface InternalWindowListener {

	void onLoad(InternalWindow fenetreInterne);

	void onFinInit(InternalWindow fenetreInterne);

	void onRelease(InternalWindow fenetreInterne);
}
