/*
 * A single static entry point that hands a KeyboardEvent to WDThreadUI.poster; the class cannot be
 * instantiated.
 */
package fr.pcsoft.wdjava.ui.widget;

import fr.pcsoft.wdjava.ui.activite.WDThreadUI;

/**
 * Posts view events to run on the UI thread after the events it is handling.
 */
final class EventDispatcher {

	private EventDispatcher() {
	}

	static void post(KeyboardEvent evenement) {
		WDThreadUI.poster(evenement);
	}
}
