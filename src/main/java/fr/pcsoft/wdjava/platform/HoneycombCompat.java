package fr.pcsoft.wdjava.platform;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.core.exception.SourceException;

@SuppressWarnings("all")
public class HoneycombCompat extends GingerbreadCompat
{

	public static final int LAYER_TYPE_SOFTWARE=View.LAYER_TYPE_SOFTWARE;
	public static final int LAYER_TYPE_HARDWARE=View.LAYER_TYPE_HARDWARE;
	public static final int LAYER_TYPE_NONE=View.LAYER_TYPE_NONE;

	/**
	 * Method possibilité de définir si une fenêtre doit être fermée si l'utilisateur touche en dehors de la fenêtre
	 * 
	 * @param pFinish
	 */
	@Override
	public void setFinishOnTouchOutside(Activity pActivity,boolean pFinish)
	{
		pActivity.setFinishOnTouchOutside(pFinish);
	}

	/**
	 * Mutuable
	 */
	@Override
	public void setInMutable(BitmapFactory.Options options,boolean pMutuable)
		throws SourceException
	{
		options.inMutable=pMutuable;
	}

	/**
	 * Method exécutant une tâche de manière asynchrone
	 */
	@Override
	public <T> void executeTask(AsyncTask task,T... args)
	{
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,args);
	}

	/**
	 * Method activant le hardware pour l'accélération matérielle
	 */
	@Override
	public void enableHardwareLayer(View pView)
	{

		pView.setLayerType(LAYER_TYPE_HARDWARE,null);

	}

	/**
	 * Méthode destinée à désactiver l'accélération matérielle
	 */
	@Override
	public void disableHardwareLayer(View pView)
	{

		pView.setLayerType(LAYER_TYPE_SOFTWARE,null);

	}

	/**
	 * Permet de spécifier le type de calque de la vue
	 */
	@Override
	public void setLayerType(View pView,int pLayerType,Paint pPaint)
		throws SourceException
	{

		pView.setLayerType(pLayerType,pPaint);

	}

	/**
	 * Method permettant de retourner le type de calque de la vue
	 */
	@Override
	public int getLayerType(View pView)
		throws SourceException
	{
		return pView.getLayerType();
	}

	/**
	 * Method activant les transitions de layout de la vue
	 */
	@Override
	public void enableLayoutTransition(ViewGroup pView)
	{
		if (pView.getLayoutTransition()==null)
		{
			pView.setLayoutTransition(new LayoutTransition());// Nécessaire pour les animations
		}
	}

	/**
	 * Method désactivant les transitions de layout de la vue
	 */
	@Override
	public void disableLayoutTransition(ViewGroup pView)
	{
		pView.setLayoutTransition(null);
	}

}
