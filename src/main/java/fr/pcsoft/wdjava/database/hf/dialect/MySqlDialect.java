/*
 * Builds the SQL text, connection URL and error mapping for one JDBC database, on top of
 * JdbcDatabase's connection and its errorCode/errorMessage fields. Every SQL keyword comes from
 * the FRAGMENTS table, which is filled at class load, and methods refer to its entries only by
 * index. Table creation takes two steps: buildCreateStatements walks a DbFile's columns, calls
 * buildColumnDefinition for each plain column, and collects key and index clauses separately.
 * queryLong and isIdentityColumn run live queries and report failures through the shared error
 * fields, which getRowLimit then maps to generic codes.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DbFile;
import fr.pcsoft.wdjava.database.hf.SyntaxProvider;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class MySqlDialect extends JdbcDatabase
implements
SyntaxProvider
{
	/**
	 * Each entry is built once, through toKeyChars and then decodeFragment. Reordering the entries
	 * silently changes every statement that refers to them by index.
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
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars("")),
		decodeFragment(toKeyChars(""))
	};

	/**
	 * Each char is XORed in place with a key chosen by its position modulo 5, cycling 35, 86, 88,
	 * 50, 107. Index 7 gives 7 % 5 = 2, so key 88, and index 10 starts the cycle again at 35. The
	 * argument array is overwritten, and interning lets equal results share one instance.
	 */
	private static String decodeFragment(char[] chars)
	{
		int len = chars.length;
		int key = 0;
		for (int i = 0; i < len; ++i)
		{
			char c = chars[i];
			switch (i % 5) {
				case 0: key = 35; break;
				case 1: key = 86; break;
				case 2: key = 88; break;
				case 3: key = 50; break;
				default: key = 107; break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Only arrays of length one are changed. With decodeFragment's index-0 key, such a char ends
	 * up XORed with 107 ^ 35 = 72.
	 */
	private static char[] toKeyChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
		{
			// one-character fragments get an extra mask on their first character
			chars[0] = (char) (chars[0] ^ 107);
		}
		return chars;
	}

	/**
	 * The result is the first column of the first row as a long, or 0 when there is no row. It is
	 * -1 when the query throws SQLException, and errorCode and errorMessage then keep the failure.
	 */
	@Override
	public long queryLong(DbFile file, Column column)
	{
		long value = -1;
		Statement statement = null;
		try
		{
			StringBuffer buffer = new StringBuffer();
			buffer.append(FRAGMENTS[37]).append(column.getSqlName(true, this)).append(FRAGMENTS[38]).append(file.getSqlName(true, this));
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
			// statement stays null when createStatement itself threw, so there is nothing to
			// close.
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
	public String quoteName(String name)
	{
		// The FRAGMENTS[29] prefix is prepended, and nothing is appended after the name.
		return FRAGMENTS[29] + name;
	}

	@Override
	public String buildUrl(String ipAdress,
			String port,
			String dbname,
			String options,
			int timeout)
	{
		// dbname and options are appended exactly as given, with nothing inserted between them.
		// The timeout clause is added for any value above -1: timeout 0 still appends FRAGMENTS[3]
		// followed by 0, while -1 leaves it out.
		StringBuffer builder = new StringBuffer();
		builder.append(FRAGMENTS[4])
		.append(ipAdress)
		.append(FRAGMENTS[2])
		.append(port)
		.append(dbname)
		.append(options);
		if (timeout > -1)
		{
			builder.append(FRAGMENTS[3])
			.append(timeout);
		}
		return builder.toString();
	}

	@Override
	public String buildLimitQuery(String select, String from, String where, String orderBy, long position, long limit, String groupBy,
			boolean fixed)
	{
		// where, groupBy and orderBy are appended verbatim in that order, with no separator added.
		// Position comes before limit: position 20 with limit 10 ends in FRAGMENTS[3], 20,
		// FRAGMENTS[1], 10.
		StringBuffer query = new StringBuffer();
		query.append(FRAGMENTS[4])
		.append(select)
		.append(FRAGMENTS[2])
		.append(from)
		.append(where)
		.append(groupBy);
		query.append(orderBy)
		.append(FRAGMENTS[3])
		.append(position)
		.append(FRAGMENTS[1])
		.append(limit);
		return query.toString();
	}

	@Override
	public String[] buildCreateStatements(DbFile file)
	{
		// Column definitions and constraint clauses go into two buffers, in the column map's
		// iteration order, and are joined at the end into a single-element array.
		StringBuffer columns = new StringBuffer(FRAGMENTS[35]);
		columns.append(file.getSqlName(true, this)).append("");
		StringBuffer constraints = new StringBuffer();
		// This counter only ever moves from 0 to 1. It acts as a flag that the FRAGMENTS[32]
		// clause has been opened, so later key columns get FRAGMENTS[34] instead.
		int constraintsCount = 0;
		for (Iterator<Column> iterator = file.getColumns().values().iterator(); iterator.hasNext();)
		{
			Column column = iterator.next();
			// A composite-key column gets no definition of its own; it only adds a constraint
			// further down.
			if (!column.isCompositeKey())
			{
				columns.append(buildColumnDefinition(file, column));
				columns.append(FRAGMENTS[1]);
			}
			if (column.isAutoIncrement()) {
				if (constraintsCount == 0)
				{
					constraints.append(FRAGMENTS[32]);
					constraintsCount = 1;
				}
				else
				{
					constraints.append(FRAGMENTS[34]);
				}
			}
			else {
				if (column.isIdentifier()) {
					// For example, two identifier columns in a file with no primary key give
					// FRAGMENTS[32] and then FRAGMENTS[34]. If the file has a primary key, both
					// columns get FRAGMENTS[34].
					if ((constraintsCount == 0) && (!file.hasPrimaryKey()))
					{
						constraints.append(FRAGMENTS[32]);
						constraintsCount = 1;
					}
					else
					{
						constraints.append(FRAGMENTS[34]);
					}
				}
				else
				{
					// These key types append their fragment without setting constraintsCount. A
					// later auto-increment or identifier column can therefore still open the
					// FRAGMENTS[32] clause.
					if (column.getKeyType() == 1)
					{
						constraints.append(FRAGMENTS[34]);
					}
					else
					{
						if (column.getKeyType() == 2)
						{
							constraints.append(FRAGMENTS[33]);
						}
					}
				}
			}
			if (column.isCompositeKey())
			{
				constraints.append("").append(column.getSqlName(true, this)).append("");
				int count=0;
				for (Iterator<String> constraintsIt = column.getKeyComponents().keySet().iterator(); constraintsIt.hasNext();count++)
				{
					if (count > 0)
					{
						constraints.append(FRAGMENTS[1]);
					}
					constraints.append(constraintsIt.next());

				}
				constraints.append("");
			}
			else
				if (column.isIndexed() || column.isAutoIncrement())
				{
					constraints.append("").append(column.getSqlName(true, this));
					int type = column.getType();
					// This is the same over-256 rule for types 2 and 39 that makes
					// buildColumnDefinition use FRAGMENTS[25] instead of a sized type.
					if ((type == 2 || type == 39) && (column.getSize() > 256)) {
						constraints.append("").append(column.getSize()).append(FRAGMENTS[36]);
					}
					else
					{
						constraints.append("");
					}
				}
		}
		// Trimming first lets the end check find a final comma even when whitespace follows it; at
		// most one comma is removed.
		String columnSql = columns.toString().trim();
		// drop the trailing separator of the last column
		if (columnSql.lastIndexOf(',') == columnSql.length()-1)
		{
			columnSql = columnSql.substring(0, columnSql.length() - 1);
		}
		String backendSql = columnSql + constraints.toString().trim();
		return new String[]{backendSql+""};
	}

	/**
	 * The definition is the column name, a type fragment chosen by type code, then either a
	 * default or the nullable marker. Unlisted codes add nothing after the name. Some codes share
	 * a fragment: 4 and 37 use [12], 5 and 35 use [18], 7 and 41 use [19].
	 */
	@Override
	public String buildColumnDefinition(DbFile file, Column column)
	{
		boolean allowsDefault = true;
		StringBuffer buffer = new StringBuffer("");
		buffer.append(column.getSqlName(true, this)).append(" ");

		switch (column.getType()) {
			case 2:
			case 39:
			{
				int size = column.getSize();
				// A size of 256 still takes the sized form, FRAGMENTS[24] plus the size; only
				// sizes above that switch to FRAGMENTS[25] and disable defaults.
				if (size > 256)
				{
					buffer.append(FRAGMENTS[25]);
					allowsDefault = false;
					break;
				}
				buffer.append(FRAGMENTS[24]).append(size).append("");
				break;
			}

			case 3:
				buffer.append(FRAGMENTS[9]);
				break;

			case 4:
				buffer.append(FRAGMENTS[12]);
				break;

			case 5:
				buffer.append(FRAGMENTS[18]);
				break;

			case 6:
				buffer.append(FRAGMENTS[21]);
				break;

			case 7:
			case 41:
				buffer.append(FRAGMENTS[19]);
				break;

			case 9:
				buffer.append(FRAGMENTS[16]);
				break;

			case 11:
				buffer.append(FRAGMENTS[8]);
				break;

			case 12:
				buffer.append(FRAGMENTS[13]);
				break;

			case 14:
				buffer.append(FRAGMENTS[6]);
				break;

			case 17:
				buffer.append(FRAGMENTS[14]);
				break;

			case 24:
				buffer.append(FRAGMENTS[17]);
				allowsDefault = false;
				break;

			case 25:
				buffer.append(FRAGMENTS[23]);
				break;

			case 26:
				buffer.append(FRAGMENTS[15]);
				break;

			case 27:
				buffer.append(FRAGMENTS[26]);
				break;

			case 28:
				buffer.append(FRAGMENTS[24]).append(column.getSize()).append("");
				break;

			case 29:
			case 40:
				buffer.append(FRAGMENTS[11]);
				break;

			case 30:
				buffer.append(FRAGMENTS[20]);
				break;

			case 34:
				buffer.append(FRAGMENTS[10]);
				break;

			case 35:
				buffer.append(FRAGMENTS[18]);
				break;

			case 36:
				buffer.append(FRAGMENTS[27]);
				break;

			case 37:
				buffer.append(FRAGMENTS[12]);
				break;

			case 38:
				buffer.append(FRAGMENTS[22]);
				allowsDefault = false;
				break;

			default:
				break;
		}

		// The default and the nullable marker never both appear. When a default exists but is
		// disallowed, the nullable check runs instead: type 38 with a default and nullable gives
		// FRAGMENTS[22] then FRAGMENTS[7].
		if ((column.getDefaultValue() != null) && allowsDefault) {
			buffer.append(FRAGMENTS[28]).append(formatValue(column, column.getDefaultValue(), 0));
		}
		else if (column.isNullable()) {
			buffer.append(FRAGMENTS[7]);
		}

		return buffer.toString();
	}

	@Override
	public boolean executeStatementUpdate(String statement, int maximumTime)
	{
		// A positive limit is written into the statement text after FRAGMENTS[3] and is also
		// passed unchanged to the superclass. Zero or a negative value leaves the text as it is.
		if (maximumTime > 0) {
			statement += FRAGMENTS[3] + maximumTime;
		}
		return super.executeStatementUpdate(statement, maximumTime);
	}

	@Override
	public String getIdentityKeyword()
	{
		return FRAGMENTS[0];
	}

	/**
	 * Reads the auto-increment flag of the query's first result column from its metadata, so no
	 * row has to be fetched. Any SQLException gives false. Unlike queryLong, a failed close keeps
	 * the value already read.
	 */
	@Override
	public boolean isIdentityColumn(DbFile file, Column column)
	{
		Statement statement = null;
		boolean value = false;
		try
		{
			StringBuffer buffer = new StringBuffer();
			buffer.append(FRAGMENTS[31]).append(column.getSqlName(true, this)).append(FRAGMENTS[2]).append(file.getSqlName(true, this)).append(FRAGMENTS[30]);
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

	public String getDialectName()
	{
		return FRAGMENTS[5];
	}

	@Override
	public int getRowLimit()
	{
		// maps the last server error code to a generic code
		switch (errorCode)
		{
			case 1054: return 3;
			case 1062: return 1;
			case 1146: return 70018;
		}
		return 99;
	}
}
