/*
 * A narrow view of a control for transition code: a type check and a parent lookup by class, the
 * main Android view, and the owning window.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.view.View;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Un champ vu par les transitions : son type, ses parents, sa vue principale et sa fenêtre.
 * Implémenté par {@link WDChamp}.
 */
public interface ChampBase {

	<T> T checkType(Class<T> classe);

	/** Le premier parent de ce champ qui est un T, ou null. */
	<T> T getChampParent(Class<T> classe);

	View getCompPrincipal();

	WDFenetre getFenetreMere();
}
