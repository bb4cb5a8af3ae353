/*
 * Describes an HF item to the SQL back-ends: AbstractDatabase and DatabaseDriver read its type
 * code, index, key flags and SQL name to write column types, index statements and value literals,
 * and read its current value through getValeur. The two getSqlName overloads let each kind of
 * back-end quote the name its own way.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Map;

/**
 * An item of an HF data file: its description (HF type code, size, position in the file, key
 * kind) as the SQL back-ends write it, and its value in the current record.
 */
public interface Column extends DbValue
{
	/** HF type codes that the back-ends convert (text, 4- and 8-byte integers, real, currency, boolean, time, date, date-time, binary). */
	public static final int TYPE_TEXTE = 2;
	/**
	 * AbstractDatabase.typeSQL and formatValue switch on these exact values, so changing a code
	 * changes the SQL type and literal form chosen for it.
	 */
	public static final int TYPE_ENTIER = 5;
	public static final int TYPE_REEL = 7;
	public static final int TYPE_HEURE = 11;
	public static final int TYPE_DATE = 14;
	public static final int TYPE_MONETAIRE = 17;
	public static final int TYPE_ENTIER8 = 24;
	public static final int TYPE_BINAIRE = 30;
	public static final int TYPE_DATEHEURE = 34;
	public static final int TYPE_BOOLEEN = 36;

	/** Key kinds of {@link #getKeyType()}: not a key, unique key, key with duplicates. */
	public static final int CLE_AUCUNE = 0;
	public static final int CLE_UNIQUE = 1;
	public static final int CLE_AVEC_DOUBLONS = 2;

	/** Name of the item. */
	public String getName();

	/** The default value declared for the item, or null. */
	public Object getDefaultValue();

	/** Position of the item in the file (0 for the first). */
	public int getIndex();

	/** The items of a composite key, by name. */
	public Map<String, Column> getKeyComponents();

	/** {@link #CLE_AUCUNE}, {@link #CLE_UNIQUE} or {@link #CLE_AVEC_DOUBLONS}. */
	public int getKeyType();

	/** Size of the item (characters of a text, 0 when not fixed). */
	public int getSize();

	/** The name of the item in the SQL of that back-end (quoted by it when asked). */
	public String getSqlName(boolean quoted, SyntaxProvider syntax);

	/** The name of the item in the SQL of that driver (quoted by it when asked). */
	public String getSqlName(boolean quoted, DatabaseDriver driver);

	/** HF type code (TYPE_*). */
	public int getType();

	/** The value of the item in the current record. */
	public WDObjet getValeur();

	/**
	 * AbstractDatabase.isIdentityColumn returns this flag by default.
	 */
	public boolean isAutoIncrement();

	public boolean isCompositeKey();

	/** True when the item is a unique key. */
	public boolean isIdentifier();

	/** True when the item is a key (unique or with duplicates). */
	public boolean isIndexed();

	public boolean isNullable();

	/**
	 * Virtual items are skipped by buildColumnNames and get no index statement.
	 */
	public boolean isOptional();

	/** True when the item has no column in the table (a composite key). */
	public boolean isVirtual();
}
