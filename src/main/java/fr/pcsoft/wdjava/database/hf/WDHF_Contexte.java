/*
 * Gives data-file lookups one entry over the current engine. findFile returns only sources already
 * open, and resolveFile opens one only when the schema has a table of that name. getFile tries the
 * first, then the second. Each call goes through WDHFMoteur.get(), so lookups follow a change of
 * files folder.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * The HF context of the program: the data files it uses and the folder of its data, as the field
 * references and the embedded database driver reach them.
 */
public final class WDHF_Contexte
{
	private static final WDHF_Contexte instance = new WDHF_Contexte();

	private WDHF_Contexte()
	{
	}

	public static WDHF_Contexte getInstance()
	{
		return instance;
	}

	/** The data file of that name that the program already uses, or null. */
	public DbFile findFile(String name)
	{
		if (name == null)
			return null;
		WDSourceHF source = WDHFMoteur.get().getSourceOuverte(name);
		// An open query or other source that is no DbFile gives null.
		return source instanceof DbFile ? (DbFile) source : null;
	}

	/** The data file of that name described in the analysis (opened for the program), or null. */
	public DbFile resolveFile(String name)
	{
		if (name == null)
			return null;
		WDHFMoteur moteur = WDHFMoteur.get();
		// Checking the schema first keeps getSource from building a query or raising an error for
		// a name that is no table.
		if (moteur.getSchema().getTable(name) == null)
			return null;
		WDSourceHF source = moteur.getSource(name);
		return source instanceof DbFile ? (DbFile) source : null;
	}

	/**
	 * The data file of that name (in use or described in the analysis).
	 *
	 * @param raiseError true to raise a WL error when there is none
	 */
	public DbFile getFile(String name, boolean raiseError)
	{
		DbFile file = findFile(name);
		if (file == null)
			file = resolveFile(name);
		// With raiseError false, an unknown name just returns null.
		if (file == null && raiseError)
			WDErreurManager.raiseError("The data file <" + name + "> is unknown.");
		return file;
	}

	/** Path of the folder of the data files. */
	public String getDataDirectory()
	{
		return WDAppManager.getFilesDirectory().getPath();
	}
}
