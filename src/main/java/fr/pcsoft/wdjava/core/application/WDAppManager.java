/*
 * Wraps the Android application context in static accessors. setContext stores a context, and
 * getContext chooses between it and the process's current application. Every other accessor
 * (resources, assets, preferences, folders) goes through getContext, so they all follow the same
 * choice, and isProtectedFile compares canonical paths with the private data folder.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.IOException;

/**
 * Access to the running Android application: its context, resources, assets and folders. The UI
 * sets the context when the first activity starts ({@link #setContext(Context)}); until then the
 * current application of the process is used.
 */
public final class WDAppManager {

	/**
	 * Volatile, so a context set on the UI thread is seen by other threads without locking.
	 */
	private static volatile Context contexte;

	private WDAppManager() {
	}

	/** Called by the UI with the context of the starting application or activity. */
	public static void setContext(Context context) {
		// The application context is kept when there is one, so the stored reference does not tie
		// up an activity after it ends; null clears it.
		contexte = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	/**
	 * The application context. A context kept from another application object than the running one
	 * (an earlier start in the same process, as tests do) gives way to the running application, so
	 * that its files folder is the one used.
	 */
	public static Context getContext() {
		Context c = contexte;
		Context app = ActivityThread.currentApplication();
		// Example: if an earlier start stored application A and the process now runs B, c is A and
		// app is B, so B is returned. When no current application is known, the stored one is
		// kept.
		if (c == null || (app != null && c != app)) {
			c = app;
		}
		return c;
	}

	public static Context getAppContext() {
		return getContext();
	}

	public static ApplicationInfo getAppInfo() {
		return getContext().getApplicationInfo();
	}

	public static Resources getResources() {
		return getContext().getResources();
	}

	public static Resources getAppResources() {
		return getResources();
	}

	public static AssetManager getAssets() {
		return getContext().getAssets();
	}

	public static ContentResolver getContentResolver() {
		return getContext().getContentResolver();
	}

	public static SharedPreferences getSharedPreferences(String nom) {
		return getContext().getSharedPreferences(nom, Context.MODE_PRIVATE);
	}

	/** The application's files folder: the folder of fRepExe(). */
	public static File getFilesDirectory() {
		return getContext().getFilesDir();
	}

	public static File getFilesDir() {
		return getFilesDirectory();
	}

	/** The folder the application works in (its files folder). */
	public static File getApplicationDirectory() {
		return getFilesDirectory();
	}

	/** The application's private data folder (parent of its files folder). */
	public static File getDataDirectory() {
		String dataDir = getAppInfo().dataDir;
		// When the application info gives no data folder, the parent of the files folder is used
		// instead.
		return dataDir != null ? new File(dataDir) : getFilesDirectory().getParentFile();
	}

	/** True for a file inside the application's private data, which other applications cannot read. */
	public static boolean isProtectedFile(File fichier) {
		if (fichier == null) {
			return false;
		}
		try {
			String chemin = fichier.getCanonicalPath();
			String prive = getDataDirectory().getCanonicalPath();
			// Canonical paths resolve ".." and links before the comparison; appending the
			// separator keeps a sibling such as /data/x2 from matching the folder /data/x.
			return chemin.equals(prive) || chemin.startsWith(prive + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/** True when no activity of the application is in the foreground. */
	public static boolean isInBackground() {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(info);
		// Larger importance values mean a less visible process, so anything above
		// IMPORTANCE_FOREGROUND counts as background.
		return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
	}
}
