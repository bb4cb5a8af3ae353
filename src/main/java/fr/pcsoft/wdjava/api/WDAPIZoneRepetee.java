/*
 * Passes each WL looper call straight to the WDZoneRepetee it is given, wrapping integer results
 * in WDEntier.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * WL looper functions: ZoneRépétéeAjouteLigne, ZoneRépétéeSelect, ZoneRépétéeSupprimeTout.
 */
public final class WDAPIZoneRepetee {

	private WDAPIZoneRepetee() {
	}

	/** Adds a row whose values go to the looper's attributes in order; gives the row's index. */
	public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee zr, WDObjet[] valeurs) {
		// The number of values is not checked here; the array goes to ajouterLigne as received.
		return new WDEntier(zr.ajouterLigne(valeurs));
	}

	/** The selected row (1-based), -1 when none. */
	public static WDObjet zoneRepeteeSelect(WDZoneRepetee zr) {
		return new WDEntier(zr.getSelection());
	}

	/**
	 * Empties the looper of every row.
	 */
	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zr) {
		zr.supprimerTout();
	}
}
