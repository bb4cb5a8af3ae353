package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Map;

/**
 * An HF data file: its items (by name, in the order of the file), its name as the SQL of a
 * back-end writes it, and the reads that the field references make on it (search on a key, found
 * state, saved position).
 */
public interface DbFile extends DbTable
{
	/** The item of that name (case- and accent-insensitive), or null. */
	public DbValue getColumn(String name);

	/** The items of the file, by name, in the order of the file. */
	public Map<String, Column> getColumns();

	/** Logical name of the file. */
	public String getName();

	/** The name of the file in the SQL of that back-end (quoted by it when asked). */
	public String getSqlName(boolean quoted, SyntaxProvider syntax);

	/** The name of the file in the SQL of that driver (quoted by it when asked). */
	public String getSqlName(boolean quoted, DatabaseDriver driver);

	/** The table name written in the statements of that back-end. */
	public String getSqlTableName(boolean quoted, SyntaxProvider syntax);

	/** True when an item of the file is a unique key. */
	public boolean hasPrimaryKey();

	/** True when the last read reached a record. */
	public boolean isFound();

	/** Saves the current record and browse of the file; {@link WDHF_Manager#restorePosition(int, int)} restores them. */
	public int savePosition(Column key);

	/**
	 * Reads the first record whose key equals the value.
	 *
	 * @param key the search key
	 * @param value the value searched
	 * @param exact true for an exact-match search
	 * @param first true to read the first matching record
	 * @param options search options
	 * @return true when the search ran (see {@link #isFound()})
	 */
	public boolean search(Column key, WDObjet value, boolean exact, boolean first, long options);
}
