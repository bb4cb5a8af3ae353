package fr.pcsoft.wdjava.platform;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * Classe propre à la plateforme JellyBeanMr1
 */
public class JellyBeanMr1Compat extends JellyBeanCompat
{
	/**
	 * Method obtention de la taille par défaut de l'affichage
	 */
	@Override
	public Point getDisplaySize(boolean pfondFenetreOnly)
	{
		Point resultat=null;
		if (pfondFenetreOnly)
		{
			resultat=new Point();
			Activity a=WDActivite.getActiviteCourante();
			if (a!=null)
			{
				Display d=a.getWindowManager().getDefaultDisplay();
				d.getRealSize(resultat);
			}
		} else
		{
			resultat=super.getDisplaySize(pfondFenetreOnly);
		}
		return resultat;
	}
}
