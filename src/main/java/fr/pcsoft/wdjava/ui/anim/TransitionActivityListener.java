/*
 * Listens to an activity's lifecycle but acts only when it finishes. When a positive animation
 * resource id was given, it looks up the entry and exit animation ids for that resource and
 * overrides the pending transition of the finishing activity. It then removes itself from the
 * wrapper's window, so each registration fires at most once. Every other lifecycle callback is
 * empty.
 */
package fr.pcsoft.wdjava.ui.anim;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.activite.ActivityListener;
import fr.pcsoft.wdjava.ui.activite.ActivityWrapper;

/**
 * Applique l'animation de sortie choisie par {@link TransitionUtils#applyActivityTransition} quand
 * l'activité de la fenêtre se termine.
 */
class TransitionActivityListener implements ActivityListener {

	/**
	 * Resource id of the transition. Zero or a negative value means no transition override is
	 * applied.
	 */
	private final int animation;
	private final ActivityWrapper activite;

	TransitionActivityListener(int animation, ActivityWrapper activite) {
		this.animation = animation;
		this.activite = activite;
	}

	@Override
	public void onFinish(Activity a) {
		// The entry id (true) and the exit id (false) both come from the same resource. The system
		// then uses them for this finish instead of its default animation.
		if (animation > 0) {
			int entree = TransitionUtils.getTransitionAnimId(a.getResources(), animation, true);
			int sortie = TransitionUtils.getTransitionAnimId(a.getResources(), animation, false);
			a.overridePendingTransition(entree, sortie);
		}
		// The window can already be gone when the activity finishes. Removing the listener here
		// keeps it from firing again on a later finish of the same window.
		if (activite.getFenetre() != null) {
			activite.getFenetre().supprimerEcouteurActivite(this);
		}
	}

	@Override
	public void onCreate(Activity a, Bundle etat) {
	}

	@Override
	public void onStart(Activity a) {
	}

	@Override
	public void onResume(Activity a) {
	}

	@Override
	public void onPause(Activity a) {
	}

	@Override
	public void onStop(Activity a) {
	}

	@Override
	public void onDestroy(Activity a) {
	}

	@Override
	public void onNewIntent(Activity a, Intent intent) {
	}

	@Override
	public void onActivityResult(Activity a, int requestCode, int resultCode, Intent intent) {
	}

	@Override
	public void onConfigurationChanged(Activity a, Configuration configuration) {
	}

	@Override
	public void onLowMemory(Activity a) {
	}

	@Override
	public void onSaveInstanceState(Activity a, Bundle etat) {
	}

	@Override
	public void onSelectOption(Activity a, MenuItem option) {
	}
}
