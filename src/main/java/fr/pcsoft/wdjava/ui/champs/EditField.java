/*
 * Adds to InputField's text the reading and writing of the value and moving the focus on to the
 * next control, which numeric masks need.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Un champ de saisie vu par les masques numériques : sa valeur, qu'on lit et écrit, et le passage
 * du focus au champ suivant. Implémenté par {@link fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple}.
 */
public interface EditField extends InputField {

	WDObjet getValeur();

	void setValeur(String valeur);

	void transfererFocus();
}
