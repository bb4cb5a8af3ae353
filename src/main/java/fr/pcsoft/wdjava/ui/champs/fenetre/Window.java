/*
 * Declares what the rest of the runtime asks of a window: its window and template names, whether
 * it is open, a touch-blocking flag with its setter, and lookup of menu options by number or by
 * name.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.menu.MenuOption;

/**
 * Une fenêtre vue par les tâches, la boucle de messages et les thèmes : son nom, son gabarit,
 * son état ouvert, le blocage des touchers et ses options de menu. Implémenté par {@link WDFenetre}.
 */
public interface Window {

	String getNomFenetre();

	String getNomGabarit();

	boolean estOuverte();

	/** Signale une erreur WL si la fenêtre n'est pas ouverte. */
	void verifierOuverte();

	boolean isBloqueTouchEvent();

	void setBloqueTouchEvent(boolean bloque);

	/** L'option de menu de ce numéro, ou null. */
	MenuOption chercherOptionMenu(int numero);

	/** L'option de menu de ce nom, ou null. */
	MenuOption chercherOptionMenu(String nom);
}
