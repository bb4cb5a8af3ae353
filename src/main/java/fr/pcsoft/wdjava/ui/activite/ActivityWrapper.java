/*
 * Pairs an Android activity with the WL window it shows, so a caller can reach either one from a
 * single object.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Une activité avec la fenêtre qu'elle affiche.
 */
public interface ActivityWrapper {

	Activity getActivity();

	WDFenetre getFenetre();
}
