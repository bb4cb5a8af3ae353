/*
 * Thin WL wrappers: each one checks that its first parameter is a WDTableauSimple, then delegates
 * to that array's method and wraps integer results in WDEntier. tableau() unwraps the parameter
 * with getValeur first, so a variable holding an array is accepted as well as the array itself.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Array functions of the WL on {@link WDTableauSimple}: TableauAjoute, TableauCherche,
 * TableauOccurrence and TableauSupprimeTout.
 */
public class WDAPITableau {

	private WDAPITableau() {
	}

	private static WDTableauSimple tableau(WDObjet o, String fonction) {
		// A null parameter becomes WDObjet.NULL so the error below can still name a type.
		WDObjet v = o == null ? WDObjet.NULL : o.getValeur();
		if (!(v instanceof WDTableauSimple)) {
			WDErreurManager.raiseError(fonction + ": the first parameter must be an array (" + v.getNomType() + ")");
		}
		return (WDTableauSimple) v;
	}

	/** TableauAjoute(tableau, valeur): adds a copy of the value at the end; returns its subscript. */
	public static WDObjet tableauAjoute(WDObjet tableau, WDObjet valeur) {
		return new WDEntier(tableau(tableau, "TableauAjoute").ajouter(valeur));
	}

	/**
	 * TableauCherche(tableau, mode, valeurs): the subscript of the first element equal to the value,
	 * -1 when there is none. The search is linear whatever the mode (for a sorted array a dichotomic
	 * search finds the same value).
	 */
	public static WDObjet tableauCherche(WDObjet tableau, int mode, WDObjet[] valeurs) {
		WDTableauSimple t = tableau(tableau, "TableauCherche");
		// The WL values arrive as an array and exactly one is accepted; the mode is never read.
		if (valeurs == null || valeurs.length != 1) {
			WDErreurManager.raiseError("TableauCherche: one value to search is expected");
		}
		return new WDEntier(t.chercher(valeurs[0]));
	}

	/** TableauOccurrence(tableau): the number of elements. */
	public static WDObjet tableauOccurrence(WDObjet tableau) {
		return new WDEntier(tableau(tableau, "TableauOccurrence").getNbElements());
	}

	/** TableauSupprimeTout(tableau): empties the array. */
	public static void tableauSupprimeTout(WDObjet tableau) {
		tableau(tableau, "TableauSupprimeTout").supprimerTout();
	}
}
