/*
 * Shows PopupItem entries in an Android PopupWindow, with an arrow aimed at an anchor view. The
 * constructor builds a RelativeLayout holding the button bar (id 100) and two arrow images, and
 * addItem adds one clickable view per item, tagged with that item. showAtAnchor measures the tree,
 * places the window above or below the anchor and aligns the visible arrow. Clicks pass through
 * onClick to the listener and then close the window. release nulls every view, so no other method
 * may be called after it.
 */
package fr.pcsoft.wdjava.ui.popup;

import android.view.View.OnClickListener;

import fr.pcsoft.wdjava.core.ressources.ResourceCache;
import fr.pcsoft.wdjava.ui.widget.UiDimensions;

public class PopupMenu implements OnClickListener
{
	/**
	 * These keys are decoded once at class load and name the ResourceCache drawables used for the
	 * arrows and the bar background.
	 */
	private static final String bottomArrowKey = xorDecode(stringToChars(""));
	private static final String topArrowKey = xorDecode(stringToChars(""));
	private static final String backgroundKey = xorDecode(stringToChars(""));
	/**
	 * Index 2 is the service name passed to getSystemService, whose result is cast to
	 * WindowManager. Indexes 0 and 1 name the animation resource used when the menu sits above or
	 * below the anchor, respectively.
	 */
	private static final String [] lookupKeys = {
		xorDecode(stringToChars("")),	
		xorDecode(stringToChars("")),	
		xorDecode(stringToChars(""))	
	};
	private android.widget.LinearLayout buttonBar;
	private android.widget.RelativeLayout root;
	private android.widget.PopupWindow popupWindow;
	/**
	 * The constructor overwrites this value. It sets the bar's direction and also how addItem lays
	 * out each entry.
	 */
	private Orientation orientation=Orientation.HORIZONTAL;
	private PopupItemListener listener = null;
	/**
	 * The list is created lazily by the first addItem, which is why getItem and release check for
	 * null.
	 */
	private java.util.List<PopupItem> items;
	private android.widget.ImageView topArrow;
	private android.widget.ImageView bottomArrow;
	public PopupMenu(android.content.Context context,Orientation orientation,boolean focusable) {
		super();
		this.orientation = orientation;
		root = new android.widget.RelativeLayout( context );
		// création de la barre de bouton
		buttonBar = new android.widget.LinearLayout( context );
		buttonBar.setBackgroundDrawable(ResourceCache.getDrawable2(backgroundKey));
		android.widget.RelativeLayout.LayoutParams rlp;
		rlp = new android.widget.RelativeLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// This pushes the bar down so the top arrow, which has no placement rule and therefore
		// sits at root's top-left, overlaps its upper edge.
		rlp.topMargin = UiDimensions.convertToPixels(12,2);
		// The id must match the BELOW rule given to the bottom arrow's layout params.
		buttonBar.setId(100);
		// création de la flèche supérieur 
		topArrow = new android.widget.ImageView( context );
		topArrow.setImageDrawable(ResourceCache.getDrawable2(topArrowKey));
		android.widget.RelativeLayout.LayoutParams aLP = new android.widget.RelativeLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		bottomArrow = new android.widget.ImageView( context );
		bottomArrow.setImageDrawable(ResourceCache.getDrawable2(bottomArrowKey));
		android.widget.RelativeLayout.LayoutParams bLP = new android.widget.RelativeLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// The negative margin makes the bottom arrow overlap the bar's lower edge instead of
		// leaving a gap.
		bLP.topMargin=-UiDimensions.TWO_DP;
		bLP.addRule( android.widget.RelativeLayout.BELOW ,100);
		int padding;
		if ( this.orientation == Orientation.HORIZONTAL ) {
			buttonBar.setOrientation(android.widget.LinearLayout.HORIZONTAL);
			buttonBar.setWeightSum(1);
			padding = UiDimensions.TEN_DP;
		} else {
			buttonBar.setOrientation(android.widget.LinearLayout.VERTICAL);
			padding = UiDimensions.FIVE_DP;
		}
		buttonBar.setPadding(padding, padding, padding, padding);	
		root.addView( buttonBar,rlp );
		root.addView( topArrow,aLP);
		root.addView( bottomArrow,bLP);
		popupWindow = new android.widget.PopupWindow( context );
		popupWindow.setBackgroundDrawable( new android.graphics.drawable.BitmapDrawable() );
		popupWindow.setWidth( android.view.ViewGroup.LayoutParams.WRAP_CONTENT );
		popupWindow.setHeight( android.view.ViewGroup.LayoutParams.WRAP_CONTENT );
		popupWindow.setTouchable( true );
		popupWindow.setFocusable( focusable );
		// Outside touches reach the window, so the DismissTouchListener interceptor can close the
		// menu on ACTION_OUTSIDE.
		popupWindow.setOutsideTouchable( true );
		popupWindow.setTouchInterceptor( new DismissTouchListener(this));
		root.setLayoutParams( new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		popupWindow.setContentView( root );
	}

	/**
	 * Decodes in place with an XOR value that cycles with the index modulo 5 and interns the
	 * result; single-char arrays are pre-masked in stringToChars.
	 */
	private static String xorDecode( char []key)
	{
		int x,nLen = key.length;
		for ( int i=0; nLen>i; i++ ) {
			switch ( i%5 ) {
			case	0:			x = 119;		break;
			case	1:			x = 103;		break;
			case	2:			x = 56;		break;
			case	3:			x = 65;		break;
			default:	x = 105;		break;
			}
			key[i]^=x;
		}
		return new String(key).intern();
	}
	private static char [] stringToChars( String s ) {
		char [] result = s.toCharArray();
		if ( result.length == 1)
			result[0]^=0x69;
		return result;
	}
	/**
	 * Clears the view references and releases, clears and drops every item.
	 */
	public void release() {
		popupWindow = null;
		root  = null;
		buttonBar=null;
		topArrow=null;
		bottomArrow = null;
		if ( items!=null ) {
			for ( PopupItem pit:items ) {
				pit.release();
			}
			items.clear();
			items = null;
		}
		listener = null;
	}
	/**
	 * Multiplies the tint into the bar background and both arrow drawables, skipping any that is
	 * null.
	 */
	public final void applyTint(int tint) {
		android.graphics.drawable.Drawable bg = buttonBar.getBackground();
		if ( bg!=null ) {
			bg.setColorFilter(tint, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
		bg = topArrow.getDrawable();
		if ( bg!=null ) {
			bg.setColorFilter(tint, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
		bg = bottomArrow.getDrawable();
		if ( bg!=null ) {
			bg.setColorFilter(tint, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
	}
	public final void showAtAnchor( android.content.Context context ,android.view.View anchorView ,int anchorX)
	{
		// calcul du point considéré comme l'ancre d'affichage
		int [] loc_int = new int[2];
		// These are the anchor's screen coordinates; anchorX is an offset from its left edge.
		anchorView.getLocationOnScreen( loc_int );
		int offsetX = loc_int[0];
		int locationTop = loc_int[1];
		int locationBottom = loc_int[1]+anchorView.getHeight();
		// Measuring here yields the menu size before the first layout. The arrow width read below
		// also comes from this pass.
		root.measure( android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		int menuHeight = root.getMeasuredHeight();
		int menuWidth = root.getMeasuredWidth();
		final android.view.WindowManager manager = (android.view.WindowManager)context.getSystemService(lookupKeys[2]);
		final int screenWidth = manager.getDefaultDisplay( ).getWidth();
		final int screenHeight = manager.getDefaultDisplay( ).getHeight();
		android.widget.ImageView arrow;
		// Centres the menu on the anchor point and clamps it to the screen, shifting arrowPA by
		// the same amount so the arrow still points at the anchor. With a screen width of 1080 and
		// a menu width of 400, a point at x 70 gives -130, so leftMargin becomes 0 and arrowPA 70.
		// A point at 1000 gives 800, which overflows, so leftMargin becomes 680 and arrowPA 320.
		int leftMargin = ( anchorX + offsetX )- menuWidth / 2 ;
		int arrowPA = menuWidth /2;
		if ( leftMargin<0 ) {
			arrowPA += leftMargin;
			leftMargin = 0;
		} else if ( leftMargin +menuWidth > screenWidth ) {
			arrowPA += leftMargin + menuWidth - screenWidth;
			leftMargin = screenWidth - menuWidth;
		}
		// The menu goes above only when strictly more space lies above: a top of 1500 and a bottom
		// of 1600 on a 1920 screen leaves 1500 above against 320 below. Only the arrow on the
		// anchor side stays visible.
		boolean onTop = locationTop > screenHeight - locationBottom ;
		int topMargin;
		if ( onTop ) {
			topMargin = locationTop - menuHeight ;
			arrow = bottomArrow ;
			bottomArrow.setVisibility( android.view.View.VISIBLE );
			topArrow.setVisibility( android.view.View.GONE );
		} else {
			topMargin = locationBottom;
			arrow = topArrow;
			topArrow.setVisibility( android.view.View.VISIBLE );
			bottomArrow.setVisibility( android.view.View.GONE );
		}
		// position horizontale de la flèche, bornée à la largeur du menu
		int arrowWidth = arrow.getMeasuredWidth();
		if ( arrowPA - arrowWidth/2<0 ) {
			arrowPA =  arrowWidth/2;
		} else if ( arrowPA+arrowWidth/2>menuWidth) {
			arrowPA = menuWidth - arrowWidth/2;
		}
		((android.view.ViewGroup.MarginLayoutParams)arrow.getLayoutParams()).leftMargin =  arrowPA - arrowWidth/2;
		// A raw id of 0 or less leaves the window's current animation style in place.
		int animStyle = ResourceCache.getRawId( onTop?lookupKeys[0]:lookupKeys[1] );
		if ( animStyle>0 ) {
			popupWindow.setAnimationStyle( animStyle );
		}
		// With NO_GRAVITY, leftMargin and topMargin act as absolute screen coordinates.
		popupWindow.showAtLocation( anchorView, android.view.Gravity.NO_GRAVITY, leftMargin ,topMargin);
	}

	/**
	 * Items are kept in call order. A missing icon or label simply omits that view.
	 */
	public final void addItem( android.content.Context context,PopupItem item ) {
		if ( items==null ) {
			items = new java.util.ArrayList<PopupItem>();
		}
		items.add( item );
		int padding = UiDimensions.TEN_DP;
		android.widget.ImageView imageView = null;
		if ( item.getIcon()!=null ) {
			imageView = new android.widget.ImageView( context );
			imageView.setImageDrawable( item.getIcon() );
		}
		android.widget.TextView textView = null;
		String s = item.getLabel();
		if ( s!=null ) {
			textView = new android.widget.TextView( context );
			textView.setText(s);
			textView.setTextColor( android.graphics.Color.WHITE);
			textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, UiDimensions.convertToPixels( 16,2 ));
		}
		android.widget.LinearLayout layout = new android.widget.LinearLayout( context );
		android.widget.LinearLayout.LayoutParams lp;
		// In a horizontal bar, each entry stacks its icon above its centred label and is appended
		// at the end.
		if ( orientation == Orientation.HORIZONTAL ) {
			layout.setOrientation(android.widget.LinearLayout.VERTICAL);
			if ( imageView!=null ) {
				lp = new android.widget.LinearLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
				layout.addView(imageView,lp);
			}
			if ( textView!=null ) {
				textView.setPadding( padding, 0, padding, 0 );
				textView.setGravity( android.view.Gravity.CENTER_HORIZONTAL);
				lp = new android.widget.LinearLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				layout.addView(textView,lp);
			}
			lp = new android.widget.LinearLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			buttonBar.addView( layout,lp);
		} else {
			layout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
			if ( imageView!=null ) {
				layout.addView( imageView,new android.widget.LinearLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			if ( textView!=null ) {
				textView.setGravity( android.view.Gravity.CENTER_VERTICAL);
				textView.setPadding( padding, 0, padding, 0 );
				lp = new android.widget.LinearLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = android.view.Gravity.CENTER_VERTICAL;
				lp.leftMargin = UiDimensions.TEN_DP;
				layout.addView(textView,lp);
			}
			lp = new android.widget.LinearLayout.LayoutParams( android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.topMargin = lp.bottomMargin = UiDimensions.TEN_DP;
			// In a vertical bar, the icon sits left of the label. The index items.size()-1 is the
			// end of the bar as long as addItem created all of its children.
			buttonBar.addView( layout,items.size()-1, lp );
		}
		layout.setClickable(true);
		layout.setFocusable(true);
		layout.setPadding( padding, padding, padding, padding );
		// The tag links the view back to its item for onClick and getItemView.
		layout.setTag( item );
		layout.setOnClickListener(this);
	}
	public final void setItemListener( PopupItemListener listener ) {
		this.listener  = listener;
	}

	/**
	 * Returns null when no item has this id. findViewWithTag matches the PopupItem object itself,
	 * since PopupItem does not override equals.
	 */
	public final android.view.View getItemView( int id ) 
	{
		android.view.View result = null;
		PopupItem pit = getItem(id);
		if ( pit!=null ) {
			result = buttonBar.findViewWithTag( pit );
		}
		return result;
	}
	
	public final void dismiss() {
		popupWindow.dismiss();
	}
	
	/**
	 * Linear search for the first matching id, so when ids are duplicated the later items are
	 * never returned.
	 */
	public final PopupItem getItem( int itemId ) {
		if ( items!=null ) {
			for ( PopupItem pit:items) {
				if (pit.getId()==itemId ) {
					return pit;
				}
			}
		}
		return null;
	}

	@Override
	public void onClick(android.view.View v) {
		if ( listener!=null ) {
			PopupItem pit = (PopupItem)v.getTag();
			if ( pit!=null ) {
				listener.onItemSelected( pit );
			}
		}
		dismiss();
	}
}
