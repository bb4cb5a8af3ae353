/*
 * Every touch of a ScrollablePanel first reaches handleTouchEvent with the panel and the raw
 * MotionEvent; release takes no arguments and returns nothing.
 */
package fr.pcsoft.wdjava.ui.gesture;

import android.view.MotionEvent;

import fr.pcsoft.wdjava.ui.scroll.ScrollablePanel;

/**
 * Écouteur de gestes posé sur un conteneur scrollable : il reçoit d'abord chaque toucher du conteneur.
 */
public interface GestureHandler {

	/**
	 * @return true quand le geste est consommé (le conteneur ne le traite pas)
	 */
	boolean handleTouchEvent(ScrollablePanel panel, MotionEvent event);

	void release();
}
