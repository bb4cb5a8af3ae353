/*
 * Ties each Android activity to a WL window and relays its lifecycle on the UI thread, while the
 * WL code runs on the WDThreadEvenements thread. onCreate chooses between three paths: show the
 * window now, wait for its opening code to finish, or open the window first. Back and finish post
 * the window's closing to the WL thread. Static state is shared by all activities: the live list,
 * the current activity and the actions still waiting for one. This lets WL code show dialogs or a
 * busy indicator without holding an activity itself. In this code the static lists are read and
 * changed only on the UI thread.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPINFC;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.champs.WDArretTraitement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

import java.util.ArrayList;
import java.util.List;

/**
 * The Android activity of a window: each window class nests a WDActiviteFenetre that names its
 * window ({@link #getFenetre()}). The activity shows the window that WDAPIFenetre.ouvreFille has
 * prepared; started by Android itself (the launcher), it first opens its window on the WL thread.
 * It also keeps the current activity (for dialogs), hands the application context to
 * {@link WDAppManager} when the first one starts, and offers multitache and finProgramme.
 */
public abstract class WDActivite extends Activity {

	/** One activity to act on as soon as there is one (dialogs before the first window shows). */
	public interface Action {
		void executer(Activity activite);
	}

	/**
	 * Live activities in creation order. When the current one is destroyed, the last one in this
	 * list becomes current.
	 */
	private static final List<WDActivite> ACTIVITES = new ArrayList<WDActivite>();
	/**
	 * Actions that found no usable activity; the next onResume runs them and empties the list.
	 */
	private static final List<Action> EN_ATTENTE = new ArrayList<Action>();
	/**
	 * Set in onCreate and onResume and changed in onDestroy. It is read from any thread through
	 * getActiviteCourante and isDialogueAffiche.
	 */
	private static volatile WDActivite activiteCourante;
	private static volatile Runnable initProjet;
	/**
	 * Makes the project init be posted only once, by the first onCreate that finds it set.
	 */
	private static volatile boolean initProjetLance;

	private WDFenetre fenetre;
	/**
	 * Holds -1 until afficher records the window's opening number. Back and finish compare it with
	 * the window's current number, so they close only the opening this activity showed, never a
	 * later reopening of the same window.
	 */
	private int ouvertureAffichee = -1;
	/**
	 * The busy indicator that sablier added over this activity's content, or null when there is
	 * none.
	 */
	private View sablier;
	/** Dialogs shown over this activity and not answered yet, with the action that shows them again. */
	private final List<Object[]> dialogues = new ArrayList<Object[]>();

	/** The window this activity shows. */
	protected abstract WDFenetre getFenetre();

	/** The listeners of the shown window's activity events. */
	private List<ActivityListener> ecouteursFenetre() {
		WDFenetre f = fenetre;
		// Gives a fresh empty list when there is no window, so every caller can loop without a
		// null check.
		return f != null ? f.getEcouteursActivite() : new ArrayList<ActivityListener>();
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (ActivityListener l : ecouteursFenetre()) {
			l.onStart(this);
		}
	}

	@Override
	protected void onStop() {
		for (ActivityListener l : ecouteursFenetre()) {
			l.onStop(this);
		}
		super.onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle etat) {
		super.onSaveInstanceState(etat);
		for (ActivityListener l : ecouteursFenetre()) {
			l.onSaveInstanceState(this, etat);
		}
	}

