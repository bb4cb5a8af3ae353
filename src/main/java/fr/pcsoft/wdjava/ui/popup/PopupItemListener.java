/*
 * Receives the PopupItem whose view was clicked, just before the menu dismisses itself.
 */
package fr.pcsoft.wdjava.ui.popup;

public interface PopupItemListener
{
	public void onItemSelected(PopupItem pit);
}
