/*
 * Runs a predefined action by its number. ACTION_FERMER closes the current window through
 * WDAPIFenetre.ferme, and any other number raises a WL error naming that number; the parametre
 * argument is not read.
 */
package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * The predefined actions a button can run (ExécuteActionPrédéfinie): 1 closes the current window.
 */
public final class WDActionPredefinie {

	/** Closes the current window. */
	public static final int ACTION_FERMER = 1;

	private WDActionPredefinie() {
	}

	public static void executeActionPredefinie(int action, WDObjet parametre) {
		if (action == ACTION_FERMER) {
			WDAPIFenetre.ferme();
		} else {
			WDErreurManager.raiseError("Predefined action " + action + " is not available.");
		}
	}
}