	@Override
	public void onConfigurationChanged(android.content.res.Configuration configuration) {
		super.onConfigurationChanged(configuration);
		for (ActivityListener l : ecouteursFenetre()) {
			l.onConfigurationChanged(this, configuration);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		for (ActivityListener l : ecouteursFenetre()) {
			l.onLowMemory(this);
		}
	}

	// ================================================================ lifecycle (UI thread)

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		// The application context is handed over only when it differs: the first activity sets it,
		// and later ones find it already set.
		if (WDAppManager.getContext() != getApplicationContext()) {
			WDAppManager.setContext(getApplicationContext());
		}
		ACTIVITES.add(this);
		// Made current at once, so dialogs requested from now on target this activity.
		activiteCourante = this;
		final WDFenetre f = getFenetre();
		// Called before any opening is posted below. The WL queue runs in order, so the project
		// init always runs before this window's opening code.
		lancerInitProjet();
		fenetre = f;
		// An activity without a window has nothing to show and ends at once; finish then finds no
		// window to close.
		if (f == null) {
			finish();
			return;
		}
		for (ActivityListener l : ecouteursFenetre()) {
			l.onCreate(this, etat);
		}
		// demandee tells a launch that the WL code asked for apart from one Android started on its
		// own. It decides the case where the window is no longer open.
		boolean demandee = f.consommerLancementDemande();
		if (f.isOuverte() && f.isPreparee()) {
			afficher();
		} else if (f.isOuverte()) {
			// its opening code still runs: shown when it ends
			f.attacher(this);
		} else if (demandee) {
			// closed by its own opening code before it could show
			finish();
		} else {
			// started by Android: open the window first
			f.attacher(this);
			WDThreadEvenements.poster(new Runnable() {
				@Override
				public void run() {
					try {
						// Opens the window with no parent and no parameters. The finally makes the
						// UI step run even when the opening code throws, so the activity does not
						// stay blank.
						f.preparer(null, null);
					} finally {
						WDThreadUI.executer(new Runnable() {
							@Override
							public void run() {
								// The activity is taken from the window again rather than
								// captured, because another onCreate may have attached a new
								// activity meanwhile. A finishing or destroyed activity is
								// skipped.
								WDActivite a = f.getActivite();
								if (a == null || a.isFinishing() || a.isDestroyed()) {
									return;
								}
								// If the opening code closed the window, the activity ends instead
								// of showing it.
								if (f.isOuverte()) {
									a.afficher();
								} else {
									a.finish();
								}
							}
						});
					}
				}
			});
		}
	}

	/** Shows the prepared window. */
	private void afficher() {
		WDFenetre f = fenetre;
		f.attacher(this);
		ouvertureAffichee = f.getNumeroOuverture();
		setTitle(f.getTitre());
		// getActionBar is null for themes without a bar. The system bar shows only when the window
		// wants a title bar and has no WDActionBar of its own, so the two never appear together.
		if (getActionBar() != null) {
			if (f.isAvecBarreDeTitre() && f.getActionBar() == null) {
				getActionBar().show();
			} else {
				getActionBar().hide();
			}
		}
		f.appliquerOrientation(this);
		setContentView(f.construireVue(this));
	}

