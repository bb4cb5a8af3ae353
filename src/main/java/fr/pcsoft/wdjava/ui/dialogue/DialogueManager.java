/*
 * One shared instance builds an alert with an OK button over the current activity and hands it to
 * WDThreadUI.executer; true only means an activity was there to show it, not that the user has
 * dismissed it.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;

/**
 * Shows the error dialogs of the runtime's services over the current activity.
 */
public final class DialogueManager {

	private static final DialogueManager instance = new DialogueManager();

	private DialogueManager() {
	}

	public static DialogueManager getInstance() {
		return instance;
	}

	/**
	 * Shows an error message (with its code) to the user.
	 * @return true when the dialog could be shown (there is a current activity)
	 */
	public boolean showErrorDialog(final int code, final String message) {
		final Activity a = WDActivite.getActiviteCourante();
		// No dialog is attempted when there is no activity or it is closing.
		if (a == null || a.isFinishing()) {
			return false;
		}
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				// A null message shows the code as text instead, e.g. code 42 shows "42".
				new AlertDialog.Builder(a).setMessage(message == null ? String.valueOf(code) : message)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
		return true;
	}
}
