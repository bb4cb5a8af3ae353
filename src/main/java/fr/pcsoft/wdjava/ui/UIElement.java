/*
 * Lets other code, persistence among it, walk the interface tree without knowing the concrete
 * classes. Each element gives its name, its parent and its window, and says whether it is a
 * control, a window or a column. An element can be viewed as a given type through checkType, or
 * searched upward through getObjOrParentOfType.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Un élément de l'interface WL (champ, colonne ou fenêtre) : son nom, son parent, sa fenêtre,
 * sa nature, le focus et le nom de son noeud de persistance. Implémenté par
 * {@link fr.pcsoft.wdjava.ui.champs.WDChamp}.
 */
public interface UIElement {

	String _getNom();

	/** Cet élément vu comme un T, ou null s'il n'en est pas un. */
	<T> T checkType(Class<T> classe);

	/** Cet élément ou le premier de ses parents qui est un T, ou null. */
	<T> T getObjOrParentOfType(Class<T> classe);

	UIElement getPere();

	WDFenetre getFenetreMere();

	boolean isChamp();

	boolean isFenetre();

	boolean isColonne();

	void prendreFocus();

	void setNomNoeudPersistance(String nom, int typeSupport);
}