	@Override
	protected void onPause() {
		for (ActivityListener l : ecouteursFenetre()) {
			l.onPause(this);
		}
		super.onPause();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Every new intent goes to the NFC code first, then to the listeners.
		WDAPINFC.tagRecu(intent);
		for (ActivityListener l : ecouteursFenetre()) {
			l.onNewIntent(this, intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result the camera code claims is not passed on to the listeners.
		if (WDAPICamera.resultatRecu(requestCode, resultCode)) {
			return;
		}
		for (ActivityListener l : ecouteursFenetre()) {
			l.onActivityResult(this, requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] resultats) {
		super.onRequestPermissionsResult(requestCode, permissions, resultats);
		WDAPICamera.permissionRecue(requestCode, resultats);
	}

	@Override
	protected void onResume() {
		super.onResume();
		activiteCourante = this;
		for (ActivityListener l : ecouteursFenetre()) {
			l.onResume(this);
		}
		// The list is copied and then cleared, so an action may add to EN_ATTENTE while the loop
		// runs without breaking the iteration. Anything added this way waits for the next
		// onResume.
		List<Action> actions = new ArrayList<Action>(EN_ATTENTE);
		EN_ATTENTE.clear();
		for (Action action : actions) {
			action.executer(this);
		}
	}

	@Override
	protected void onDestroy() {
		ACTIVITES.remove(this);
		if (activiteCourante == this) {
			// The most recently created remaining activity becomes current, or null when none is
			// left.
			activiteCourante = ACTIVITES.isEmpty() ? null : ACTIVITES.get(ACTIVITES.size() - 1);
		}
		// a dialog still waiting for its answer shows again over the next activity
		for (Object[] d : new ArrayList<Object[]>(dialogues)) {
			try {
				((Dialog) d[0]).dismiss();
			} catch (RuntimeException e) {
				// already gone with its window
			}
			// activiteCourante has already moved off this activity, so the action shows the dialog
			// over another activity or waits in EN_ATTENTE. That is why removing this activity and
			// updating the current one come first.
			executerAvecActivite((Action) d[1]);
		}
		dialogues.clear();
		for (ActivityListener l : ecouteursFenetre()) {
			l.onDestroy(this);
		}
		final WDFenetre f = fenetre;
		// The window is detached only if it still points to this activity, so a newer activity
		// that already took the window keeps it.
		if (f != null && f.getActivite() == this) {
			f.detacher(this);
		}
		super.onDestroy();
	}

	/** Back closes the window shown, as Ferme does (its closing code runs on the WL thread). */
	@Override
	public void onBackPressed() {
		final WDFenetre f = fenetre;
		final int ouverture = ouvertureAffichee;
		// Only the opening this activity showed is closed. Otherwise, when there is no window, it
		// is closed, another activity shows it, or it was reopened, Back keeps Android's default
		// and finishes the activity.
		if (f != null && f.isOuverte() && f.getActivite() == this && f.getNumeroOuverture() == ouverture) {
			WDThreadEvenements.poster(new Runnable() {
				@Override
				public void run() {
					// Checked again on the WL thread, because the window may have closed and
					// reopened before this task runs.
					if (f.getNumeroOuverture() == ouverture) {
						f.fermer();
					}
				}
			});
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Ends the activity; when it still shows its open window (the user left it with Back), the
	 * window closes as Ferme closes it, on the WL thread.
	 */
	@Override
	public void finish() {
		for (ActivityListener l : ecouteursFenetre()) {
			l.onFinish(this);
		}
		super.finish();
		final WDFenetre f = fenetre;
		final int ouverture = ouvertureAffichee;
		// This is the same test as in onBackPressed. Nothing is posted when the window is no
		// longer open, or has moved to another activity or another opening.
		if (f != null && f.isOuverte() && f.getActivite() == this && f.getNumeroOuverture() == ouverture) {
			WDThreadEvenements.poster(new Runnable() {
				@Override
				public void run() {
					if (f.getNumeroOuverture() == ouverture) {
						f.fermer();
					}
				}
			});
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		super.onCreateContextMenu(menu, v, info);
		WDFenetre f = fenetre;
		if (f != null) {
			// Each of the window's context menus adds its items to the same menu.
			for (WDMenuContextuel m : f.getMenusContextuels()) {
				m.remplir(menu);
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The listeners see every selection before the menus do, and the first menu that claims
		// the item id ends the search.
		for (ActivityListener l : ecouteursFenetre()) {
			l.onSelectOption(this, item);
		}
		WDFenetre f = fenetre;
		if (f != null) {
			for (WDMenuContextuel m : f.getMenusContextuels()) {
				if (m.selectionner(item.getItemId())) {
					return true;
				}
			}
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * Follows a dialog shown over this activity until {@link #dialogueRepondu} (UI thread): if the
	 * activity goes first, the action shows the dialog again over the next one.
	 */
	public void suivreDialogue(Dialog dialogue, Action relance) {
		// Entries are {Dialog, Action} pairs in that order; onDestroy casts them on that basis.
		dialogues.add(new Object[] {dialogue, relance});
	}

	public void dialogueRepondu(Dialog dialogue) {
		// Walks backwards, so removing by index skips nothing. Every entry for this dialog is
		// removed, duplicates included.
		for (int i = dialogues.size() - 1; i >= 0; i--) {
			if (dialogues.get(i)[0] == dialogue) {
				dialogues.remove(i);
			}
		}
	}

	/** The window this activity shows. */
	public WDFenetre getFenetreAffichee() {
		return fenetre;
	}

	// ================================================================ program-wide

	/**
	 * Code the project runs once at start, on the WL thread, before the first window opens (the
	 * project class registers it, e.g. from its static initialisation).
	 */
	public static void setInitProjet(Runnable init) {
		// Read by each onCreate until one finds it set; after that, a new value is never run.
		initProjet = init;
	}

	private static void lancerInitProjet() {
		final Runnable init = initProjet;
		// The check and the set are not atomic, but both happen in onCreate on the UI thread.
		if (init != null && !initProjetLance) {
			initProjetLance = true;
			WDThreadEvenements.poster(init);
		}
	}

	/** The activity in front (or the last one started), null when none. */
	public static WDActivite getActiviteCourante() {
		return activiteCourante;
	}

	/** Runs the action on the UI thread with the current activity, as soon as there is one. */
	public static void executerAvecActivite(final Action action) {
		// Always goes through the UI thread: the action runs inline there and is posted from any
		// other thread.
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				WDActivite a = activiteCourante;
				// A finishing or destroyed activity cannot show a dialog, so the action waits for
				// the next onResume.
				if (a != null && !a.isFinishing() && !a.isDestroyed()) {
					action.executer(a);
				} else {
					EN_ATTENTE.add(action);
				}
			}
		});
	}

	/**
	 * Multitâche: -1 (or 0) runs the WL events waiting meanwhile and lets the UI thread run what was
	 * posted to it; n &gt; 0 waits n hundredths of a second, running the events that come meanwhile.
	 */
	public static void multitache(int centiemes) {
		// On the UI thread it returns at once, so the screen is never held up here.
		if (WDThreadUI.isThreadUI()) {
			return;
		}
		if (centiemes > 0) {
			// Hundredths become milliseconds, so 50 gives 500 ms. On the WL thread, queued events
			// run during that time.
			WDThreadEvenements.attendre(centiemes * 10L);
			return;
		}
		if (WDThreadEvenements.isThreadCourant()) {
			// When nothing was waiting, a 10 ms wait still lets events that arrive soon run.
			if (!WDThreadEvenements.traiterEnAttente()) {
				WDThreadEvenements.attendre(10);
			}
		} else {
			// Any other thread just sleeps 10 ms.
			WDThreadEvenements.dormir(10);
		}
		// Then it gives the UI thread up to 200 ms to run what was posted before, so the view
		// changes made by the WL code show.
		WDThreadUI.laisserTravailler(200);
	}

	/** FinProgramme: closes every window and activity and stops the code in progress. */
	public static void finProgramme() {
		WDAPINFC.annulerLecture();
		// The project is told first. Then every open window is abandoned, and the activities are
		// finished afterwards on the UI thread.
		WDProjet.getInstance().notifFermetureProjet();
		for (WDFenetre f : WDFenetre.getFenetresOuvertes()) {
			f.abandonner();
		}
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				// Iterates over a copy so that ACTIVITES can change during the loop.
				for (WDActivite a : new ArrayList<WDActivite>(ACTIVITES)) {
					a.finish();
				}
			}
		});
		// On the WL thread, WDArretTraitement ends the current event, and executerTache catches it
		// without reporting. From any other thread the call simply returns.
		if (WDThreadEvenements.isThreadCourant()) {
			throw new WDArretTraitement();
		}
	}

	/** Shows an error that no WL code caught (the event ends; the program goes on). */
	static void signalerErreurNonTraitee(final Throwable erreur) {
		// Falls back to toString when the message is null, so the dialog always has text.
		final String message = erreur.getMessage() == null ? erreur.toString() : erreur.getMessage();
		executerAvecActivite(new Action() {
			@Override
			public void executer(Activity activite) {
				// A failure to show the dialog is only logged.
				try {
					new AlertDialog.Builder(activite).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
				} catch (RuntimeException e) {
					DebugLog.logException("error dialog", e);
				}
			}
		});
	}

	/** Sablier: shows or hides a busy indicator over the current activity. */
	public static void sablier(final boolean affiche) {
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				WDActivite a = activiteCourante;
				if (a == null) {
					return;
				}
				ViewGroup contenu = (ViewGroup) a.findViewById(android.R.id.content);
				// Only one indicator per activity: a second show call while one is up adds
				// nothing.
				if (affiche && a.sablier == null && contenu != null) {
					ProgressBar barre = new ProgressBar(a);
					barre.setIndeterminate(true);
					contenu.addView(barre, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
					a.sablier = barre;
				} else if (!affiche) {
					// Hiding clears the indicator of every live activity, not only the current
					// one, so none is left behind after the current activity changed.
					for (WDActivite autre : ACTIVITES) {
						if (autre.sablier != null && autre.sablier.getParent() instanceof ViewGroup) {
							((ViewGroup) autre.sablier.getParent()).removeView(autre.sablier);
						}
						autre.sablier = null;
					}
				}
			}
		});
	}

	/** True while a dialog shown over the current activity waits for its answer. */
	public static boolean isDialogueAffiche() {
		WDActivite a = activiteCourante;
		// Only the current activity's dialogs count; a dialog shown over another activity is not
		// seen here.
		return a != null && !a.dialogues.isEmpty();
	}
}
