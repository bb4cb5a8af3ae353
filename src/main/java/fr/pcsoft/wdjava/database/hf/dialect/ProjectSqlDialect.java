/*
 * Adapts a file-based database to the JdbcDatabase and SyntaxProvider interfaces, passing most SQL
 * building to SQLiteSyntax's static helpers. connect turns the catalog and file-name arguments
 * into a JDBC URL before the superclass opens it. Its own queries, queryLong and isIdentityColumn,
 * use the FRAGMENTS table and record failures in the inherited errorCode and errorMessage fields.
 * getErrorCode turns exception messages into the same generic codes 70018, 1 and 99 that
 * MySqlDialect maps server codes to.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DbFile;
import fr.pcsoft.wdjava.database.hf.SyntaxProvider;
import fr.pcsoft.wdjava.database.hf.sqlite.SQLiteSyntax;

import java.sql.SQLException;
import java.sql.Statement;

public class ProjectSqlDialect extends JdbcDatabase
implements
SyntaxProvider
{
	/**
	 * Entries are built the same way as in MySqlDialect, with keys 58, 116, 40, 120 and 28. A
	 * single-char entry ends up XORed with 28 ^ 58 = 38.
	 */
	private static final String[] FRAGMENTS = {
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars(""))
	};

	private static String decodeFragment(char[] chars)
	{
		int len = chars.length;
		int key = 0;
		for (int i = 0; i < len; ++i)
		{
			char c = chars[i];
			switch (i % 5) {
				case 0: key = 58; break;
				case 1: key = 116; break;
				case 2: key = 40; break;
				case 3: key = 120; break;
				default: key = 28; break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars).intern();
	}

	private static char[] toKeyChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
		{
			// one-character fragments get an extra mask on their first character
			chars[0] = (char) (chars[0] ^ 28);
		}
		return chars;
	}

	/**
	 * Works like MySqlDialect.queryLong with FRAGMENTS[2] and [3]. It returns 0 when there is no
	 * row, and -1 on SQLException or when close fails.
	 */
	@Override
	public long queryLong(DbFile file, Column column)
	{
		long value = -1;
		Statement statement = null;
		try
		{
			StringBuffer buffer = new StringBuffer();
			buffer.append(FRAGMENTS[2]).append(column.getSqlName(true, this)).append(FRAGMENTS[3]).append(file.getSqlName(true, this));
			statement = connection.createStatement();
			statement.executeQuery(buffer.toString());
			value = statement.getResultSet().next() ? statement.getResultSet().getLong(1) : 0;
		}
		catch (SQLException e)
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		finally
		{
			if (statement != null)
			{
				try {
					statement.close();
				} catch (SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					// a failed close makes the whole query fail
					return -1;
				}
			}
		}
		return value;
	}

	@Override
	protected int getErrorCode(SQLException exception)
	{
		// Matching is done on the lowercased message. The prefix check runs first, so a message
		// matching both fragments gives 70018.
		String sMsg = exception.getMessage().toLowerCase();
		if (sMsg.startsWith(FRAGMENTS[1])) {
			return 70018;
		}
		if (sMsg.indexOf(FRAGMENTS[0]) >= 0) {
			return 1;
		}
		return 99;
	}

	@Override
	public Object convertValue(Object value, int type)
	{
		return SQLiteSyntax.toSqlValue(value, type);
	}

	@Override
	public String getTypeName(int type)
	{
		// Codes 42 and 44 share FRAGMENTS[5]; every other code uses the JdbcDatabase name.
		switch (type) {
			case 42:
			case 44:
				return FRAGMENTS[5];
			default:
				return super.getTypeName(type);
		}
	}

	@Override
	public String quoteName(String name)
	{
		return SQLiteSyntax.quoteName(name);
	}

	@Override
	public String buildUrl(String ipAdress,
			String port,
			String dbname,
			String options,
			int timeout)
	{
		return SQLiteSyntax.buildUrl(ipAdress, port, dbname, options, timeout);
	}

	@Override
	public String buildLimitQuery(String select, String from, String where, String orderBy, long position, long limit, String groupBy,
			boolean fixed)
	{
		return SQLiteSyntax.pagedSelectQuery(select, from, where, orderBy, position, limit, groupBy, fixed);
	}

	/**
	 * For example, an empty catalog with password "stock" gives the URL FRAGMENTS[9] + "stock" +
	 * FRAGMENTS[10]. "stock.db" already has a dot and is kept as it is. A catalog that does not
	 * start with FRAGMENTS[11], in any case, gets the FRAGMENTS[9] prefix. The possibly extended
	 * file name replaces the password passed on to the superclass.
	 */
	@Override
	public boolean connect(String catalog, String serverAddr, String login, String password, String options)
	{
		// the fourth argument holds the database file name
		String dbName = password;
		String url;
		// catalog and password must be non-null, since equals and indexOf are called on them.
		if (catalog.equals("")) {
			if (dbName.equals("")) {
				dbName = WDProjet.getInstance().getNomApplication() + FRAGMENTS[10];
			}
			if (dbName.indexOf('.') == -1) {
				dbName = dbName + FRAGMENTS[10];
			}
			url = FRAGMENTS[9] + dbName;
		} else if (!catalog.toLowerCase().startsWith(FRAGMENTS[11])) {
			url = FRAGMENTS[9] + catalog;
		} else {
			url = catalog;
		}
		return super.connect(url, serverAddr, login, dbName, options);
	}

	@Override
	public String[] buildCreateStatements(DbFile file)
	{
		return SQLiteSyntax.createTableQueries(file);
	}

	@Override
	public String buildColumnDefinition(DbFile file, Column column)
	{
		return SQLiteSyntax.columnDefinition(file, column);
	}

	@Override
	public String getIdentityKeyword()
	{
		return FRAGMENTS[4];
	}

	/**
	 * Same query-metadata check as MySqlDialect.isIdentityColumn; it returns false on any
	 * SQLException.
	 */
	@Override
	public boolean isIdentityColumn(DbFile file, Column column)
	{
		Statement statement = null;
		boolean value = false;
		try
		{
			StringBuffer buffer = new StringBuffer();
			buffer.append(FRAGMENTS[8]).append(column.getSqlName(true, this)).append(FRAGMENTS[7]).append(file.getSqlName(true, this)).append(FRAGMENTS[6]);
			statement = connection.createStatement();
			statement.executeQuery(buffer.toString());
			value = statement.getResultSet().getMetaData().isAutoIncrement(1);
		}
		catch (SQLException e)
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		finally
		{
			if (statement != null)
			{
				try {
					statement.close();
				} catch (SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
				}
			}
		}
		return value;
	}

	@Override
	public boolean supportsSchemas()
	{
		return true;
	}

	@Override
	public int getRowLimit()
	{
		// The raw errorCode is returned as is, with none of the mapping MySqlDialect applies.
		return errorCode;
	}

	@Override
	public boolean returnsGeneratedKeys()
	{
		return false;
	}

	@Override
	public boolean usesBinaryStreams()
	{
		return false;
	}

}
