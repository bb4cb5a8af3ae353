/*
 * Delegates to WDActivite.isDialogueAffiche, giving callers one place to ask; it holds no state.
 */
package fr.pcsoft.wdjava.ui.widget;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * Tells whether a modal dialog (a WL Info, Erreur, OuiNon...) shows over the current activity.
 */
public final class ModalDisplay {

	private ModalDisplay() {
	}

	public static boolean isShowing() {
		return WDActivite.isDialogueAffiche();
	}
}
