/*
 * Input masks read the displayed text and the selection bounds through this contract, then write
 * the formatted text back with modifValeurInterne. The two flags tell a mask whether to end input
 * automatically and whether to blank a zero value.
 */
package fr.pcsoft.wdjava.ui.champs;

/**
 * Un champ de saisie vu par les masques de saisie : son texte affiché, sa sélection, et la
 * modification de sa valeur interne. Implémenté par {@link fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple}.
 */
public interface TextControl {

	String getTexteAffiche();

	int getDebutSelection();

	int getFinSelection();

	void selectionnerTout();

	/** Remplace le texte du champ par celui-ci, tel que le masque l'a formaté. */
	void modifValeurInterne(String valeur);

	boolean isFinSaisieAutomatique();

	boolean isMiseABlancSiZero();
}
