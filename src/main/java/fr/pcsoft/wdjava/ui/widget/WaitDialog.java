/*
 * Keeps a single ProgressDialog for the whole app behind one instance. show and hide post their
 * work to WDThreadUI.executer, and both go through fermer, so the dialog field is only touched
 * from those runnables and any dialog shown is closed before a new one opens.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.app.Activity;
import android.app.ProgressDialog;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;

/**
 * The wait dialog shown over the current activity while a long operation runs (one at a time).
 */
public final class WaitDialog {

	private static final WaitDialog instance = new WaitDialog();

	private ProgressDialog dialogue;

	private WaitDialog() {
	}

	public static WaitDialog getInstance() {
		return instance;
	}

	/** Shows the dialog with this title (on the UI thread); replaces the one shown. */
	public void show(final String titre, final boolean annulable) {
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				// Closes the previous dialog first, even when no new dialog can be shown
				// afterwards.
				fermer();
				Activity a = WDActivite.getActiviteCourante();
				// With no activity, or one that is finishing, no dialog is shown, because a dialog
				// needs a live window to attach to.
				if (a == null || a.isFinishing()) {
					return;
				}
				ProgressDialog d = new ProgressDialog(a);
				d.setIndeterminate(true);
				d.setCancelable(annulable);
				// A null title shows an empty message.
				d.setMessage(titre == null ? "" : titre);
				d.show();
				dialogue = d;
			}
		});
	}

	public void hide() {
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				fermer();
			}
		});
	}

	private void fermer() {
		ProgressDialog d = dialogue;
		// Cleared before dismissing, so a dismiss that throws still leaves no dialog recorded.
		dialogue = null;
		if (d != null && d.isShowing()) {
			try {
				d.dismiss();
			} catch (RuntimeException e) {
				// its activity is already gone
			}
		}
	}
}
