package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureHandler;

/**
 * Déclaration d'une zone scrollable verticalement.
 */
public class VerticalScrollPanel extends ScrollView implements ScrollablePanel {

    private ScrollChangeListener     scrollListener     = null;
    /**
     * Indique si un scroll programmatique est en cours.
     */
    private boolean                  programmaticScroll = false;
    /**
     * Détecteur des gestes de l'utilisateur.
     */
    private GestureHandler gestureListener     = null;

    int lastScrollY = 0;
    /**
     * Constructeur de l'objet.
     * @param ctx Le contexte parent de l'objet.
     */
    public VerticalScrollPanel(Context ctx) {
        super(ctx);
    }

    /**
     * Change la valeur du scroll vertical.
     * <p>
     * L'écouteur du scroll est notifié avec l'indicateur de scroll programmatique actif.
     * 
     * @param nValue La valeur du scroll à mettre en place.
     */
    @Override
    public void scrollVerticallyTo(int nValue) {
        boolean oldProgrammaticScroll = this.programmaticScroll;
        this.programmaticScroll = true;
        try {
            scrollTo( 0, nValue );
        } finally {
            this.programmaticScroll = oldProgrammaticScroll;
        }
    }

    /**
     * Valeur du scroll vertical, jamais négative.
     * @see android.widget.ScrollView#getScrollY()
     */
    @Override
    public int getVerticalScrollOffset() {
        int nScrollY = getScrollY();
        nScrollY = Math.max( 0, nScrollY );
        return nScrollY;
    }
    /**
     * Pas de scroll horizontal pour ce panneau.
     * @return Toujours <code>0</code>.
     */
    @Override
    public int getHorizontalScrollOffset() {
        return 0;
    }
    /**
     * Pas de scroll horizontal pour ce panneau.<br>
     * Cette méthode est donc inactive.
     * @param nValue Non utilisé.
     */
    @Override
    public void scrollHorizontallyTo(int nValue) {

    }
    /**
     * Interdiction du scroll horizontal.
     * @param nDirection Non utilisé.
     * @return Toujours <code>false</code>.
     */
    @Override
    public boolean canScrollHorizontally(int nDirection) {
        return false;
    }
    /**
     * Indique qu'on peut scroller verticalement.
     * @param nDirection Valeur positive pour vers le bas, négative pour vers le haut.
     * @return <code>true</code> si le scroll vertical est possible sinon <code>false</code>.
     */
    @Override
    public boolean canScrollVertically(int nDirection) {
        int nOffset = getScrollY();
        return getChildCount() != 0 && ((nDirection > 0 && nOffset < getChildAt(0).getHeight() - getHeight()) || (nDirection < 0 && nOffset > 0));
    }
    /**
     * @see android.view.ViewGroup#onInterceptTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getScrollY() == 0 && !canScrollVertically(1))
            return false;
        return super.onInterceptTouchEvent(ev);
    }
    /**
     * Notifie le gestionnaire de geste au préalable.
     * @see android.view.ViewGroup#dispatchTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureListener != null && gestureListener.handleTouchEvent(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Définit l'écouteur du scroll à prévenir lorsque celui-ci se déplace.
     * @param scl L'écouteur de scroll.
     */
    @Override
    public void setScrollListener( ScrollChangeListener scl ) {
        scrollListener = scl;
    }

    @Override
    public void setGestureListener(GestureHandler listener) {
        gestureListener = listener;
    }
    /**
     * Notifie l'écouteur du scroll s'il est défini.
     * @param l  Valeur horizontale courante du scroll.
     * @param t  Valeur verticale courante du scroll.
     * @param oldl  Ancienne Valeur horizontale du scroll.
     * @param oldt  Ancienne Valeur verticale du scroll.
     */
    @Override
    protected void onScrollChanged( int l, int t, int oldl, int oldt ) {
        super.onScrollChanged(l, t, oldl, oldt);
        int oScroll = lastScrollY;
        int nCurrendValue = getScrollY();
        int nDiff = nCurrendValue - oScroll;
        if( nDiff != 0 && scrollListener != null ) {
            scrollListener.onScrollChanged( this, 0, nDiff, programmaticScroll );
        }
        lastScrollY = nCurrendValue;
    }
    /**
     * Appelé lorsque l'objet n'est plus utilisé.
     */
    @Override
    public void release() {
        scrollListener = null;
        if (gestureListener != null) {
            gestureListener.release();
            gestureListener = null;
        }
    }
    /**
     * Renvoie l'écouteur du scroll de l'objet.
     * @return l'écouteur du scroll {@link fr.pcsoft.wdjava.ui.scroll.ScrollChangeListener} ou <code>null</code>.
     */
    @Override
    public ScrollChangeListener getScrollListener() {
        return scrollListener;
    }

}
