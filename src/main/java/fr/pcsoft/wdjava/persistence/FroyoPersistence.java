/*
 * Extends the preferences store so that every write, removal or full clear is followed by a
 * request to Android's backup service. The parent does all the storing; this class only adds the
 * notification after the parent has finished. The storage type it reports is derived from the mode
 * given at construction.
 */
package fr.pcsoft.wdjava.persistence;

import android.app.backup.BackupManager;
import android.content.Context;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Persistence in the preferences of the application that Android's backup service (Android 2.2,
 * Froyo, and later) saves: each change asks the service for a backup, so the values come back when
 * the application is installed again.
 */
class FroyoPersistence extends PreferencesPersistence
{
	/** 0: storage type 3, 1: storage type 4 (see {@link AbstractPersistence#create(int, Object)}). */
	private final int mode;

	/**
	 * The storage-type info is turned into text with String.valueOf before it reaches the parent,
	 * so a null arrives as "null".
	 */
	FroyoPersistence(Object storageTypeInfo, int mode)
	{
		super(String.valueOf(storageTypeInfo));
		this.mode = mode;
	}

	private void sauvegarder()
	{
		Context ctx = WDAppManager.getContext();
		// Without an application context no backup is requested, but the parent has already stored
		// the change.
		if (ctx != null)
			new BackupManager(ctx).dataChanged();
	}

	@Override
	public void writeEntry(String entryPath, String value)
	{
		super.writeEntry(entryPath, value);
		sauvegarder();
	}

	@Override
	public void writeValue(Champ champ, String value)
	{
		super.writeValue(champ, value);
		sauvegarder();
	}

	@Override
	public boolean removeEntry(String entryPath)
	{
		// The parent's result is kept and returned as is. The backup request is sent whether or
		// not anything was removed.
		boolean ok = super.removeEntry(entryPath);
		sauvegarder();
		return ok;
	}

	@Override
	public boolean clearAll()
	{
		boolean ok = super.clearAll();
		sauvegarder();
		return ok;
	}

	@Override
	public int getStorageType_()
	{
		return 3 + mode;
	}
}
