/*
 * Declares the contract that every storage kind follows: plain entries addressed by a path string,
 * the values of controls, and the layout of windows and columns, written as formats, flags and
 * property sets. Values travel as strings, and the layout readers return arrays of WDEntier. Each
 * implementation reports its kind through getStorageType_. FroyoPersistence shows the usual
 * layering: a preferences store whose writes, removals and clears are each followed by a backup
 * request.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Where the persistent controls keep their values and the windows, columns and controls their
 * layout from one run to the next (preferences, an INI file, ...): entries by path, the values of
 * controls, and the size, format and flags of windows and columns.
 */
public interface Persistence
{
	/** Kind of storage (see {@link AbstractPersistence#create(int, Object)}). */
	public int getStorageType_();

	/** Separator of the parts of an entry path. */
	public String getSeparator();

	/** Splits an entry path into its node and its key. */
	public String[] splitKey(String key);

	public String readEntry(String entryPath);

	/**
	 * In FroyoPersistence every call is followed by a backup request, whatever it changed.
	 */
	public void writeEntry(String entryPath, String value);

	/**
	 * Returns whether the removal succeeded. FroyoPersistence passes the parent's result through
	 * unchanged and requests a backup in either case.
	 */
	public boolean removeEntry(String entryPath);

	/** Deletes every entry. */
	public boolean clearAll();

	/** Name of the node of an element. */
	public String getNodeName(UIElement node);

	/** Prefix of the names of the nodes under an element. */
	public String getNodePrefix(UIElement node);

	/** Path of the node of a control, under the controls that contain it. */
	public String buildPath(String nodeName, Champ champ, String basePath);

	/** Gets a control ready: its stored value is read back when asked. */
	public void prepare(Champ champ, boolean doRestore);

	public void attachWindow(WDFenetre win);

	public String readValue(Champ champ);

	public void writeValue(Champ champ, String value);

	/**
	 * Gives the stored value of a control as a WDEntier rather than the string that readValue
	 * returns.
	 */
	public WDEntier readInteger(Champ champ);

	public WDEntier[] readFieldInfo();

	public WDEntier[] readWindowInfo(WDFenetre win);

	public WDEntier[] readColumnInfo(UIElement col);

	public void writeFormat(String key, String face, String tailleEnPixel, String style, String formatNumerique);

	public void writeFlags(String key, String labelCalc, boolean isTriable, boolean isMd5, boolean isLieCol, boolean isFen);

	public void writeProperties(String key, String face, String tailleEnLargeurReelle, String tailleEnLigne,
			String tailleEnPixelCol, String style, String formatNumerique, String checksum, boolean isAllProperties);

	public void release();
}
