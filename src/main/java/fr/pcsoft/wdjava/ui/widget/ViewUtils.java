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
	private static final String serviceName = decodeChars(stringToChars(""));

	public static final int getViewHeight(View paramView)
	{
		int i = 0;
		ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
		if(localLayoutParams != null && localLayoutParams.height >= 0)
		{
			i = localLayoutParams.height;
		}
		else
		{
			i = paramView.getMeasuredHeight();
		}

		return i;
	}
	
	public static final int getHorizontalAlignment(TextView paramTextView)
	{
		int i = 0;
		int j = paramTextView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		switch(j)
		{
			case Gravity.CENTER:
			case Gravity.CENTER_HORIZONTAL:
				i = 1;
				break;
			case Gravity.RIGHT:
				i = 2;
				break;
		}

		return i;
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T extends View> Collection<T> findChildrenOfType(ViewGroup paramViewGroup, Class<T> paramClass, Collection<T> paramCollection)
	{
		if(paramCollection == null)
		{
			paramCollection = new LinkedList();
		}
		int i = paramViewGroup.getChildCount();
		for(int j = 0; j < i; ++j)
		{
			View localView = paramViewGroup.getChildAt(j);
			if(paramClass.isAssignableFrom(localView.getClass()))
			{
				((Collection) paramCollection).add(localView);
			}
			if(localView instanceof ViewGroup)
			{
				findChildrenOfType((ViewGroup)localView, paramClass, paramCollection);
			}
		}

		return paramCollection;
	}
	
	public static void showKeyboard()
	{
		WDFenetre localWDFenetre = WDAppelContexte.getContexte().getFenetreCourante();
		if((localWDFenetre == null) || (localWDFenetre.isInitialisee()))
		{
			setKeyboardVisible(true);
		}
		else
		{
			localWDFenetre.setAfficheClavierEnOuverture(true);
		}
	}
	
	public static void setLayoutPosition(View paramView, int paramInt1, int paramInt2)
	{
		WDLayoutParams localWDLayoutParams = (WDLayoutParams)paramView.getLayoutParams();
		if(localWDLayoutParams == null)
		{
			localWDLayoutParams = new WDLayoutParams(0, 0, 0, 0);
		}

		if((localWDLayoutParams.x != paramInt1) || (localWDLayoutParams.y != paramInt2))
		{
			localWDLayoutParams.x = paramInt1;
			localWDLayoutParams.y = paramInt2;
			paramView.setLayoutParams(localWDLayoutParams);
		}
	}

	public static void setLayoutBounds(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
	{
		WDLayoutParams localWDLayoutParams = (WDLayoutParams)paramView.getLayoutParams();
		if(localWDLayoutParams == null)
		{
			localWDLayoutParams = new WDLayoutParams(0, 0, 0, 0);
		}

		if((localWDLayoutParams.width != paramInt3) || (localWDLayoutParams.height != paramInt4) || (localWDLayoutParams.x != paramInt1) || (localWDLayoutParams.y != paramInt2))
		{
			localWDLayoutParams.x = paramInt1;
			localWDLayoutParams.y = paramInt2;
			localWDLayoutParams.width = paramInt3;
			localWDLayoutParams.height = paramInt4;
			paramView.setLayoutParams(localWDLayoutParams);
		}
	}
	
	public final static void computeOffsetBetweenViews(View paramView1, int[] paramArrayOfInt, View paramView2)
	{
		int[] arrayOfInt = new int[2];
		paramView1.getLocationInWindow(arrayOfInt);
		paramArrayOfInt[0] += arrayOfInt[0];
		paramArrayOfInt[1] += arrayOfInt[1];
		paramView2.getLocationInWindow(arrayOfInt);
		paramArrayOfInt[0] -= arrayOfInt[0];
		paramArrayOfInt[1] -= arrayOfInt[1];
	}

	public final static void applyTextColors(ViewGroup paramViewGroup, int paramInt1, int paramInt2)
	{
		if(paramViewGroup != null)
		{
			int i = paramViewGroup.getChildCount();
			for(int j = 0; j < i; ++j)
			{
				View localView = paramViewGroup.getChildAt(j);
				if(localView instanceof TextView)
				{
					applyTextColor((TextView)localView, paramInt1, paramInt2);
				}
				else
				{
					if(!(localView instanceof ViewGroup))
						continue;
					applyTextColors((ViewGroup)localView, paramInt1, paramInt2);
				}
			}
		}
	}

	public final static void setEnabledRecursive(ViewGroup paramViewGroup, boolean paramBoolean)
	{
		if(paramViewGroup != null)
		{
			int i = paramViewGroup.getChildCount();
			for(int j = 0; j < i; ++j)
			{
				View localView = paramViewGroup.getChildAt(j);
				if(localView instanceof TextView)
				{
					setEnabledState((TextView)localView, paramBoolean);
				}
				else
				{
					if(!(localView instanceof ViewGroup))
						continue;
					setEnabledRecursive((ViewGroup)localView, paramBoolean);
				}
			}
		}
	}
	
	public final static void setVerticalAlignment(TextView paramTextView, int paramInt)
	{
		int i = Gravity.TOP;
		switch(paramInt)
		{
			case 1:
				i = Gravity.CENTER_VERTICAL;
				break;
			case 2:
				i = Gravity.BOTTOM;
				break;
			default:
				i = Gravity.TOP;
				break;
		}

		paramTextView.setGravity((paramTextView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | (i & Gravity.VERTICAL_GRAVITY_MASK));
	}

	public final static void applyTextColor(TextView paramTextView, int paramInt1, int paramInt2)
	{
		if((paramTextView.isEnabled() && (paramInt1 == paramInt2)))
		{
			paramTextView.setTextColor(paramInt1);
		}
		else if(paramInt1 != paramInt2)
		{
			paramTextView.setTextColor(new TintColorStateList(paramInt1, paramInt2));
		}
		else
		{
			paramTextView.setTextColor(new TintColorStateList(paramInt1));
		}
	}

	public final static void setEnabledState(TextView paramTextView, boolean paramBoolean)
	{
		if(paramTextView.isEnabled() != paramBoolean)
		{
			ColorStateList localColorStateList = paramTextView.getTextColors();
			if(paramBoolean == false)
			{
				if(!(localColorStateList instanceof TintColorStateList))
				{
					paramTextView.setTextColor(new TintColorStateList(localColorStateList.getDefaultColor()));
				}

				int i = UiDimensions.ONE_DP;
				paramTextView.setShadowLayer(i, i, i, Color.WHITE);
			}
			else
			{
				paramTextView.setShadowLayer(0.0F, 0.0F, 0.0F, Color.TRANSPARENT);
			}

			paramTextView.setEnabled(paramBoolean);
		}
	}

	public final static void clearWindowDim(WDChamp paramWDChamp)
	{
		WDFenetre localWDFenetre = paramWDChamp.getFenetreMere();
		if((localWDFenetre != null) && (!localWDFenetre.isMaximisee()))
		{
			android.view.WindowManager.LayoutParams localLayoutParams = localWDFenetre.getActivite().getWindow().getAttributes();
			localLayoutParams.dimAmount = 0.0F;
			localWDFenetre.getActivite().getWindow().setAttributes(localLayoutParams);
		}
	}
	
	public final static void placeInContainer(VerticalScrollPanel paramVerticalScrollPanel, View paramView, int paramInt1, int paramInt2, boolean paramBoolean)
	{
		if((paramInt1 > paramInt2) && (paramBoolean))
		{
			// On va ajouter au containeur principal une barre de scroll horizontal
			// dedans on va placer le container secondaire
			View localView = paramVerticalScrollPanel.getChildAt(0); 
			if((localView == paramView) || (localView == null))
			{
				paramVerticalScrollPanel.removeAllViews();
				HorizontalScrollPanel localHorizontalPanel = new HorizontalScrollPanel(WDActivite.getActiviteCourante());
				localHorizontalPanel.addView(paramView);
				
				ScrollChangeListener localScrollChangeListener = paramVerticalScrollPanel.getScrollListener(); 
				if(localScrollChangeListener != null)
				{
					localHorizontalPanel.setScrollListener(localScrollChangeListener);
				}				
				
				paramVerticalScrollPanel.addView(localHorizontalPanel);
			}
			
			// On force la hauteur de la vue à être au moins celle du conteneur
			int j = getViewHeight(paramVerticalScrollPanel);
			if(getViewHeight(paramView) < j)
			{
				setViewSize(paramView, getViewWidth(paramView), j);
			}
		}
		else
		{
			int k = getViewHeight(paramView);
			int j = getViewHeight(paramVerticalScrollPanel);

			// On redimensionne la vue si sa largeur change ou si sa hauteur est trop petite
			if(((paramInt1 != paramInt2) || (k < j)))
			{
				setViewSize(paramView, paramInt2, k >= j ? k : j);
			}				
			
			View localView = paramVerticalScrollPanel.getChildAt(0);
			if (localView != paramView)
			{	
				if (localView != null)
				{
					ViewParent localParent = paramView.getParent();
					if ((localParent != null) && ((localParent instanceof ViewGroup)))
					{
						((ViewGroup)localParent).removeView(paramView);
					}
					paramVerticalScrollPanel.removeAllViews();
				}			
				paramVerticalScrollPanel.addView(paramView);
			}			
		}
	}
	
	private static final void setKeyboardVisible(boolean paramBoolean)
    {
        if (paramBoolean)
        {
            InputMethodManager localInputMethodManager = (InputMethodManager)WDAppManager.getContext().getSystemService(serviceName);
            localInputMethodManager.toggleSoftInput(0, 1);
        }
        else
        {
            Activity localActivity = WDActivite.getActiviteCourante();
            InputMethodManager localInputMethodManager = (InputMethodManager)localActivity.getSystemService(serviceName);
            View localView = localActivity.getWindow().getDecorView();
            if (localView != null)
            {
                localInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
            }
        }
    }
	
	public final static boolean isWithinCircle(int paramInt1, int paramInt2, View paramView)
	{
		int i = paramView.getWidth();
		int j = paramView.getHeight();
		return (int)(Math.sqrt(Math.pow(j / 2 - paramInt2, 2.0) + Math.pow(i / 2 - paramInt1, 2.0)) ) <= Math.min(i / 2, j / 2);
	}
	
	public final static int getVerticalAlignment(TextView paramTextView)
	{
		int i;
		switch(paramTextView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK)
		{
		case Gravity.BOTTOM:
			i = 2;
			break;
		case Gravity.CENTER_VERTICAL:
		case Gravity.CENTER:
			i = 1;
			break;
		default:// Gravity.TOP:
			i = 0;
			break;
		}

		return i;
	}
	
	public static void hideKeyboard()
	{
		WDFenetre localWDFenetre = WDAppelContexte.getContexte().getFenetreCourante();
		if((localWDFenetre == null) || (localWDFenetre.isInitialisee()))
		{

			WDContextInfo localContexteInfo = WDAppelContexte.getContexte().getContexteInfo();
			if((localContexteInfo != null) && ((localContexteInfo.getType() == 11) || (localContexteInfo.getType() == WDChamp.TRT_SELECTION)))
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
			localWDFenetre.setAfficheClavierEnOuverture(false);
		}
	}
	
	public static void setViewSize(View paramView, int paramInt1, int paramInt2)
	{
		ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
		if(localLayoutParams == null)
		{
			localLayoutParams = new WDLayoutParams(0, 0, 0, 0);
		}

		if((localLayoutParams.width != paramInt1) || (localLayoutParams.height != paramInt2))
		{
			localLayoutParams.width = paramInt1;
			localLayoutParams.height = paramInt2;
			paramView.setLayoutParams(localLayoutParams);
		}
	}

	public final static void setHorizontalAlignment(TextView paramTextView, int paramInt)
	{
		int i = Gravity.LEFT;
		switch(paramInt)
		{
			case 2:
				i = Gravity.RIGHT;
				break;
			case 1:
				i = Gravity.CENTER;
				break;
		}

		paramTextView.setGravity((paramTextView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | (i & Gravity.HORIZONTAL_GRAVITY_MASK));
	}
	
	public static boolean isPartiallyHidden(View paramView)
	{
		Rect localRect = new Rect();
		return !paramView.getGlobalVisibleRect(localRect) || localRect.width() < paramView.getWidth() || localRect.height() < paramView.getHeight();
	}
	
	public final static void requestFocusAndShowKeyboard(View paramView)
	{
		if((paramView.isFocusable()))
		{
			boolean isFtm = paramView.isFocusableInTouchMode();
			try
			{
				if(!isFtm)
				{
					paramView.setFocusableInTouchMode(true);
				}
				paramView.requestFocus();

				// Sur un champ de saisie on force l'affichage du clavier
				if((paramView instanceof EditText) && paramView.isEnabled())
				{
					EditText localEditText = (EditText)paramView;
					if(localEditText.onCheckIsTextEditor())
					{
						ViewUtils.showKeyboard();
					}
				}
			}
			finally
			{
				if(!isFtm)
				{
					paramView.setFocusableInTouchMode(false);
				}
			}
		}
	}

	public final static int getViewWidth(View paramView)
	{
		ViewGroup.LayoutParams paramsView = paramView.getLayoutParams();
		return paramsView != null && paramsView.width >= 0 ? paramsView.width : paramView.getMeasuredWidth();
	}	

	public static Handler getViewHandler(View paramView)
	{
	    Handler localHandler = null;
	    if(paramView != null)
	    {
	    	localHandler = paramView.getHandler();
	    }
	    
	    return (localHandler != null ? localHandler : new Handler());
	}	

	// Décodage des chaînes de caractères de la classe
	private final static String decodeChars(char[] paramArrayOfChar)
	{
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
