package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureHandler;

/**
 * Déclaration d'une zone scrollable horizontalement.
 */
public class HorizontalScrollPanel extends HorizontalScrollView implements ScrollablePanel {
    
    /**
     * Écouteur du scroll à alerter.
     */
    private ScrollChangeListener     scrollListener     = null;
    /**
     * Indique si un scroll programmatique est en cours.
     */
    private boolean                  suppressCallback   = false;
    /**
     * Détecteur des gestes de l'utilisateur.
     */
    private GestureHandler gestureListener     = null;

    int lastScrollX = 0;
    /**
    * Constructeur de l'objet.
    * @param ctx Le contexte parent de l'objet.
    */
    public HorizontalScrollPanel(Context ctx) {
        super(ctx);
    }
    /**
     * Change la valeur du scroll horizontal.
     * <p>
     * L'écouteur du scroll est notifié avec l'indicateur de scroll programmatique actif.
     * @param nValue La valeur du scroll à mettre en place.
     */
    @Override
    public void scrollHorizontallyTo( final int nValue ) {
        boolean bOld = suppressCallback;
        suppressCallback = true;
        try { 
            scrollTo( nValue, 0 );
        } finally {
            suppressCallback = bOld;
        } 
    }

    /**
     * Calcule la valeur du scroll horizontal.
     * @return La valeur du scroll, jamais négative.
     */
    @Override
    public int getHorizontalScrollOffset() {
        return Math.max( 0, getScrollX() );
    }
    /**
     * Définit l'écouteur du scroll à prévenir lorsque celui-ci se déplace.
     * @param listener L'écouteur de scroll.
     */
    @Override
    public void setScrollListener(ScrollChangeListener listener ) {
        scrollListener = listener;
    }
    @Override
    public void setGestureListener(GestureHandler listener) {
        gestureListener = listener;
    }
    /**
     * Indique qu'on peut scroller horizontalement.
     * @param nDirection Valeur positive pour vers la droite, négative pour vers la gauche.
     * @return <code>true</code> si le scroll horizontal est possible sinon <code>false</code>.
     */
    @Override
    public boolean canScrollHorizontally(int nDirection) {
        int nOffset = getScrollX();
        return getChildCount() != 0 && ((nDirection > 0 && nOffset < getChildAt(0).getWidth() - getWidth()) || (nDirection < 0 && nOffset > 0));
    }
    /**
     * Interdiction du scroll vertical.
     * @param nDirection Non utilisé.
     * @return Toujours <code>false</code>.
     */
    @Override
    public boolean canScrollVertically(int nDirection) {
        return false;
    }
    /**
     * Libère les ressources de l'objet.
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
     * {@inheritDoc}<br>
     * Notifie le gestionnaire de geste au préalable.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureListener != null && gestureListener.handleTouchEvent(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getScrollX() == 0 && !canScrollHorizontally(1))
            return false;
        return super.onInterceptTouchEvent(ev);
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
        int nCurrendValue = getScrollX();
        int nDiff = nCurrendValue - lastScrollX;
        if(nDiff != 0 && scrollListener != null ) {
            scrollListener.onScrollChanged( this, nDiff, 0, suppressCallback);
        }
        lastScrollX = nCurrendValue;
    }
    /**
     * Pas de scroll vertical pour ce panneau.
     * @return Toujours <code>0</code>.
     */
    @Override
    public int getVerticalScrollOffset() {
        return 0;
    }
    /**
     * Pas de scroll vertical pour ce panneau.<br>
     * Cette méthode est donc inactive.
     * @param nValue Non utilisé.
     */
    @Override
    public void scrollVerticallyTo(int nValue) {}
    /**
     * Renvoie l'écouteur du scroll de l'objet.
     * @return l'écouteur du scroll {@link fr.pcsoft.wdjava.ui.scroll.ScrollChangeListener} ou <code>null</code>.
     */
    @Override
    public ScrollChangeListener getScrollListener() {
        return scrollListener;
    }
    
}
