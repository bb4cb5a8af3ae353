package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.access.HfException;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;

/**
 * Native HF access: resolves the handle of a data (file, item, query) from its name in a catalog,
 * as {@link fr.pcsoft.wdjava.database.hf.access.HfHandle} does.
 */
public interface WDHF
{
	/**
	 * The handle of the data of that name in the catalog, or -1 when there is none.
	 */
	public long find(long catalog, String name) throws HfException, WDExceptionJNI;
}
