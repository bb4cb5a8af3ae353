package fr.pcsoft.wdjava.platform;

import android.content.pm.ApplicationInfo;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.exception.SourceException;

public class GingerbreadCompat extends FroyoCompat
{

	/**
	 * Method permettant d'obtenir le chemin du répertoire des librairies natives de l'application
	 * 
	 * @return
	 */
	@Override
	public String getNativeLibraryDir()
		throws SourceException
	{
		ApplicationInfo ai=WDAppManager.getContext().getApplicationInfo();
		return ai!=null?ai.nativeLibraryDir:"";
	}

}
