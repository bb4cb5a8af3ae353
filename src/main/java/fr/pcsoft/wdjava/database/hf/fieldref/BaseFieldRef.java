/*
 * Holds a table and column pair naming one column of a database file, and resolves it through the
 * WDHF_Contexte singleton on each call rather than keeping the file. Names parsed from a path or
 * passed to the setters are lowercased and normalized, while the two-argument constructor stores
 * them as given. findTable feeds getField, which in turn feeds getValue and getTargetField. The
 * setters recompute the availability flag and clear any explicit display name, so getDisplayName
 * falls back to buildKey. Subclasses override getLinkTable, getColumnName and buildKey to follow
 * joins.
 */
package fr.pcsoft.wdjava.database.hf.fieldref;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.DbFile;
import fr.pcsoft.wdjava.database.hf.DbTable;
import fr.pcsoft.wdjava.database.hf.DbValue;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

public class BaseFieldRef
  implements FieldRef
{
	/**
	 * Built once at class load and used by the path constructor to split the table from the
	 * column.
	 */
	private static final String	separator = decrypt(toCharKey(""));
	/**
	 * Shared value that getValue, here and in subclasses, returns whenever no column or matching
	 * row is found.
	 */
	protected static final WDChaine emptyValue = new WDChaine(decrypt(toCharKey("")));
	protected String						tableName		= null,
											columnName	= null;
	protected String	displayName;
	private boolean available = true;

	public BaseFieldRef()
	{}
	
	public BaseFieldRef(String path)
	{
		if (path!=null)
		{
			// Only a path with at least two pieces sets the names, and anything after the second
			// piece is ignored; a shorter or null path leaves both names null.
			final String[] parts = path.split(separator);
			if (parts.length > 1)
			{
				tableName = StringUtils.normalize(parts[0].toLowerCase());
				columnName = StringUtils.normalize(parts[1].toLowerCase());
			}
		}
	}

	public BaseFieldRef(String table, String column)
	{
		tableName = table;
		columnName = column;
	}

	/**
	 * XORs the character of a one-character string with a constant so that decrypt restores it;
	 * strings of any other length pass through unchanged.
	 */
	private static char[] toCharKey(String str)
	{
		final char[] toReturn = str.toCharArray();
		if (toReturn.length == 1)
			toReturn[0]^=57; 
		return toReturn;
	}

	// Décode une chaîne chiffrée par XOR
	private static String decrypt(char[] tab)
	{
		// Each character is XORed in place on the passed array with one of five keys, picked by
		// its index modulo 5; the result is interned so equal strings share one instance.
		for(int i=0,l=tab.length;l>i;i++)
		{
			char e=tab[i];
			switch(i%5)
			{
			case	0:
				e^=67;
				break;
			case	1:
				e^=95;
				break;
			case	2:
				e^=50;
				break;
			case	3:
				e^=48;
				break;				
			case	4:
			default :
				e^=57;
			}
			tab[i]=e;				
		}
		return new String(tab).intern();
	}	
	
	@Override
	public String getColumnName()
	{
		return columnName;
	}

	@Override
	public void setTableName(String table)
	{
		tableName = StringUtils.normalize(table.toLowerCase());
		// Availability follows whether the new table resolves right now, and clearing displayName
		// makes getDisplayName rebuild the key from the new name.
		setAvailable(findTable() != null);
		displayName = null;
	}

	@Override
	public void setAvailable(boolean available)
	{
		this.available = available;
	}

	@Override
	public final DbTable findTable()
	{
		// Looks first among the context's known files, then asks the context to resolve the name;
		// a name that neither step finds yields null.
		DbFile file = WDHF_Contexte.getInstance().findFile(tableName);
		if (file == null)
		{
			file = WDHF_Contexte.getInstance().resolveFile(tableName);
			if (file == null)
				file = null;
		}
		return file;
	}

	@Override
	public void setColumnName(String column)
	{
		columnName = StringUtils.normalize(column.toLowerCase());
		final DbFile linkTable = (DbFile) getLinkTable();
		// Availability is checked against getLinkTable, which subclasses redirect to the joined
		// table.
		setAvailable(linkTable != null && linkTable.getColumn(column) != null);
		displayName = null;
	}

	@Override
	public WDObjet getValue()
	{
		WDObjet value = null;
		DbValue field = getField();
		if (field == null)
			value = emptyValue;
		else
			value = ((WDObjet) field).getValeur();
		return value;
	}

	@Override
	public boolean isCompatible(String tableCode)
	{
		boolean compatible = false;
		// A null or empty code is never compatible; otherwise the named file's name is compared
		// with this reference's table name through StringUtils.compare.
		if (tableCode != null && !tableCode.equals(""))
		{
			final DbFile f = WDHF_Contexte.getInstance().getFile(tableCode,
					false);
			if (f != null)
			{
				final String name = f.getName();
				if (StringUtils.compare(name, getTableName(), 20) == 0)
					compatible = true;
			}
		}
		return compatible;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	@Override
	public boolean isCompound()
	{
		return false;
	}

	@Override
	public DbValue getTargetField()
	{
		return getField();
	}

	@Override
	public final String getTableName()
	{
		return tableName;
	}

	@Override
	public DbValue getField()
	{
		DbValue f = null;
		final DbFile t = (DbFile) findTable();
		if (t != null)
			f = t.getColumn(columnName);
		return f;
	}

	@Override
	public boolean isAvailable()
	{
		return available;
	}

	@Override
	public String getDisplayName()
	{
		// An explicit name set through setDisplayName wins until a setter or reset clears it.
		return displayName != null ? displayName : buildKey();
	}

	@Override
	public void reset()
	{
		tableName = null;
		columnName = null;
		displayName = null;
	}

	
	/**
	 * Fournit la table contenant le champ.
	 * <p>
	 *
	 * @return la table contenant le champ.
	 */
	public DbTable getLinkTable()
	{
		return findTable();
	}

	protected String buildKey()
	{
		final StringBuffer sb = new StringBuffer(String.valueOf(tableName));
		sb.append("").append(columnName);
		return sb.toString();
	}
}
