/*
 * SQL dialect layered on the JDBC database base class that supplies the SQL text the
 * syntax-provider interface asks for: connection strings, table and column definitions, type
 * names, name quoting and a one-value query. Every piece of fixed text comes from a static table
 * that decode fills once when the class loads, and the methods glue caller values between entries
 * of that table by index. connect delegates to the base class and then tries to lower the
 * isolation level of the inherited connection. queryLong runs on that connection and reports SQL
 * failures through the inherited error fields instead of throwing.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DbFile;
import fr.pcsoft.wdjava.database.hf.SyntaxProvider;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlQueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public class SqlSyntax
		extends JdbcDatabase
		implements SyntaxProvider {
	/**
	 * Positional table read by nearly every method; its 42 entries are addressed by fixed index,
	 * so inserting or reordering an entry shifts the meaning of every later use.
	 */
	private static final String[] fragments;
	/**
	 * Pattern given to StringUtils.format by quoteName, with the stripped name as first argument
	 * and the name as received as second.
	 */
	private static final String quoteFormat;
	static {

		// Each entry is built from a fresh char array, so decode's in-place XOR never touches a
		// shared value.
		fragments=new String[]{decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") ),
				decode(toKeyChars("") )};

		quoteFormat = decode(toKeyChars("") );
  }
	/**
	 * Returns the characters unchanged except for a one-character input, whose character is first
	 * XORed with 88; decode then XORs it with 111, so the net mask for that single character is 88
	 * ^ 111 = 55.
	 */
	private static char[] toKeyChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1) {
			result[0] ^= 88;
		}
		return result;
	}

	// XORs each character with a 5-value rotating key.
	private static String decode(char[] key) {
		int i;
		// Key position cycles 111, 87, 121, 25, 88; for example k = 7 gives 7 % 5 = 2 and mask
		// 121, and the array is overwritten in place.
		for (int n = key.length, k = 0; n > k; ++k) {
			switch (k % 5) {
				case 0:
					i = 111;
					break;
				case 1:
					i = 87;
					break;
				case 2:
					i = 121;
					break;
				case 3:
					i = 25;
					break;
				default:
					i = 88;
			}
			key[k] ^= i;
		}
		// Interning makes equal decoded fragments share one String instance.
		return new String(key).intern();
	}

	public SqlSyntax() {
		super();
	}

	/**
	 * Chooses a fragment pair to surround the condition; any options value other than 11, 14 or 34
	 * leaves the buffer empty and returns "".
	 */
	public static String wrap(String condition, int options) {
		StringBuffer q = new StringBuffer();

		switch (options) {
		case 11:
											q.append(fragments[30]).append(condition).append(fragments[27]);
			break;
		case 14:
											q.append(fragments[28]).append(condition).append(fragments[29]);
			break;
		case 34:
											q.append(fragments[25]).append(condition).append(fragments[26]);
			break;
		}

		return q.toString();
	}

	@Override
	public String normalizeName(String table, String database) {
		// Output is f2 + database + f1 + table + f0 + database + f3, so the database name appears
		// twice.
		StringBuffer sql = new StringBuffer(fragments[2]);
		sql.append(database).append(fragments[1]).append(table).append(fragments[0]);
		sql.append(database).append(fragments[3]);
		return sql.toString();
	}

	@Override
	public String buildUrl(String login, String password, String base, String url, int port) {
		StringBuffer dbURL = new StringBuffer("");
		// Any port of 0 or more is written after fragment 37; -1 or below uses fragment 39 with no
		// port.
		if (port > -1) {
			dbURL.append(fragments[37]).append(port);
		} else {
			dbURL.append(fragments[39]);
		}
		// Password, base and url are joined with nothing between them.
		dbURL.append(login).append(fragments[38]).append(password).append(base).append(url);
		return dbURL.toString();
	}

	@Override
	public String buildLimitQuery(String login, String password, String base, String url, long start,
	                              long limit, String field, boolean startOrEnd) {
		// Only start 0 builds anything, and limit is passed as the port, so a negative limit takes
		// the no-port branch of buildUrl; every other start gives "".
		return start == 0 ? buildUrl(login, password, base, url, (int) limit)
		       : "";
	}

	@Override
	public boolean connect(String dbURL, String login, String passwd,
	                     String tablePrefix, String tableSuffix) {
	  // The isolation change is tried only after a successful base connect and only when the
	  // driver reports support for READ_UNCOMMITTED.
	  boolean b = super.connect(dbURL, login, passwd, tablePrefix, tableSuffix);
		if (b) {
			try {
				if (connection!=null && connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			} catch (SQLException e) {
				// A failure here only shows a message built from the URL, prefix, driver error
				// code and text; the method still returns the base result.
				WDErreurManager.showError(ResourceMessages.getLabelWithArgs2(fragments[35],dbURL,tablePrefix)
						+"\n"+ResourceMessages.getMessageWithArgs3(fragments[36],tablePrefix, String.valueOf(e.getErrorCode()),e.getMessage()));
			}
		}
		return b;
	}

	public String getIdentityKeyword() {
		return fragments[31];
	}

	@Override
	public String[] buildCreateStatements(DbFile file) {
		ArrayList r = new ArrayList();
		StringBuffer query = new StringBuffer(fragments[40]);
		query.append(file.getSqlTableName(true, this)).append("");
		Iterator it = file.getColumns().values().iterator();
		while (it.hasNext()) {
			Column field = (Column) it.next();
			// Virtual columns stay out of the table body but still get a chance to add their own
			// column statement below.
			if (!field.isVirtual()) {
				query.append(buildColumnDefinition(file, field));
				query.append(fragments[41]);
			}
			String c = buildColumnStatement(file, field);
			if (c != null && !c.equals("")) {
				r.add(c.toString());
			}
		}
		String s = query.toString().trim();
		char end = ',';
		// Only when the trimmed text ends with a comma is that last character removed, which drops
		// a separator left after the last column.
		int lastidx = s.lastIndexOf(end);
		if (lastidx == s.length() - 1) {
			s = s.substring(0, s.length() - 1);
		}
		// Inserting at index 0 puts the table statement before every column statement.
		r.add(0, s + "");
		r.trimToSize();
		String[] t = new String[r.size()];
		int i = 0;
		it = r.iterator();
		while (it.hasNext()) {
			t[i] = (String) it.next();
			i++;
		}
		return t;
	}

	@Override
	public String buildColumnDefinition(DbFile file, Column field) {
		StringBuffer sql = new StringBuffer("");
		// Definition is SQL name, a space, the type fragment, then optional default and not-null
		// clauses; type codes not listed add no type text.
		sql.append(field.getSqlName(true, this)).append(" ");
		int type = field.getType();
		switch (type) {
		case 2:
		case 39:
											// Codes 2 and 39 share one sized type, for example
											// size 50 appends fragment 6 followed by 50.
											sql.append(fragments[6]).append(field.getSize()).append("");
			break;
		case 3:
											sql.append(fragments[14]);
			break;
		case 4:
											sql.append(fragments[22]);
			break;
		case 5:
											sql.append(fragments[11]);
			break;
		case 6:
											sql.append(fragments[10]);
			break;
		case 7:
		case 41:
											sql.append(fragments[21]);
			break;
		case 9:
											sql.append(fragments[14]);
			break;
		case 11:
											sql.append(fragments[7]);
			break;
		case 12:
											sql.append(fragments[5]);
			break;
		case 14:
											sql.append(fragments[7]);
			break;
		case 17:
											sql.append(fragments[4]);
			break;
		case 24:
											sql.append(fragments[20]);
			break;
		case 25:
											sql.append(fragments[15]);
			break;
		case 26:
											sql.append(fragments[11]);
			break;
		case 27:
											sql.append(fragments[15]);
			break;
		case 28:
											sql.append(fragments[16]).append(field.getSize()).append("");
			break;
		case 29:
		case 40:
											sql.append(fragments[13]);
			break;
		case 30:
											sql.append(fragments[8]);
			break;
		case 34:
											sql.append(fragments[7]);
			break;
		case 35:
											sql.append(fragments[15]);
			break;
		case 36:
											sql.append(fragments[9]);
			break;
		case 37:
											sql.append(fragments[17]);
			break;
		case 38:
											sql.append(fragments[19]);
			break;
		}

		// Auto-increment columns never get a default clause, even when a default value is set.
		if (field.getDefaultValue() != null && !field.isAutoIncrement()) {
			sql.append(fragments[18]).append(
			    formatValue(field, field.getDefaultValue(), 0));
		}

        // The not-null fragment is added unless the column is nullable or optional.
        boolean nullAutorized = field.isNullable() || field.isOptional();
         if(!nullAutorized) {
            sql.append(fragments[12]);
         }
        
		return sql.toString();
	}



	@Override
	public long queryLong(DbFile file, Column field) {

		// Stays -1 when the query fails; becomes 0 when it returns no row.
		long resultat = -1;

		Statement statement = null;
		try {
			StringBuffer sql = new StringBuffer();
			// Query text is f34 + column name + f33 + table name, and only the first column of the
			// first row is read.
			sql.append(fragments[34]).append(field.getSqlName(true, this)).append(fragments[33]).append(
			    file.getSqlTableName(true, this));

			statement = connection.createStatement();
			statement.executeQuery(sql.toString());
			ResultSet resultset = statement.getResultSet();
			resultat = resultset.next() ? resultset.getLong(1)
			                    : 0;
		} catch (SQLException sqle) {
			// Failures are recorded in the inherited error fields for the caller to inspect rather
			// than propagated.
			errorCode = sqle.getErrorCode();
			errorMessage = sqle.getLocalizedMessage();
		} finally {
			if (statement != null) {
				try {
					// Closing the Statement also closes its ResultSet, per JDBC.
					statement.close();
				} catch (SQLException sqle2) {
					errorCode = sqle2.getErrorCode();
					errorMessage = sqle2.getLocalizedMessage();
					// A failure while closing always reports -1.
					return -1;
				}
			}
		}
		return resultat;
	}

	@Override
	public String getDialectName() {
		return fragments[32];
	}

	@Override
	public boolean requiresColumnStatement(DbFile file, Column field) {
		// Answers false for every file and column.
		return false;
	}

	@Override
	public QueryParser createQueryParser() {
		return new SqlQueryParser(this);
	}

	@Override
	public int getOptions() {
		return 0;
	}

	@Override
	public Object getGeneratedKey() {
		return null;
	}

	@Override
	public boolean isCaseSensitive() {
		return false;
	}

	@Override
	public boolean executeWithParams(String sql, Object[] args) {
		return super.executeWithParams(sql, args);
	}



	@Override
	protected Object readDateTimeValue(Column field, ResultSet resultset, int column) throws
	    SQLException {
		// Every date-time column is read as a JDBC Timestamp whatever its declared type.
		return resultset.getTimestamp(column);
	}

	@Override
	public boolean supportsSchemas() {
	  return false;
	}

	@Override
	public String getTypeName(int Type) {
		String sout = null;
		// Codes 50/51 and 54/55 map to dialect fragments; every other code falls back to the base
		// class.
		switch (Type) {
		case 50:
		case 51:
											sout = fragments[23];
			break;
		case 54:
		case 55:
											sout = fragments[24];
			break;
		default:
			sout = super.getTypeName(Type);
		}

		return sout;
	}

	@Override
	public String quoteName(String name) {
		// Stripping needs a non-empty quote that both starts and ends the name plus a length above
		// 1, so a lone quote character is kept as is.
		String q = getIdentifierQuote();
		String n = null;
		// Strip the enclosing quote characters, if any.
		if (q != null && !q.equals("") && name.startsWith(q) && name.endsWith(q) &&
		    name.length() > 1) {
			// One character is removed from each end, for example quote " and name "abc" give abc.
			n = name.substring(1, name.length() - 1);
		} else {
			n = name;
		}
		return StringUtils.format(quoteFormat, new String[] {n, name});
	}
}
