/*
 * Touch interceptor that dismisses its PopupMenu and consumes the event when a touch lands outside
 * the window; every other event returns false.
 */
package fr.pcsoft.wdjava.ui.popup;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class DismissTouchListener implements OnTouchListener
{
	final PopupMenu menu;
	DismissTouchListener(PopupMenu popupMenu) {
		this.menu = popupMenu;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if ( event.getAction()==MotionEvent.ACTION_OUTSIDE ) {
			menu.dismiss();
			return true;
		}
		return false;
	}
}
