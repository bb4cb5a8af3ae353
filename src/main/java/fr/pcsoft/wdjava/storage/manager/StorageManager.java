/*
 * Holds one shared instance that resolves the application's files folder on external storage. When
 * that storage cannot be used, it reports a WL error through WDErreurManager instead of returning
 * a path.
 */
package fr.pcsoft.wdjava.storage.manager;

import android.content.Context;
import android.os.Environment;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.io.File;

/**
 * The storage of the application's own files on the shared (external) storage of the device.
 */
public final class StorageManager
{
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static final StorageManager instance = new StorageManager();

	private StorageManager()
	{
	}

	public static StorageManager getInstance()
	{
		return instance;
	}

	/**
	 * Path of the application's folder on the shared storage; a WL error when that storage is not
	 * mounted.
	 */
	public String getStoragePath()
	{
		Context ctx = WDAppManager.getContext();
		File dossier = null;
		// Needs both a mounted storage and a context. If either is missing, or getExternalFilesDir
		// gives null, the folder stays null and the code falls to the error below.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && ctx != null)
			dossier = ctx.getExternalFilesDir(null);
		if (dossier == null)
		{
			WDErreurManager.raiseError("The shared storage of the device is not available.");
			// If raiseError returns, the caller gets null and must check for it.
			return null;
		}
		return dossier.getPath();
	}
}
