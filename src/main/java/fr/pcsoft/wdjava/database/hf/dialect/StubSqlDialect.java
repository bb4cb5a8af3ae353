/*
 * Implements the JdbcDatabase and SyntaxProvider methods mostly with fixed results: null for
 * quoting, paging and create statements, 0 or false for queries, and no schemas. Only buildUrl,
 * buildColumnNames, getIdentityKeyword and getDialectName produce text, using a FRAGMENTS table
 * built like the other dialects'.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DbFile;
import fr.pcsoft.wdjava.database.hf.SyntaxProvider;

import java.util.Iterator;

public class StubSqlDialect extends JdbcDatabase
	implements
		SyntaxProvider
{
	/**
	 * Built with keys 15, 120, 61, 29 and 2; a single-char entry ends up XORed with 2 ^ 15 = 13.
	 */
	private static final String[] FRAGMENTS = {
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
				case 0: key = 15; break;
				case 1: key = 120; break;
				case 2: key = 61; break;
				case 3: key = 29; break;
				default: key = 2; break;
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
			chars[0] = (char) (chars[0] ^ 2);
		}
		return chars;
	}

	@Override
	public long queryLong(DbFile file, Column column)
	{
		return 0;
	}

	@Override
	public String quoteName(String name)
	{
		return null;
	}

	@Override
	public String buildUrl(String ipAdress,
			String port,
			String dbname,
			String options,
			int timeout)
	{
		// Unlike MySqlDialect, the timeout is always written, even -1, between FRAGMENTS[2] and
		// FRAGMENTS[1].
		StringBuffer builder = new StringBuffer();
		builder.append(FRAGMENTS[3])
		.append(ipAdress)
		.append(FRAGMENTS[4])
		.append(port)
		.append(dbname)
		.append(options)
		.append(FRAGMENTS[2])
		.append(timeout)
		.append(FRAGMENTS[1]);
		return builder.toString();
	}

	@Override
	public String buildLimitQuery(String select, String from, String where, String orderBy, long position, long limit, String groupBy,
		boolean fixed)
	{
		return null;
	}

	@Override
	public String[] buildCreateStatements(DbFile file)
	{
		return null;
	}

	@Override
	public String buildColumnNames(DbFile file)
	{
		// Starts with a space and adds each column-map key in key-set order. count only serves to
		// add the separator before every key after the first.
		StringBuffer columns = new StringBuffer(" ");
		int count = 0;
		for (Iterator<?> iterator = file.getColumns().keySet().iterator(); iterator.hasNext(); count++)
		{
			if (count > 0)
				columns.append("");
			columns.append("");
			columns.append(iterator.next());
			columns.append("");
		}
		return columns.toString();
	}

	@Override
	public String buildColumnDefinition(DbFile file, Column column)
	{
		return null;
	}

	@Override
	public String getIdentityKeyword()
	{
		return FRAGMENTS[5];
	}

	@Override
	public boolean isIdentityColumn(DbFile file, Column column)
	{
		return false;
	}

	@Override
	public boolean supportsSchemas()
	{
		return false;
	}

	@Override
	public int getRowLimit()
	{
		return 0;
	}

	public String getDialectName()
	{
		return FRAGMENTS[0];
	}
}
