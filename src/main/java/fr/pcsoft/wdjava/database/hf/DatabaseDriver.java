/*
 * Shared base of embedded-database drivers: it keeps the database name and the last error, and
 * takes its SQL type mapping from AbstractDatabase.typeSQL so both back-end families write the
 * same column types. Subclasses supply the lifecycle (open, close, disconnect), statement
 * execution, row fetching into a RowReceiver, SQL text building and transactions. dispose only
 * clears state held here; closing the database is left to close.
 */
package fr.pcsoft.wdjava.database.hf;

/**
 * A database driver that runs the SQL of the HF functions on an embedded database: opens it, runs
 * statements, reads the rows of a result into a {@link RowReceiver}, and writes the table and
 * column definitions of the files. Keeps the error of the last statement.
 */
public abstract class DatabaseDriver
{
	/**
	 * Emptied by dispose.
	 */
	protected String databaseName = "";
	protected int errorCode = 0;
	protected String errorMessage = "";

	/** Forgets the error of the last statement. */
	protected void clearError()
	{
		// Protected, so only a driver clears its error, typically before running a new statement.
		errorCode = 0;
		errorMessage = "";
	}

	/** Frees the driver: forgets its database and error. */
	public void dispose()
	{
		// Does not close the database; close is separate and abstract.
		clearError();
		databaseName = "";
	}

	/** The SQL type of the columns of an item of that HF type code. */
	public String getSqlType(int type)
	{
		// Same mapping as AbstractDatabase: INTEGER, REAL, NUMERIC, BLOB or TEXT.
		return AbstractDatabase.typeSQL(type);
	}

	public abstract boolean open(String path, String user, String password, String databaseName, String parameters);

	public abstract void close();

	public abstract boolean disconnect();

	public abstract boolean isOpen();

	public abstract boolean isConnected();

	public abstract boolean isEmbedded();

	public abstract String getDatabaseType();

	public abstract String getDriverName();

	public abstract int getErrorCode();

	public abstract String getIdentifierQuote();

	public abstract boolean execute(String sql, boolean query);

	public abstract boolean executeAll(String[] queries);

	public abstract boolean executeUpdate(String sql, int flags);

	public abstract boolean executeWithParams(String sql, int flags, Object[] values);

	public abstract boolean insert(String sql, Object[] values);

	public abstract Object getLastInsertId();

	/**
	 * Rows and the fetch size go through the RowReceiver.
	 */
	public abstract int fetchRows(DbFile table, RowReceiver receiver);

	public abstract Object[] readRow(Object[] columns, int size, int position);

	public abstract Integer readIntColumn(int column, boolean close);

	public abstract long getNextId(DbFile table, Column column);

	public abstract Object convertValue(Object value, int type);

	public abstract String formatName(String name);

	public abstract String formatTableName(String name, String schema);

	/**
	 * Unlike buildPagedSelect, this takes only a row limit, with no offset, grouping or distinct
	 * flag.
	 */
	public abstract String buildSelect(String columns, String table, String where, String orderBy, int limit);

	public abstract String buildPagedSelect(String columns, String table, String where, String orderBy, long offset,
			long count, String groupBy, boolean distinct);

	public abstract String[] buildCreateTable(DbFile table);

	public abstract String getColumnDefinition(DbFile table, Column column);

	public abstract boolean supportsColumn(DbFile table, Column column);

	public abstract boolean supportsTransactions();

	public abstract boolean beginTransaction();

	public abstract boolean commit();

	public abstract boolean rollback();
}
