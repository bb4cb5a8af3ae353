/*
 * Lets listeners be added to and removed from an internal window's lifecycle notifications.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

/**
 * Un champ fenêtre interne, qui prévient ses écouteurs de son cycle de vie.
 */
public interface InternalWindow {

	void addListener(InternalWindowListener ecouteur);

	void removeListener(InternalWindowListener ecouteur);
}
