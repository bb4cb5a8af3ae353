package fr.pcsoft.wdjava.platform;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.webkit.WebSettings;

import java.io.File;

public  class FroyoCompat extends EclairCompat
{
	/**
	 * Method retournant le chemin du répertoire du cache externe pour l'application si possible
	 * @param context
	 * @return
	 */
	@Override
	public File getCacheDirectory(Context context){
		// Cette méthode est spécifique à FROYO
		return context.getExternalCacheDir();
	}	
	/**
	 * Méthode permettant de modifier les paramètres d'encodages en fonction du niveau de qualité demandé
	 * @param mediaRecorder
	 * @param hq
	 */
	@Override
	public void setRecorderProfile(android.media.MediaRecorder mediaRecorder, boolean hq){
		mediaRecorder.setProfile(CamcorderProfile.get(hq?CamcorderProfile.QUALITY_HIGH:CamcorderProfile.QUALITY_LOW));
	}	
	/**
	 * Method activant le plugin
	 */
	@Override
	public void setPluginEnabled(WebSettings pWS, boolean pActive) {
		pWS.setPluginState(pActive?WebSettings.PluginState.ON:WebSettings.PluginState.OFF);
	}	
}
