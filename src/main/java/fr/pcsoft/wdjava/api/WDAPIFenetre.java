/*
 * Implements WL window functions: open a child window, close a window, read or set its state, set
 * its orientation, set the title of the next window. Opening and closing must run on the WL event
 * thread, so surThreadWL routes them there. On that thread they run at once; from the UI thread
 * they are posted; from any other thread the caller blocks until they finish. The state,
 * orientation and title functions call the window or project directly on the calling thread.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDThreadEvenements;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.concurrent.Callable;

/**
 * WL window functions: OuvreFille, Ferme, FenEtat, FenOrientation, TitreSuivant. They run on the
 * WL thread; called from another thread they are handed to it (from the UI thread without
 * waiting).
 */
public final class WDAPIFenetre {

	private WDAPIFenetre() {
	}

	/** Runs on the WL thread: now, posted (from the UI thread), or waited for (other threads). */
	private static void surThreadWL(final Runnable action) {
		// Only the UI thread gets the posted, non-waiting path, so it is never blocked on the WL
		// thread; other threads wait for the action's end.
		if (WDThreadEvenements.isThreadCourant()) {
			action.run();
		} else if (WDThreadUI.isThreadUI()) {
			WDThreadEvenements.poster(action);
		} else {
			WDThreadEvenements.executerEtAttendre(new Callable<Object>() {
				@Override
				public Object call() {
					action.run();
					return null;
				}
			});
		}
	}

	/**
	 * OuvreFille: opens the window as a child of the current one: its global declarations get the
	 * parameters, its opening code runs, then its activity shows it. The caller goes on at once.
	 */
	public static void ouvreFille(final WDFenetre fenetre, final WDObjet[] parametres) {
		if (fenetre == null) {
			WDErreurManager.raiseError("OuvreFille: no window.");
			return;
		}
		surThreadWL(new Runnable() {
			@Override
			public void run() {
				// A window that is already open is only brought to the front; the new parameters
				// are ignored.
				if (fenetre.isOuverte()) {
					fenetre.mettreAuPremierPlan();
					return;
				}
				WDFenetre mere = WDContexte.getMaFenetre();
				// A window opened from its own code gets no parent. The activity starts only if
				// preparer leaves the window open, so opening code that closes the window shows
				// nothing.
				fenetre.preparer(parametres, mere == fenetre ? null : mere);
				if (fenetre.isOuverte()) {
					fenetre.lancerActivite();
				}
			}
		});
	}

	/** Ferme(): closes the current window. */
	public static void ferme() {
		ferme(WDContexte.getMaFenetre());
	}

	/** Ferme(window): runs its closing code, then its parent's code for a closed child, and ends its activity. */
	public static void ferme(final WDFenetre fenetre) {
		if (fenetre == null) {
			return;
		}
		surThreadWL(new Runnable() {
			@Override
			public void run() {
				fenetre.fermer();
			}
		});
	}

	/** FenEtat(window): 0 active (other states as set), -1 when it is not open. */
	public static WDObjet fenEtat(WDFenetre fenetre) {
		// A null window reads as ETAT_INEXISTANT rather than raising an error.
		return new WDEntier(fenetre == null ? WDFenetre.ETAT_INEXISTANT : fenetre.getEtatFenetre());
	}

	/** FenEtat(window, state): changes the state of an open window. */
	public static void fenEtat(WDFenetre fenetre, WDObjet etat) {
		if (fenetre != null && etat != null) {
			fenetre.setEtatFenetre(etat.getInt());
		}
	}

	/** FenOrientation: 1 portrait, 2 landscape, 0 the device's; gives the previous setting. */
	public static WDObjet fenOrientation(int orientation) {
		WDFenetre f = WDContexte.getMaFenetre();
		if (f == null) {
			return new WDEntier(0);
		}
		// A negative previous setting from setOrientation is reported as 0.
		return new WDEntier(Math.max(0, f.setOrientation(orientation)));
	}

	/** TitreSuivant: the title of the next window opened. */
	public static void titreSuivant(String titre) {
		WDProjet.getInstance().setTitreSuivant(titre);
	}
}
