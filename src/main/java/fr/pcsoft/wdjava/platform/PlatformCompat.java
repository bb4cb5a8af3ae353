package fr.pcsoft.wdjava.platform;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.AbsSeekBar;
import android.widget.SeekBar;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.SourceException;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.core.util.DeviceInfo;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressWarnings("all")
public class PlatformCompat
{
	/**
	 * Libellés masqués utilisés pour les appels par introspection
	 */
	private static final String[] lookupNames={xorDecode(toCharBuffer("")),
												xorDecode(toCharBuffer("")),
												xorDecode(toCharBuffer("")),
												xorDecode(toCharBuffer("")),
												xorDecode(toCharBuffer("")),
												xorDecode(toCharBuffer("")),
												xorDecode(toCharBuffer(""))
	};
												
	private static PlatformCompat instance=null;

	protected PlatformCompat()
	{
		super();
	}
	/**
	 * Méthode retournant l'instance pour la compatibilité native
	 * @return
	 */
	public static final PlatformCompat getInstance() 
	{
		if (instance==null) {
			int sdk=DeviceInfo.getSdkVersion();
			if (sdk>=AndroidVersion.LOLLIPOP.getNumero()) {
				instance=new LollipopCompat();
			} else 
			if (sdk>=AndroidVersion.JELLY_BEAN_MR1.getNumero()) {
				instance=new JellyBeanMr1Compat();
			} else 
			if (sdk>=AndroidVersion.JELLY_BEAN.getNumero()) {
				instance=new JellyBeanCompat();
			} else 
			if (sdk>=AndroidVersion.ICE_CREAM_SANDWICH.getNumero()){
				instance=new IceCreamSandwichCompat();
			} else {
				if (sdk>=AndroidVersion.HONEYCOMB.getNumero()) {
					instance=new HoneycombCompat();
				} else {
					if (sdk>=AndroidVersion.GINGERBREAD.getNumero()) {
						instance=new GingerbreadCompat();
					} else
					if (sdk>=AndroidVersion.FROYO.getNumero()) {
						instance=new FroyoCompat();
					} else
					if (sdk>=AndroidVersion.ECLAIR.getNumero()){
						instance=new EclairCompat();
					} else {
						instance=new PlatformCompat();
					}
				}
			}
		}
		return instance;
		
	}

