package fr.pcsoft.wdjava.platform;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Toolbar;

public class LollipopCompat extends JellyBeanMr1Compat
{
	/**
	 * Mise à plat de la fenêtre
	 */
	@Override
	public void flattenWindow(Activity pActivity)
	{
		Window w=pActivity.getWindow();
		View v=w!=null?w.getDecorView():null;
		if (v!=null)
		{
			v.setElevation(0);
			v.setZ(0);
			v.setClipToOutline(false);
		}
	}

	/**
	 * Paramètre l'icone de navigation d'une barre de d'action
	 */
	@Override
	public void setToolbarNavigationIcon(View pToolbar,Drawable pDrawable)
	{
		if (pToolbar instanceof Toolbar)
		{
			((Toolbar)pToolbar).setNavigationIcon(pDrawable);
		}
	}
}
