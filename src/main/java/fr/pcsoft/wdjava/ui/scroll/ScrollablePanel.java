package fr.pcsoft.wdjava.ui.scroll;

import fr.pcsoft.wdjava.ui.gesture.GestureHandler;

/**
 * Implémentation d'un container scrollable dont on peut modifier le scroll.
 */
public interface ScrollablePanel {
	
	void setScrollListener(ScrollChangeListener scrollChangeListener);
	
	/**
	 * Change le "listener" de gestes sur cet élément scrollable.
	 * @param gestureListener Le listener à définir sur le "scrollable". <code>null</code> autorisé.
	 */
    void setGestureListener(GestureHandler gestureListener);
	
    /**
     * Positionne le scroll vertical.
     * @param scrollY La position en y.
     */
    void scrollVerticallyTo(int scrollY);
    /**
     * Positionne le scroll horizontal.
     * @param scrollX La position en x.
     */
    void scrollHorizontallyTo(int scrollX);
    /**
     * Retourne la valeur du scroll vertical.
     * @return La valeur du scroll vertical.
     */
    int getVerticalScrollOffset();
    /**
     * Retourne la valeur du scroll horizontal.
     * @return La valeur du scroll horizontal.
     */
    int getHorizontalScrollOffset();
    /**
     * Permet de savoir si le scroll horizontal est possible.
     * @param direction La direction à contrôler en "x".
     * @return <code>true</code> pour indiquer que le scroll horizontal vers la droite est possible si le nombre est positif.
     * <br><code>true</code> pour indiquer que le scroll horizontal vers la gauche est possible si le nombre est négatif.
     * <br><code>false</code> sinon.
     */
    boolean canScrollHorizontally(int direction);
    /**
     * Permet de savoir si le scroll vertical est possible.
     * @param direction La direction à contrôler en "y".
     * @return <code>true</code> pour indiquer que le scroll vertical vers le bas est possible si le nombre est positif.
     * <br><code>true</code> pour indiquer que le scroll vertical vers le haut est possible si le nombre est négatif.
     * <br><code>false</code> sinon.
     */
    boolean canScrollVertically(int direction);
    /**
     * Retourne l'écouteur du scroll.
     * @return L'écouteur du scroll ou <code>null</code>.
     */
    ScrollChangeListener getScrollListener();
    /**
     * Libère les ressources et autres références de cet objet. 
     */
    void release();
    
}
