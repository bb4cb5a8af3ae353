/*
 * Static helpers for Android views: sizes and positions read from or written to layout params,
 * text gravity mapped to alignment codes 0, 1 and 2, colours and enabled state pushed down view
 * trees, soft keyboard display, and placement inside scroll panels. The layout writers create a
 * WDLayoutParams when none is set and call setLayoutParams only when a value changes. Keyboard
 * requests made before the current window is initialised are stored on the window instead of
 * acting at once.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContextInfo;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDLayoutParams;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.color.TintColorStateList;
import fr.pcsoft.wdjava.ui.scroll.HorizontalScrollPanel;
import fr.pcsoft.wdjava.ui.scroll.ScrollChangeListener;
import fr.pcsoft.wdjava.ui.scroll.VerticalScrollPanel;

import java.util.Collection;
import java.util.LinkedList;

public class ViewUtils extends ObjectLookup
{
	/**
	 * System service name used to fetch the InputMethodManager in setKeyboardVisible.
	 */
	private static final String serviceName = decodeChars(stringToChars(""));

	/**
	 * An explicit size of zero or more wins; negative values such as MATCH_PARENT and WRAP_CONTENT
	 * fall back to the measured height.
	 */
	public static final int getViewHeight(View view)
	{
		int height = 0;
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if(layoutParams != null && layoutParams.height >= 0)
		{
			height = layoutParams.height;
		}
		else
		{
			height = view.getMeasuredHeight();
		}

		return height;
	}
	
	/**
	 * Returns 1 for centred, 2 for right, 0 otherwise; the mask keeps only the low horizontal
	 * bits, so END also reads as right.
	 */
	public static final int getHorizontalAlignment(TextView textView)
	{
		int alignment = 0;
		int horizontalGravity = textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		switch(horizontalGravity)
		{
			case Gravity.CENTER:
			case Gravity.CENTER_HORIZONTAL:
				alignment = 1;
				break;
			case Gravity.RIGHT:
				alignment = 2;
				break;
		}

		return alignment;
	}
	/**
	 * Depth-first walk that adds every descendant whose class is the type or a subclass, and still
	 * descends into matching groups; a null collection is replaced by a new LinkedList, while a
	 * given one is appended to and returned.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T extends View> Collection<T> findChildrenOfType(ViewGroup parent, Class<T> type, Collection<T> found)
	{
		if(found == null)
		{
			found = new LinkedList();
		}
		int childCount = parent.getChildCount();
		for(int j = 0; j < childCount; ++j)
		{
			View child = parent.getChildAt(j);
			if(type.isAssignableFrom(child.getClass()))
			{
				((Collection) found).add(child);
			}
			if(child instanceof ViewGroup)
			{
				findChildrenOfType((ViewGroup)child, type, found);
			}
		}

		return found;
	}
	
	/**
	 * Acts now when there is no current window or it is initialised; otherwise the window shows
	 * the keyboard once it opens.
	 */
	public static void showKeyboard()
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreCourante();
		if((fenetre == null) || (fenetre.isInitialisee()))
		{
			setKeyboardVisible(true);
		}
		else
		{
			fenetre.setAfficheClavierEnOuverture(true);
		}
	}
	
	/**
	 * The view's params must be WDLayoutParams or null, since they are cast; setLayoutParams runs
	 * only when x or y differ.
	 */
	public static void setLayoutPosition(View view, int x, int y)
	{
		WDLayoutParams layoutParams = (WDLayoutParams)view.getLayoutParams();
		if(layoutParams == null)
		{
			layoutParams = new WDLayoutParams(0, 0, 0, 0);
		}

		if((layoutParams.x != x) || (layoutParams.y != y))
		{
			layoutParams.x = x;
			layoutParams.y = y;
			view.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Same rules as setLayoutPosition, comparing size as well.
	 */
	public static void setLayoutBounds(View view, int x, int y, int width, int height)
	{
		WDLayoutParams layoutParams = (WDLayoutParams)view.getLayoutParams();
		if(layoutParams == null)
		{
			layoutParams = new WDLayoutParams(0, 0, 0, 0);
		}

		if((layoutParams.width != width) || (layoutParams.height != height) || (layoutParams.x != x) || (layoutParams.y != y))
		{
			layoutParams.x = x;
			layoutParams.y = y;
			layoutParams.width = width;
			layoutParams.height = height;
			view.setLayoutParams(layoutParams);
		}
	}
	
	/**
	 * Adds the view's window location minus the reference view's to what offset already holds:
	 * view at (100, 250), reference at (40, 50), offset {0, 0} give {60, 200}.
	 */
	public final static void computeOffsetBetweenViews(View view, int[] offset, View referenceView)
	{
		int[] location = new int[2];
		view.getLocationInWindow(location);
		offset[0] += location[0];
		offset[1] += location[1];
		referenceView.getLocationInWindow(location);
		offset[0] -= location[0];
		offset[1] -= location[1];
	}

	/**
	 * Recolours every TextView in the tree, searching groups recursively and skipping other
	 * leaves; a null group does nothing.
	 */
	public final static void applyTextColors(ViewGroup viewGroup, int color, int pressedColor)
	{
		if(viewGroup != null)
		{
			int childCount = viewGroup.getChildCount();
			for(int j = 0; j < childCount; ++j)
			{
				View child = viewGroup.getChildAt(j);
				if(child instanceof TextView)
				{
					applyTextColor((TextView)child, color, pressedColor);
				}
				else
				{
					if(!(child instanceof ViewGroup))
						continue;
					applyTextColors((ViewGroup)child, color, pressedColor);
				}
			}
		}
	}

	/**
	 * Changes only TextViews, through setEnabledState; the groups and non-text leaves keep their
	 * state.
	 */
	public final static void setEnabledRecursive(ViewGroup viewGroup, boolean enabled)
	{
		if(viewGroup != null)
		{
			int childCount = viewGroup.getChildCount();
			for(int j = 0; j < childCount; ++j)
			{
				View child = viewGroup.getChildAt(j);
				if(child instanceof TextView)
				{
					setEnabledState((TextView)child, enabled);
				}
				else
				{
					if(!(child instanceof ViewGroup))
						continue;
					setEnabledRecursive((ViewGroup)child, enabled);
				}
			}
		}
	}
	
	/**
	 * 1 centres vertically, 2 bottoms, anything else tops; the horizontal bits of the current
	 * gravity are kept.
	 */
	public final static void setVerticalAlignment(TextView textView, int alignment)
	{
		int verticalGravity = Gravity.TOP;
		switch(alignment)
		{
			case 1:
				verticalGravity = Gravity.CENTER_VERTICAL;
				break;
			case 2:
				verticalGravity = Gravity.BOTTOM;
				break;
			default:
				verticalGravity = Gravity.TOP;
				break;
		}

		textView.setGravity((textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | (verticalGravity & Gravity.VERTICAL_GRAVITY_MASK));
	}

	/**
	 * Enabled with equal colours gets a plain colour; different colours get a TintColorStateList
	 * with both; a disabled view with equal colours still gets a one-colour tint list.
	 */
	public final static void applyTextColor(TextView textView, int color, int pressedColor)
	{
		if((textView.isEnabled() && (color == pressedColor)))
		{
			textView.setTextColor(color);
		}
		else if(color != pressedColor)
		{
			textView.setTextColor(new TintColorStateList(color, pressedColor));
		}
		else
		{
			textView.setTextColor(new TintColorStateList(color));
		}
	}

	/**
	 * Does nothing if the state already matches. Disabling wraps a plain colour list in a
	 * TintColorStateList and adds a 1 dp white shadow; enabling removes the shadow; setEnabled
	 * comes last.
	 */
	public final static void setEnabledState(TextView textView, boolean enabled)
	{
		if(textView.isEnabled() != enabled)
		{
			ColorStateList textColors = textView.getTextColors();
			if(enabled == false)
			{
				if(!(textColors instanceof TintColorStateList))
				{
					textView.setTextColor(new TintColorStateList(textColors.getDefaultColor()));
				}

				int i = UiDimensions.ONE_DP;
				textView.setShadowLayer(i, i, i, Color.WHITE);
			}
			else
			{
				textView.setShadowLayer(0.0F, 0.0F, 0.0F, Color.TRANSPARENT);
			}

			textView.setEnabled(enabled);
		}
	}

	/**
	 * Only a non-maximised parent window loses its background dim; the changed attributes must be
	 * set back on the window to apply.
	 */
	public final static void clearWindowDim(WDChamp champ)
	{
		WDFenetre fenetre = champ.getFenetreMere();
		if((fenetre != null) && (!fenetre.isMaximisee()))
		{
			android.view.WindowManager.LayoutParams layoutParams = fenetre.getActivite().getWindow().getAttributes();
			layoutParams.dimAmount = 0.0F;
			fenetre.getActivite().getWindow().setAttributes(layoutParams);
		}
	}
	
	/**
	 * With wider content and horizontal scrolling allowed, the view goes into a
	 * HorizontalScrollPanel inside the vertical panel; otherwise it sits directly in the panel at
	 * the panel's width. Either way its height is raised to at least the panel's.
	 */
	public final static void placeInContainer(VerticalScrollPanel scrollPanel, View view, int width, int containerWidth, boolean horizontalScroll)
	{
		if((width > containerWidth) && (horizontalScroll))
		{
			// On va ajouter au containeur principal une barre de scroll horizontal
			// dedans on va placer le container secondaire
			View currentChild = scrollPanel.getChildAt(0); 
			// A wrapper is built only when the panel holds the view itself or nothing;
			// removeAllViews detaches the view first, since addView rejects a child that already
			// has a parent.
			if((currentChild == view) || (currentChild == null))
			{
				scrollPanel.removeAllViews();
				HorizontalScrollPanel horizontalPanel = new HorizontalScrollPanel(WDActivite.getActiviteCourante());
				horizontalPanel.addView(view);
				
				// The vertical panel's scroll listener is shared with the wrapper.
				ScrollChangeListener scrollListener = scrollPanel.getScrollListener(); 
				if(scrollListener != null)
				{
					horizontalPanel.setScrollListener(scrollListener);
				}				
				
				scrollPanel.addView(horizontalPanel);
			}
			
			// On force la hauteur de la vue à être au moins celle du conteneur
			int containerHeight = getViewHeight(scrollPanel);
			if(getViewHeight(view) < containerHeight)
			{
				setViewSize(view, getViewWidth(view), containerHeight);
			}
		}
		else
		{
			int viewHeight = getViewHeight(view);
			int containerHeight = getViewHeight(scrollPanel);

			// On redimensionne la vue si sa largeur change ou si sa hauteur est trop petite
			if(((width != containerWidth) || (viewHeight < containerHeight)))
			{
				// Height becomes the larger of the two: 300 inside a 500 panel becomes 500.
				setViewSize(view, containerWidth, viewHeight >= containerHeight ? viewHeight : containerHeight);
			}				
			
			View currentChild = scrollPanel.getChildAt(0);
			if (currentChild != view)
			{	
				// The view is pulled from its current parent, which may be a former horizontal
				// wrapper, before the panel is cleared and it is re-added.
				if (currentChild != null)
				{
					ViewParent parent = view.getParent();
					if ((parent != null) && ((parent instanceof ViewGroup)))
					{
						((ViewGroup)parent).removeView(view);
					}
					scrollPanel.removeAllViews();
				}			
				scrollPanel.addView(view);
			}			
		}
	}
	
	/**
	 * Showing toggles the soft input through the application context; hiding needs the current
	 * activity's decor view window token and does nothing without a decor view.
	 */
	private static final void setKeyboardVisible(boolean visible)
    {
        if (visible)
        {
            InputMethodManager inputMethodManager = (InputMethodManager)WDAppManager.getContext().getSystemService(serviceName);
            inputMethodManager.toggleSoftInput(0, 1);
        }
        else
        {
            Activity activity = WDActivite.getActiviteCourante();
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(serviceName);
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null)
            {
                inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
        }
    }
	
	/**
	 * The truncated distance from the centre, using integer halves, must not exceed the smaller
	 * half-size: in a 100 x 60 view, (50, 30) is inside, (90, 30) at 40 is outside.
	 */
	public final static boolean isWithinCircle(int x, int y, View view)
	{
		int width = view.getWidth();
		int height = view.getHeight();
		return (int)(Math.sqrt(Math.pow(height / 2 - y, 2.0) + Math.pow(width / 2 - x, 2.0)) ) <= Math.min(width / 2, height / 2);
	}
	
	/**
	 * Returns 2 for bottom, 1 for centred, 0 otherwise.
	 */
	public final static int getVerticalAlignment(TextView textView)
	{
		int alignment;
		switch(textView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK)
		{
		case Gravity.BOTTOM:
			alignment = 2;
			break;
		case Gravity.CENTER_VERTICAL:
		case Gravity.CENTER:
			alignment = 1;
			break;
		default:// Gravity.TOP:
			alignment = 0;
			break;
		}

		return alignment;
	}
	
	/**
	 * Like showKeyboard, defers to a window that is not initialised. During a context of type 11
	 * or TRT_SELECTION the hide is posted as a KeyboardEvent rather than done at once.
	 */
	public static void hideKeyboard()
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreCourante();
		if((fenetre == null) || (fenetre.isInitialisee()))
		{

			WDContextInfo contextInfo = WDAppelContexte.getContexte().getContexteInfo();
			if((contextInfo != null) && ((contextInfo.getType() == 11) || (contextInfo.getType() == WDChamp.TRT_SELECTION)))
			{
				EventDispatcher.post(new KeyboardEvent());
			}
			else
			{
				setKeyboardVisible(false);
			}
		}
		else
		{
			fenetre.setAfficheClavierEnOuverture(false);
		}
	}
	
	/**
	 * Accepts any params type; only a missing one becomes WDLayoutParams, and setLayoutParams runs
	 * only when width or height differ.
	 */
	public static void setViewSize(View view, int width, int height)
	{
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if(layoutParams == null)
		{
			layoutParams = new WDLayoutParams(0, 0, 0, 0);
		}

		if((layoutParams.width != width) || (layoutParams.height != height))
		{
			layoutParams.width = width;
			layoutParams.height = height;
			view.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 2 is right, 1 centred, anything else left; the vertical bits of the current gravity are
	 * kept.
	 */
	public final static void setHorizontalAlignment(TextView textView, int alignment)
	{
		int horizontalGravity = Gravity.LEFT;
		switch(alignment)
		{
			case 2:
				horizontalGravity = Gravity.RIGHT;
				break;
			case 1:
				horizontalGravity = Gravity.CENTER;
				break;
		}

		textView.setGravity((textView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | (horizontalGravity & Gravity.HORIZONTAL_GRAVITY_MASK));
	}
	
	/**
	 * True when no part is visible or the visible rectangle is narrower or shorter than the view.
	 */
	public static boolean isPartiallyHidden(View view)
	{
		Rect visibleRect = new Rect();
		return !view.getGlobalVisibleRect(visibleRect) || visibleRect.width() < view.getWidth() || visibleRect.height() < view.getHeight();
	}
	
	/**
	 * In touch mode requestFocus needs a view focusable in touch mode, so the flag is switched on
	 * for the call and restored in finally. Only an enabled EditText acting as a text editor gets
	 * the keyboard.
	 */
	public final static void requestFocusAndShowKeyboard(View view)
	{
		if((view.isFocusable()))
		{
			boolean wasFocusableInTouchMode = view.isFocusableInTouchMode();
			try
			{
				if(!wasFocusableInTouchMode)
				{
					view.setFocusableInTouchMode(true);
				}
				view.requestFocus();

				// Sur un champ de saisie on force l'affichage du clavier
				if((view instanceof EditText) && view.isEnabled())
				{
					EditText editText = (EditText)view;
					if(editText.onCheckIsTextEditor())
					{
						ViewUtils.showKeyboard();
					}
				}
			}
			finally
			{
				if(!wasFocusableInTouchMode)
				{
					view.setFocusableInTouchMode(false);
				}
			}
		}
	}

	public final static int getViewWidth(View view)
	{
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		return layoutParams != null && layoutParams.width >= 0 ? layoutParams.width : view.getMeasuredWidth();
	}	

	/**
	 * Uses the attached view's handler; otherwise a new Handler bound to the calling thread's
	 * Looper, which that thread must have.
	 */
	public static Handler getViewHandler(View view)
	{
	    Handler handler = null;
	    if(view != null)
	    {
	    	handler = view.getHandler();
	    }
	    
	    return (handler != null ? handler : new Handler());
	}	

	// Décodage des chaînes de caractères de la classe
	private final static String decodeChars(char[] paramArrayOfChar)
	{
      // The key cycles every five characters; the array is changed in place and the result
      // interned.
      for(int i = 0,j=paramArrayOfChar.length;j>i;i++)
      {
        int k=0;
        switch(i%5)
        {
          case 0:k=47; break;
          case 1:k=4; break;
          case 2:k=109; break;
          case 3:k=26; break;
          default:k=3;
        }
        paramArrayOfChar[i]^=k;
      }
      return new String(paramArrayOfChar).intern();
    }

    /**
     * A one-character input gets an extra XOR before decoding.
     */
    private final static char[] stringToChars(String paramString)
    {
      char[] cArray=paramString.toCharArray();
      if(cArray.length==1)
      {
      	cArray[0]^=3;
      }
      return cArray;
    }    
}
