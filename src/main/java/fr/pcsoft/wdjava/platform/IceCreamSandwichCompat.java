package fr.pcsoft.wdjava.platform;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.lang.reflect.Method;

public class IceCreamSandwichCompat extends HoneycombCompat
{

	/**
	 * Libellés masqués utilisés pour les appels par introspection
	 */
	private static final String[] lookupNames={
												xorDecode(toCharBuffer("")),
												xorDecode(toCharBuffer("")),
												xorDecode(toCharBuffer("")),
	};

	/**
	 * Démasque un libellé par un XOR avec une clé tournante de 5 valeurs
	 */
	private static String xorDecode(char[] chars)
	{
		int length=chars.length;
		for (int i=0;length>i;i++)
		{
			char c=chars[i];
			int key;
			switch (i%5)
			{
				case 0:
					key=52;
					break;
				case 1:
					key=107;
					break;
				case 2:
					key=92;
					break;
				case 3:
					key=122;
					break;
				default:
					key=39;
					break;
			}
			chars[i]=(char)(key^c);
		}
		return new String(chars).intern();
	}

	/**
	 * Convertit le libellé masqué en tableau de caractères, le premier caractère d'un libellé court est démasqué
	 */
	private static char[] toCharBuffer(String s)
	{
		char[] chars=s.toCharArray();
		if (chars.length == 1)
		{
			chars[0]^=0x27;
		}
		return chars;
	}

	/**
	 * Retourne la dimension de l'affichage
	 */
	@Override
	public Point getDisplaySize(boolean pfondFenetreOnly)
	{
		Point resultat=new Point();
		Activity a=WDActivite.getActiviteCourante();
		if (a!=null)
		{
			Display d=a.getWindowManager().getDefaultDisplay();
			if (pfondFenetreOnly)
			{
				try
				{
					Method mFondFenetreX=Display.class.getMethod(lookupNames[1]);
					Method mFondFenetreY=Display.class.getMethod(lookupNames[0]);
					resultat.x=(Integer)mFondFenetreX.invoke(d);
					resultat.y=(Integer)mFondFenetreY.invoke(d);
				} catch (Exception e)
				{
					DebugLog.logException(lookupNames[2],e);
					resultat=super.getDisplaySize(pfondFenetreOnly);
				}
			} else
			{
				d.getSize(resultat);
			}
		}

		return resultat;
	}

	/**
	 * Indique si un composant peut être scroller en vertical
	 */
	@Override
	public final boolean canScrollVertically(View view,int pDirection)
	{
		return view.canScrollVertically(pDirection);
	}

	/**
	 * Activation du bouton Home <i>(Ancien mode)</i>
	 */
	@Override
	public void setHomeButtonEnabled(Activity pActivity,boolean pActive)
	{
		ActionBar actionBar=pActivity.getActionBar();
		if (actionBar!=null)
		{
			actionBar.setHomeButtonEnabled(pActive);
		}
	}

	/**
	 * Indique si un composant peut être scroller en horizontal
	 */
	@Override
	public final boolean canScrollHorizontally(View view,int direction)
	{
		return view.canScrollHorizontally(direction);
	}
}
