package fr.pcsoft.wdjava.ui.scroll;

public interface ScrollRequestListener {

	/**
	 * Appelé lorsque des scrolls ont été demandés.
	 * @param scrollX décalage en X
	 * @param scrollY décalage en Y
	 */
	void onScrollRequested( int scrollX, int scrollY );
	/**
	 * Active ou désactive un verrou de scroll.
	 * @param index identifiant du verrou.
	 * @param lock état du verrou, <code>true</code> signifie que le verrou est actif.
	 */
	void setScrollLocked(int index,boolean lock);
	
}
