/*
 * Static builders of SQLite statement text and bound values, with no state of their own. Names go
 * through quoteName, and optional clauses are appended only when they are not blank. The table
 * builders read each Column's type, identifier, nullability, index and virtual flags from the
 * DbFile. toSqlValue unwraps a WDObjet according to the item's HF type code.
 */
package fr.pcsoft.wdjava.database.hf.sqlite;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.AbstractDatabase;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DbFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQL syntax of SQLite for {@link SQLiteDriver}: quoted names, SELECT statements with a limit
 * or a page, table and column definitions of the HF files, and the values SQLite binds for an
 * item of an HF type.
 */
public final class SQLiteSyntax
{
	private SQLiteSyntax()
	{
	}

	/** The name as an SQLite identifier (between double quotes, inner quotes doubled). */
	public static String quoteName(String name)
	{
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	/**
	 * The JDBC URL of an SQLite database file: the file is local, so the address, port, options and
	 * timeout play no part.
	 */
	public static String buildUrl(String address, String port, String databaseFile, String options, int timeout)
	{
		return "jdbc:sqlite:" + databaseFile;
	}

	/** SELECT columns FROM table [WHERE ...] [ORDER BY ...] [LIMIT n when n > 0]. */
	public static String selectQuery(String columns, String table, String where, String orderBy, int limit)
	{
		// where and orderBy are appended as given after their keyword; a null or blank one is left
		// out.
		StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ").append(table);
		clause(sql, " WHERE ", where);
		clause(sql, " ORDER BY ", orderBy);
		// A limit of 0 or less writes no LIMIT at all.
		if (limit > 0)
			sql.append(" LIMIT ").append(limit);
		return sql.toString();
	}

	/** SELECT [DISTINCT] columns FROM table [WHERE] [GROUP BY] [ORDER BY] LIMIT count OFFSET offset. */
	public static String pagedSelectQuery(String columns, String table, String where, String orderBy, long offset,
			long count, String groupBy, boolean distinct)
	{
		StringBuilder sql = new StringBuilder("SELECT ");
		if (distinct)
			sql.append("DISTINCT ");
		sql.append(columns).append(" FROM ").append(table);
		clause(sql, " WHERE ", where);
		clause(sql, " GROUP BY ", groupBy);
		clause(sql, " ORDER BY ", orderBy);
		// A negative count is written as LIMIT -1, which SQLite reads as no limit. LIMIT is always
		// present so that OFFSET, which SQLite accepts only after LIMIT, can follow. Example:
		// offset 20 and count 10 give LIMIT 10 OFFSET 20.
		sql.append(" LIMIT ").append(count < 0 ? -1 : count);
		if (offset > 0)
			sql.append(" OFFSET ").append(offset);
		return sql.toString();
	}

	private static void clause(StringBuilder sql, String mot, String texte)
	{
		// Text made only of spaces counts as absent, so no dangling keyword is written.
		if (texte != null && texte.trim().length() > 0)
			sql.append(mot).append(texte);
	}

	/** The column of an item: its quoted name, its SQLite type, NOT NULL and UNIQUE as the item asks. */
	public static String columnDefinition(DbFile table, Column column)
	{
		StringBuilder sql = new StringBuilder(quoteName(column.getName())).append(' ').append(AbstractDatabase.typeSQL(column.getType()));
		// An identifier item gets UNIQUE and never NOT NULL; other items get NOT NULL when they
		// are not nullable.
		if (column.isIdentifier())
			sql.append(" UNIQUE");
		else if (!column.isNullable())
			sql.append(" NOT NULL");
		return sql.toString();
	}

	/** CREATE TABLE of the file (its real items), then the index of each key item that is not unique. */
	public static String[] createTableQueries(DbFile table)
	{
		List<String> queries = new ArrayList<>();
		// IF NOT EXISTS lets these statements run again on an existing database.
		StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quoteName(table.getName())).append(" (");
		boolean first = true;
		for (Column column : table.getColumns().values())
		{
			// Virtual items get neither a column nor an index.
			if (column.isVirtual())
				continue;
			if (!first)
				create.append(", ");
			create.append(columnDefinition(table, column));
			first = false;
			// Identifier items are skipped because their UNIQUE constraint already gives SQLite an
			// index; the index is named table_column, quoted.
			if (column.isIndexed() && !column.isIdentifier())
				queries.add("CREATE INDEX IF NOT EXISTS " + quoteName(table.getName() + "_" + column.getName()) + " ON "
						+ quoteName(table.getName()) + " (" + quoteName(column.getName()) + ")");
		}
		create.append(')');
		// CREATE TABLE is placed ahead of the indexes added during the loop, since they need the
		// table.
		queries.add(0, create.toString());
		return queries.toArray(new String[0]);
	}

	/**
	 * The value SQLite binds for an item of that HF type: a number for the numeric types (1/0 for a
	 * boolean), bytes for a binary item, a text otherwise; null stays null.
	 */
	public static Object toSqlValue(Object value, int type)
	{
		if (value == null)
			return null;
		// A WDObjet is unwrapped with getValeur and converted by the item's type; a null or isNull
		// value binds SQL NULL.
		if (value instanceof WDObjet)
		{
			WDObjet v = ((WDObjet) value).getValeur();
			if (v == null || v.isNull())
				return null;
			switch (type)
			{
			case Column.TYPE_ENTIER:
			case Column.TYPE_ENTIER8:
				return v.getLong();
			case Column.TYPE_BOOLEEN:
				// SQLite has no boolean type, so true and false bind as 1 and 0.
				return v.getBoolean() ? 1L : 0L;
			case Column.TYPE_REEL:
			case Column.TYPE_MONETAIRE:
				return v.getDouble();
			case Column.TYPE_BINAIRE:
				return v.getDonneeBinaire();
			default:
				return v.getString();
			}
		}
		// A plain Boolean follows the same 1/0 rule; every other value is passed through
		// unchanged.
		if (value instanceof Boolean)
			return ((Boolean) value) ? 1L : 0L;
		return value;
	}
}
