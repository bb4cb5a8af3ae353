package fr.pcsoft.wdjava.ui.scroll;

/**
 * Écouteur servant à réagir au scroll d'un container.
 */
public interface ScrollChangeListener {

	/**
	 * Appelé lorsque le scrollable s'est mis à défiler.
	 * 
	 * @param scrollable Le scrollable.
	 * @param dx Le déplacement en X.
	 * @param dy Le déplacement en Y.
	 * @param suppressCallback <code>true</code> si le scroll a été réalisé de manière programmatique.
	 */
	void onScrollChanged( ScrollablePanel scrollable, int dx, int dy, boolean suppressCallback );

}
