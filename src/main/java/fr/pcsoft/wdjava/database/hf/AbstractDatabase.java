package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

/**
 * A database reached through a client connection (JDBC): connects to it, runs statements, reads
 * the records of a result into a {@link RecordBuffer}, and writes the SQL of the files in its
 * dialect. Keeps the error of the last statement.
 */
public abstract class AbstractDatabase implements SyntaxProvider
{
	protected String databaseName = "";
	protected int errorCode = 0;
	protected String errorMessage = "";
	protected String identifierQuote = null;

	/** Forgets the error of the last statement. */
	public void reset()
	{
		errorCode = 0;
		errorMessage = "";
	}

	/** Frees the database: forgets its name, error and quote. */
	public void release()
	{
		reset();
		databaseName = "";
		identifierQuote = null;
	}

	/** The SQL type of the columns of an item of that HF type code. */
	public String getTypeName(int type)
	{
		return typeSQL(type);
	}

	/** The SQLite type of the columns of an HF type. */
	public static String typeSQL(int type)
	{
		switch (type)
		{
		case Column.TYPE_ENTIER:
		case Column.TYPE_ENTIER8:
		case Column.TYPE_BOOLEEN:
			return "INTEGER";
		case Column.TYPE_REEL:
			return "REAL";
		case Column.TYPE_MONETAIRE:
			return "NUMERIC";
		case Column.TYPE_BINAIRE:
			return "BLOB";
		default:
			return "TEXT";
		}
	}

	/**
	 * The statement an item needs besides its column: the index of a key item, or null.
	 */
	public String buildColumnStatement(DbFile file, Column column)
	{
		if (column.isVirtual() || !column.isIndexed())
			return null;
		return "CREATE " + (column.isIdentifier() ? "UNIQUE " : "") + "INDEX "
				+ quoteName(file.getName() + "_" + column.getIndex()) + " ON " + file.getSqlName(true, this) + " ("
				+ column.getSqlName(true, this) + ")";
	}

	/**
	 * A value written as an SQL literal for an item: NULL, a number, or a quoted text.
	 */
	public String formatValue(Column column, Object value, int options)
	{
		Object v = value instanceof WDObjet ? ((WDObjet) value).getValeur() : value;
		if (v == null || v == WDObjet.NULL)
			return "NULL";
		if (v instanceof Number)
			return v.toString();
		if (v instanceof Boolean)
			return ((Boolean) v) ? "1" : "0";
		String texte = v instanceof WDObjet ? ((WDObjet) v).getString() : v.toString();
		switch (column.getType())
		{
		case Column.TYPE_ENTIER:
		case Column.TYPE_ENTIER8:
		case Column.TYPE_REEL:
		case Column.TYPE_MONETAIRE:
		case Column.TYPE_BOOLEEN:
			if (fr.pcsoft.wdjava.core.NumberParser.isNumber(texte))
				return texte;
			break;
		default:
			break;
		}
		return "'" + texte.replace("'", "''") + "'";
	}

	/** Name of the SQL dialect: that of the database type. */
	public String getDialectName()
	{
		return getTypeName();
	}

	/** The generic code of the database's last error, as the dialects map it (0 here: none). */
	public int getRowLimit()
	{
		return 0;
	}

	/** True when the names of the database are case-sensitive. */
	public boolean isCaseSensitive()
	{
		return false;
	}

	/** True when an insertion gives back the key it generated. */
	public boolean returnsGeneratedKeys()
	{
		return true;
	}

	/** The parser of the queries for this back-end; null when the HF queries are taken as they are. */
	public QueryParser createQueryParser()
	{
		return null;
	}

	/** The quoted names of the real (not virtual) items of the file, separated by commas. */
	public String buildColumnNames(DbFile file)
	{
		StringBuilder noms = new StringBuilder();
		for (Column column : file.getColumns().values())
		{
			if (column.isVirtual())
				continue;
			if (noms.length() > 0)
				noms.append(", ");
			noms.append(column.getSqlName(true, this));
		}
		return noms.toString();
	}

	/** True when the database numbers the item itself. */
	public boolean isIdentityColumn(DbFile file, Column column)
	{
		return column.isAutoIncrement();
	}

	/** True when the item needs a statement besides its column (see {@link #buildColumnStatement}). */
	public boolean requiresColumnStatement(DbFile file, Column column)
	{
		return !column.isVirtual() && column.isIndexed();
	}

	/** Runs a statement with its parameters. */
	public boolean executeWithParams(String sql, Object[] params)
	{
		return executeWithParams(sql, 0, params);
	}

	public abstract boolean connect(String url, String user, String password, String databaseName, String catalog);

	public abstract boolean disconnect();

	public abstract void closeConnection();

	public abstract boolean isOpen();

	public abstract boolean isConnected();

	public abstract String buildUrl(String driverUrl, String host, String port, String schema, int option);

	public abstract String normalizeName(String databaseName, String catalog);

	@Override
	public abstract String quoteName(String name);

	public abstract String getIdentifierQuote();

	public abstract String getTypeName();

	public abstract String getIdentityKeyword();

	public abstract int getOptions();

	public abstract boolean supportsSchemas();

	public abstract boolean supportsSql();

	public abstract boolean executeStatement(String sql, boolean skipResult);

	public abstract boolean executeStatementUpdate(String statement, int type);

	public abstract boolean executePreparedUpdate(String statement, Object[] params);

	public abstract boolean executeWithParams(String sql, int type, Object[] params);

	public abstract boolean executeBatch(String[] statements);

	public abstract Object getGeneratedKey();

	public abstract int readResults(DbFile file, RecordBuffer buffer);

	public abstract Object[] fetchPage(Object[] columns, int count, int offset);

	public abstract Integer fetchIntValue(int column, boolean close);

	public abstract Object convertValue(Object value, int type);

	public abstract long queryLong(DbFile file, Column column);

	public abstract String[] buildCreateStatements(DbFile file);

	public abstract String buildColumnDefinition(DbFile file, Column column);

	public abstract String buildLimitQuery(String select, String from, String where, String orderBy, long position,
			long limit, String groupBy, boolean fixed);

	public abstract boolean beginTransaction();

	public abstract boolean commit();

	public abstract boolean rollback();
}
