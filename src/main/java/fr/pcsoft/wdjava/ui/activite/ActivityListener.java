/*
 * Receives the lifecycle callbacks of the activity that shows a window, each with the activity
 * itself. WDActivite walks the window's listener list for each event. For onCreate, onStart,
 * onResume, onSaveInstanceState, onConfigurationChanged and onLowMemory, the listeners run after
 * the Activity's own handling. For onPause and onStop they run before it.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Écouteur des événements de l'activité d'une fenêtre (enregistré par
 * {@link fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre#ajouterEcouteurActivite}) ; appelé sur le fil
 * d'interface par {@link WDActivite}.
 */
public interface ActivityListener {

	void onCreate(Activity activite, Bundle etat);

	void onStart(Activity activite);

	void onResume(Activity activite);

	void onPause(Activity activite);

	void onStop(Activity activite);

	void onDestroy(Activity activite);

	/** L'activité se termine (finish). */
	void onFinish(Activity activite);

	void onNewIntent(Activity activite, Intent intent);

	/**
	 * Not called for a result that the camera code claims first.
	 */
	void onActivityResult(Activity activite, int requestCode, int resultCode, Intent intent);

	void onConfigurationChanged(Activity activite, Configuration configuration);

	void onLowMemory(Activity activite);

	void onSaveInstanceState(Activity activite, Bundle etat);

	void onSelectOption(Activity activite, MenuItem option);
}
