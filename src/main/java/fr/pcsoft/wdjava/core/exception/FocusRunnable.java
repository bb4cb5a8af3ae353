/*
 * Runnable posted by FocusError so that the element it was built with takes focus later, on the UI
 * thread.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.UIElement;

class FocusRunnable implements Runnable {
    final FocusError focusError;
    final UIElement target;

	FocusRunnable(FocusError focusError, UIElement target) {
		this.focusError = focusError;
        this.target = target;
	}

	public void run() {
		// redonne le focus à l'élément
		this.target.prendreFocus();
	}

}
