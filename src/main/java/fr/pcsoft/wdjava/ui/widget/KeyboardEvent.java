/*
 * A Runnable that, when run, asks the input method manager to hide the soft keyboard from the
 * window of the activity that is current at that moment.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * Hiding of the soft keyboard of the current activity, posted through {@link EventDispatcher} when it
 * can't be done at once (during the event code of a field).
 */
class KeyboardEvent implements Runnable {

	KeyboardEvent() {
	}

	@Override
	public void run() {
		// Read at run time rather than when the event is built, so a posted event acts on whatever
		// activity is current when it runs; with none, it does nothing.
		Activity a = WDActivite.getActiviteCourante();
		if (a == null) {
			return;
		}
		View v = a.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && v != null) {
			// The decor view's token names the activity's window; flag 0 asks for no special
			// hiding behaviour.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
}
