/*
 * Drives the fast scroller's visibility from main-looper messages, using its byte state: 1 fades
 * in, 3 is fully shown, 0 is hidden. In state 1, each message raises alpha by PAS and reposts
 * itself every DELAI_PAS_MS until alpha reaches 1, about five steps or 250 ms from 0. In state 3,
 * the next message that arrives hides the bar; this handler schedules no message for that itself.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.ListView;

/**
 * Fait apparaître en fondu la barre de défilement rapide d'une liste ({@link FastScroller}), un pas
 * par message, puis la cache après le délai d'inactivité.
 */
class ScrollHandler extends Handler {

	private static final float PAS = 0.2f;
	private static final int DELAI_PAS_MS = 50;

	private final FastScroller scroller;

	ScrollHandler(FastScroller scroller) {
		// Bound to the main looper, so the scroller and the list are only touched on the UI
		// thread.
		super(Looper.getMainLooper());
		this.scroller = scroller;
	}

	@Override
	public void handleMessage(Message msg) {
		ListView liste = scroller.getListView();
		if (liste == null) {
			return;
		}
		byte etat = scroller.getState();
		if (etat == 1) {
			// fondu d'apparition
			float a = Math.min(1f, scroller.getAlpha() + PAS);
			scroller.setAlpha(a);
			if (a >= 1f) {
				scroller.changeState((byte) 3);
			} else {
				// Reposts with the same what code, so the fade goes on with the same kind of
				// message.
				sendEmptyMessageAtTime(msg.what, SystemClock.uptimeMillis() + DELAI_PAS_MS);
			}
		} else if (etat == 3) {
			// délai d'inactivité écoulé : la barre se cache
			scroller.setAlpha(0f);
			scroller.changeState((byte) 0);
		}
		// Redraws after every handled message so the new alpha shows; in the other states the
		// handler only redraws.
		liste.invalidate();
	}
}