	/**
	 * Démasque un libellé par un XOR avec une clé tournante de 5 valeurs
	 */
	private static String xorDecode(char[] chars)
	{
		int length=chars.length;
		for (int i=0;length>i;i++) {
			char c=chars[i];
			int key;
			switch (i%5) {
				case 0:
					key=79;
					break;
				case 1:
					key=119;
					break;
				case 2:
					key=36;
					break;
				case 3:
					key=4;
					break;
				default:
					key=26;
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
		if (chars.length == 1) {
			chars[0]^=0x1a;
		}
		return chars;
	}

	/**
	 * Retourne l'eventMode
	 */
	public int getEventMode(MotionEvent currentEvent) {
		return 1;
	}

	/**
	 * Method obtention de la taille par défaut de l'affichage
	 */
	public Point getDisplaySize(boolean pfondFenetreOnly) 
	{
		Point resultat=new Point();
		
		Activity a=WDActivite.getActiviteCourante();
		if (a!=null)
		{
			DisplayMetrics dm=new DisplayMetrics();
			a.getWindowManager().getDefaultDisplay().getMetrics(dm);
			resultat.x=dm.widthPixels;
			resultat.y=dm.heightPixels;
		}
		return resultat;
	}

	/**
	 * Méthode destinée à retourné un objet drawable intialisé à partir de son ConstantState
	 * @param constantState
	 * @return
	 */
	public Drawable createDrawable(Drawable.ConstantState constantState, Resources pParent) {
		// Cette méthode permet de créer un Drawable à partir de son constantState
		return constantState.newDrawable();
	}
	/**
	 * Method permettant d'obtenir le thumb d'un objet SeekBar
	 * @param seekBar
	 * @return
	 */
	public Drawable getSeekBarThumb(SeekBar seekBar){
		Drawable dThumb=null;
		try {
			Field f=AbsSeekBar.class.getDeclaredField(lookupNames[3]);
			f.setAccessible(true);
			dThumb=(Drawable) f.get(seekBar);
		} catch (Exception e) {
			DebugLog.logException(lookupNames[2],e);
		}
		return dThumb;
	}
	/**
	 * Method retournant le chemin du répertoire du cache externe pour l'application si possible
	 * @param context
	 * @return
	 */
	public File getCacheDirectory(Context context){
		// Cette méthode est spécifique à FROYO
		return null;
	}
	/**
	 * Method permettant d'obtenir le chemin du répertoire des librairies natives de l'application
	 * @return
	 */
	public String getNativeLibraryDir() throws SourceException{
		throw new SourceException(AndroidVersion.GINGERBREAD);
	}
	/**
	 * Method permettant de mettre à plat la fenêtre de déroulement sous LOLLIPOP
	 */
	public void flattenWindow(Activity pActivity) {
		// Cette méthode ne peut fonctionner que sous LOLLLIPOP
	}
	/**
	 * Method possibilité de définir si une fenêtre doit être fermée si l'utilisateur touche en dehors de la fenêtre
	 * @param pFinish
	 */
	public void setFinishOnTouchOutside(Activity pActivity,boolean pFinish) {
		// Cette méthode n'est disponible que sous HONEYCOMB
	}
	/**
	 * Method permettant de supprimer la notification du mode "Service au premier plan"
	 * @param pService
	 * @param pDebugId
	 */
	public void cancelForegroundNotification(Service pService, int pDebugId) {
		try {
			Method mStop=Service.class.getMethod(lookupNames[4], boolean.class);
			mStop.invoke(pService,false);
		} catch (Exception e) {
			DebugLog.logException(lookupNames[5],e);
			return;
		}		
		
		NotificationManager nManager = (NotificationManager) WDAppManager.getContext().getSystemService(lookupNames[6]);
		if (nManager != null) {
			try {
				nManager.cancel(pDebugId);
			} finally {
			}
		}
	}
	/**
	 * Method permettant de passer le service en mode "Service au premier plan"
	 * @param pService
	 * @param pDebugId
	 * @param pNtf
	 */
	public void startForegroundNotification(Service pService,int pDebugId,Notification pNtf) {
		try {
			Method mStop=Service.class.getMethod(lookupNames[4], boolean.class);
			mStop.invoke(pService,true);
		} catch (Exception e) {
			DebugLog.logException(lookupNames[5],e);
			return;
		}

		NotificationManager nManager = (NotificationManager) WDAppManager.getContext().getSystemService(lookupNames[6]);
		if (nManager != null) {
			try {
				pNtf.flags|=Notification.FLAG_NO_CLEAR;
				nManager.notify(pDebugId,pNtf);
			} finally {
			}
		}		
	}
	/**
	 * Indique l'état de la variable inMutable
	 * @param options
	 * @param mutable
	 * @throws SourceException
	 */
	public void setInMutable(BitmapFactory.Options options, boolean mutable) throws SourceException{
		throw new SourceException(AndroidVersion.HONEYCOMB);
	}
	/**
	 * Méthode permettant de modifier les paramètres d'encodages en fonction du niveau de qualité demandé
	 * @param mediaRecorder
	 * @param hq
	 */
	public void setRecorderProfile(android.media.MediaRecorder mediaRecorder, boolean hq){
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
		mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
	}
	/**
	 * 
	 * Method exécutant une tâche de manière asynchrone
	 * @param <T>
	 * @param task
	 * @param args
	 */
	public <T> void executeTask(AsyncTask task,T... args) {
		task.execute(args);
	}
	/**
	 * Method activant l'utilisation le hardware pour l'accélération matérielle
	 * @param view
	 */
	public void enableHardwareLayer(View view) {
		
	}

	/**
	 * Method imposant un layout type à la vue
	 * @param view
	 */
	public void setLayerType(View view,int layerType,Paint paint) throws SourceException{
		throw new SourceException(AndroidVersion.HONEYCOMB);
	}
	public void setToolbarNavigationIcon(View pToolbar,Drawable pDrawable){
		
	}
	/**
	 * Method activant les transitions de layout de la vue
	 * @param viewGroup
	 */
	public void enableLayoutTransition(ViewGroup viewGroup) {
		
	}

	/**
	 * Method activant le plugin
	 * @param ws
	 * @param pActive
	 */
	public void setPluginEnabled(WebSettings ws, boolean pActive) {
		try {
			Method mSetEnabled=WebSettings.class.getMethod(lookupNames[1], boolean.class);
			mSetEnabled.invoke(ws,pActive);
		} catch (Exception e) {
			DebugLog.logException(lookupNames[0],e);
		}		
	}
	/**
	 * Indique si le composant peut être déplacé dans le sens vertical
	 * @param view
	 * @param direction
	 * @return
	 */
	public boolean canScrollVertically(View view,int direction){
		return false;
	}
	/**
	 * Activation du bouton home de l'action bar
	 * @param pFiche
	 * @return
	 */
	public void setHomeButtonEnabled(Activity pFiche,boolean pActive){
		
	}
	/**
	 * Méthode destinée à désactiver l'accélération matérielle pour la vue fournie
	 * @param view
	 */
	public void disableHardwareLayer(View view) {
		
	}
	/**
	 * Method désactivant les transitions de layout de la vue
	 * @param viewGroup
	 */
	public void disableLayoutTransition(ViewGroup viewGroup) {
		
	}
	/**
	 * Indique si un composant scroll en horizontal
	 * @param view
	 * @param direction
	 * @return
	 */
	public boolean canScrollHorizontally(View view, int direction) {
		return false;
	}
	/**
	 * Method retournant le type de layoutà la vue
	 * @param view
	 */
	public int getLayerType(View view) throws SourceException{
		throw new SourceException(AndroidVersion.HONEYCOMB);
	}
}
