/*
 * Callback taking the pool position of a canvas whose image finished loading.
 */
package fr.pcsoft.wdjava.ui.cache;

public interface IndexListener
{
	void onIndexChanged(int index);
}
