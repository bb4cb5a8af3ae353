/*
 * Resolves the text of a WL indirection to a control, a window global, a looper row element or a
 * data file item. get strips optional braces. A dotted name is then tried against an open window,
 * then a looper of the current window, then a data file. A plain name is looked up in the current
 * window, then as a control in every open window. A plain name that matches nothing raises a WL
 * error and yields NULL.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Indirection ({name}): finds an element by its name at run time. A simple name is a control of
 * the current window (then of another open window) or a global of the current window;
 * "WINDOW.NAME" is a control or global of that open window, "LOOPER.NAME" a row control or
 * attribute of a looper of the current window, and "FILE.ITEM" an item of a data file.
 */
public final class WDIndirection {

	/** Look for a data file item ("FILE.ITEM"). */
	public static final int RUBRIQUE = 6;

	private WDIndirection() {
	}

	public static WDObjet get(String nom, int options) {
		String n = nom == null ? "" : nom.trim();
		if (n.startsWith("{") && n.endsWith("}")) {
			n = n.substring(1, n.length() - 1).trim();
		}
		WDFenetre courante = WDContexte.getMaFenetre();
		// The split is at the first dot, so "WIN.CTRL.X" looks for "CTRL.X" inside window WIN.
		int point = n.indexOf('.');
		if (point > 0) {
			String premier = n.substring(0, point);
			String reste = n.substring(point + 1);
			// With RUBRIQUE the window and looper steps are skipped, and the name goes straight to
			// the data file.
			if (options != RUBRIQUE) {
				WDFenetre f = WDFenetre.getFenetreOuverte(premier);
				if (f != null) {
					WDObjet o = dansFenetre(f, reste);
					if (o != null) {
						return o;
					}
				}
				if (courante != null && courante.getChamp(premier) instanceof WDZoneRepetee) {
					WDObjet o = dansZoneRepetee((WDZoneRepetee) courante.getChamp(premier), reste);
					if (o != null) {
						return o;
					}
				}
			}
			// A dotted name that no window or looper resolved always ends in the data file lookup.
			return WDAPIHF.getFichierSansCasseNiAccent(premier).getRubriqueSansCasseNiAccent(reste);
		}
		if (courante != null) {
			WDObjet o = dansFenetre(courante, n);
			if (o != null) {
				return o;
			}
		}
		// Other open windows are searched for controls only, not for their globals.
		for (WDFenetre f : WDFenetre.getFenetresOuvertes()) {
			WDChamp c = f.getChamp(n);
			if (c != null) {
				return c;
			}
		}
		WDErreurManager.raiseError("Indirection: unknown element " + n + ".");
		return WDObjet.NULL;
	}

	private static WDObjet dansFenetre(WDFenetre f, String nom) {
		WDChamp c = f.getChamp(nom);
		if (c != null) {
			return c;
		}
		return f.getVariableGlobale(nom);
	}

	private static WDObjet dansZoneRepetee(WDZoneRepetee zr, String nom) {
		WDChamp c = zr.getChampLigne(nom);
		if (c != null) {
			return c;
		}
		for (WDAttributZR a : zr.getAttributs()) {
			if (a.getNom().equalsIgnoreCase(nom)) {
				return a;
			}
		}
		return null;
	}
}
