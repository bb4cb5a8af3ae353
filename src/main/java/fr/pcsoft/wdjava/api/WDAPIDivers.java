/*
 * Implements assorted WL functions that touch the screen: the busy indicator, the soft keyboard,
 * focus, the touch position, design-to-screen scaling and the parent of an element. The keyboard
 * and focus calls build a Runnable and hand it to WDThreadUI.executer, because they work on
 * Android views. RepriseSaisie gives the focus the same way and then stops the running event code.
 * The other functions only read the current window or the control's state and wrap the result as a
 * WL value.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;
import fr.pcsoft.wdjava.ui.champs.WDArretTraitement;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Miscellaneous WL functions of the UI: Sablier, ClavierVisible, DonneFocus, RepriseSaisie,
 * SourisPosX/SourisPosY, CoordonnéeEditeurVersEcran, ParentObjet.
 */
public final class WDAPIDivers {

	private WDAPIDivers() {
	}

	/** Sablier: shows or hides the busy indicator. */
	public static void sablier(boolean affiche) {
		WDActivite.sablier(affiche);
	}

	/** ClavierVisible: shows or hides the soft keyboard of the current activity. */
	public static void clavierVisible(final boolean visible) {
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				WDActivite a = WDActivite.getActiviteCourante();
				// With no current activity there is nothing to show or hide, so the call does
				// nothing.
				if (a == null) {
					return;
				}
				InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
				View focus = a.getCurrentFocus();
				if (imm == null) {
					return;
				}
				// Showing needs a focused view, so with no focus nothing happens; hiding falls
				// back to the decor view, whose window token is enough to hide the keyboard when
				// no view has focus.
				if (visible) {
					if (focus != null) {
						imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
					}
				} else {
					View v = focus != null ? focus : a.getWindow().getDecorView();
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		});
	}

	/** DonneFocus: puts the input focus on the control. */
	public static void donneFocus(final WDChamp champ) {
		if (champ == null) {
			return;
		}
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				View v = champ.getVue();
				// For a simple edit control the inner input view takes the focus when it exists;
				// any other control, or one with no input view yet, gets the focus on its own
				// view.
				if (champ instanceof WDChampSaisieSimple && ((WDChampSaisieSimple) champ).getSaisie() != null) {
					v = ((WDChampSaisieSimple) champ).getSaisie();
				}
				if (v != null) {
					v.requestFocus();
				}
			}
		});
	}

	/** RepriseSaisie: gives the control the focus and ends the event code in progress. */
	public static void repriseSaisie(WDChamp champ) {
		donneFocus(champ);
		// The focus request is queued before the throw, so it still runs; this method never
		// returns normally to its caller.
		throw new WDArretTraitement();
	}

	/** SourisPosX: x of the touch of the event in progress, in pixels from the control's left edge. */
	public static WDObjet sourisPosX() {
		return new WDEntier(WDChamp.getSourisX());
	}

	/** SourisPosY: y of the touch of the event in progress, in pixels from the control's top edge. */
	public static WDObjet sourisPosY() {
		return new WDEntier(WDChamp.getSourisY());
	}

	/** CoordonnéeEditeurVersEcran: design pixels of the current window to screen pixels. */
	public static WDObjet coordonneeEditeurVersEcran(int valeur) {
		WDFenetre f = WDContexte.getMaFenetre();
		// With no current window the scale is 1 and the value is returned unchanged; at scale 1.5
		// a value of 3 gives 4.5, which Math.round makes 5.
		float e = f == null ? 1f : f.getEchelle();
		return new WDEntier(Math.round(valeur * e));
	}

	/** ParentObjet: the name of the element's parent (a control's window, a window's opener). */
	public static WDObjet parentObjet(WDObjet element) {
		String nom = "";
		if (element instanceof WDFenetre) {
			WDFenetre parent = ((WDFenetre) element).getFenetreParente();
			nom = parent == null ? "" : parent._getNom();
		} else if (element instanceof WDChamp) {
			WDChamp c = (WDChamp) element;
			// A control inside a repeated zone names the zone rather than the window; with
			// neither, or an element that is no window or control, the result is an empty string.
			if (c.getZoneRepetee() != null) {
				nom = c.getZoneRepetee()._getNom();
			} else if (c.getFenetre() != null) {
				nom = c.getFenetre()._getNom();
			}
		}
		return new WDChaineU(nom);
	}
}
