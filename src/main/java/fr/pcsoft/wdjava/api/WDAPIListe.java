/*
 * Implements WL list functions for combo controls: ListeAjoute, ListeSelectPlus and
 * ListeSupprimeTout, each forwarding to the WDCombo.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * WL list functions on combo boxes: ListeAjoute, ListeSelectPlus, ListeSupprimeTout.
 */
public final class WDAPIListe {

	private WDAPIListe() {
	}

	/** ListeAjoute: adds an item (with its gLien stored value, if any); gives its index. */
	public static WDObjet listeAjoute(WDCombo combo, String element) {
		return new WDEntier(combo.ajouterElement(element));
	}

	/** ListeSelectPlus: selects the item(s) at these indexes (a combo keeps the last). */
	public static void listeSelectPlus(WDCombo combo, int[] indices) {
		// A null array selects nothing.
		if (indices == null) {
			return;
		}
		// Indexes are selected in the given order, so the last one is the selection left on the
		// combo.
		for (int i : indices) {
			combo.selectionner(i);
		}
	}

	/** ListeSupprimeTout: removes every item. */
	public static void listeSupprimeTout(WDCombo combo) {
		combo.supprimerTout();
	}
}
