/*
 * Maps SQL column declarations to the program's value types and converts values both ways.
 * depuisDeclaration picks a constant from the schema text, and versWL turns what a cursor returned
 * into a typed WDObjet. versSQL turns a program value into the form that is stored and compared:
 * fixed-width digit strings for dates and times and 1/0 for booleans. INCONNU covers columns with
 * no item; reads infer the type from the value, and writes use valeurSQLLibre. The private helpers
 * accept any stored form, so a column holding a number, text or bytes still converts.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Type of an HF item, read from the column type of the schema (TEXT, INTEGER, BIGINT, REAL,
 * CURRENCY, BOOLEAN, DATE, TIME, DATETIME, BLOB), and the conversions between the values of the
 * program and what SQLite stores: dates as YYYYMMDD, times as HHMMSSCC, date-times as
 * YYYYMMDDHHMMSSCC, booleans as 1/0, currency as a number.
 */
public enum WDTypeHF {
	TEXTE("TEXT"),
	ENTIER("INTEGER"),
	ENTIER8("BIGINT"),
	REEL("REAL"),
	MONETAIRE("CURRENCY"),
	BOOLEEN("BOOLEAN"),
	DATE("DATE"),
	HEURE("TIME"),
	DATEHEURE("DATETIME"),
	BINAIRE("BLOB"),
	/** A result column whose item is unknown (raw SQL, computed column): typed from its value. */
	INCONNU("");

	private static final Pattern DATE_ISO = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
	/**
	 * A date and time with optional seconds and fraction, separated by a space or T.
	 */
	private static final Pattern DATEHEURE_ISO = Pattern.compile("\\d{4}-\\d{2}-\\d{2}[ T]\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?");
	private static final Pattern HEURE_ISO = Pattern.compile("\\d{2}:\\d{2}:\\d{2}(\\.\\d+)?");

	private final String m_strDeclaration;

	WDTypeHF(String strDeclaration) {
		m_strDeclaration = strDeclaration;
	}

	/** The column type written in CREATE TABLE / ALTER TABLE. */
	public String getDeclaration() {
		return m_strDeclaration;
	}

	/** The type of a column declared with that SQL type. */
	public static WDTypeHF depuisDeclaration(String declaration) {
		String d = declaration == null ? "" : declaration.toUpperCase(Locale.ROOT);
		// Order matters: DATETIME also contains DATE and TIME, and BIGINT contains INT, so the
		// wider names are tested first. For example, TIMESTAMP gives DATEHEURE, NUMERIC(10,2)
		// gives MONETAIRE, SMALLINT gives ENTIER, and VARCHAR(20) falls through to TEXTE.
		if (d.contains("BOOL")) {
			return BOOLEEN;
		}
		if (d.contains("DATETIME") || d.contains("TIMESTAMP")) {
			return DATEHEURE;
		}
		if (d.contains("DATE")) {
			return DATE;
		}
		if (d.contains("TIME")) {
			return HEURE;
		}
		if (d.contains("CURRENCY") || d.contains("MONEY") || d.contains("DECIMAL") || d.contains("NUMERIC")) {
			return MONETAIRE;
		}
		if (d.contains("BIGINT") || d.contains("INT8")) {
			return ENTIER8;
		}
		if (d.contains("INT")) {
			return ENTIER;
		}
		if (d.contains("REAL") || d.contains("FLOA") || d.contains("DOUB")) {
			return REEL;
		}
		if (d.contains("BLOB") || d.contains("BINARY") || d.contains("IMAGE")) {
			return BINAIRE;
		}
		return TEXTE;
	}

	public boolean isTexte() {
		return this == TEXTE;
	}

	/** The stored form of an empty value (DEFAULT of a column added to an existing table). */
	public String getDefautSQL() {
		// These are SQL literals: 0 for numbers and booleans, X'' for an empty blob, and '' for
		// empty text, which also serves dates and times.
		switch (this) {
			case ENTIER:
			case ENTIER8:
			case REEL:
			case MONETAIRE:
			case BOOLEEN:
				return "0";
			case BINAIRE:
				return "X''";
			default:
				return "''";
		}
	}

	/** An empty value of this type. */
	public WDObjet vide() {
		return versWL(null);
	}

	// ---------------------------------------------------------------- SQLite -> program

	/** The value of this type for what SQLite returned (Long, Double, String, byte[] or null). */
	public WDObjet versWL(Object o) {
		switch (this) {
			case TEXTE:
				return new WDChaineU(texte(o));
			case ENTIER: {
				long l = entier(o);
				// Stays WDEntier while the value fits an int; 3000000000 becomes a WDEntier8.
				return l == (int) l ? new WDEntier((int) l) : new WDEntier8(l);
			}
			case ENTIER8:
				return new WDEntier8(entier(o));
			case REEL:
				return new WDReel(reel(o));
			case MONETAIRE:
				return new WDMonetaire(decimal(o));
			case BOOLEEN:
				return new WDBooleen(booleen(o));
			case DATE: {
				String s = WDDate.chiffres(texte(o));
				// A date stored as a number loses its leading zeros, so its digits are left-padded
				// to 8 again; longer digits are cut to their first 8 below.
				if (o instanceof Long || o instanceof Double) {
					s = gauche(s, 8);
				}
				return s.isEmpty() ? new WDDate() : new WDDate(s.length() > 8 ? s.substring(0, 8) : s);
			}
			case HEURE: {
				String s = WDDate.chiffres(texte(o));
				if (o instanceof Long || o instanceof Double) {
					s = gauche(s, 8);
				}
				return s.isEmpty() ? new WDHeure() : new WDHeure(heure(s));
			}
			case DATEHEURE: {
				String s = WDDate.chiffres(texte(o));
				if (o instanceof Long || o instanceof Double) {
					// A number with more than 14 digits is taken as the 16-digit form and one with
					// fewer as the 14-digit form, each having lost leading zeros: 15 digits get
					// one zero in front, 13 digits also get one.
					s = gauche(s, s.length() > 14 ? 16 : 14);
				}
				return s.isEmpty() ? new WDDateHeure() : new WDDateHeure(dateHeure(s));
			}
			case BINAIRE:
				if (o instanceof byte[]) {
					return new WDBuffer((byte[]) o);
				}
				// Text goes back to bytes with ISO-8859-1, one byte per character, the inverse of
				// what texte does for byte arrays.
				return new WDBuffer(texte(o).getBytes(StandardCharsets.ISO_8859_1));
			default:
				return valeurLibre(o);
		}
	}

	private static WDObjet valeurLibre(Object o) {
		if (o instanceof Long) {
			long l = (Long) o;
			return l == (int) l ? new WDEntier((int) l) : new WDEntier8(l);
		}
		if (o instanceof Double) {
			return new WDReel((Double) o);
		}
		if (o instanceof byte[]) {
			return new WDBuffer((byte[]) o);
		}
		String s = texte(o);
		// ISO text is recognised as a date, date-time or time; anything else, such as 12:30
		// without seconds, stays text.
		if (DATE_ISO.matcher(s).matches()) {
			return new WDDate(WDDate.chiffres(s));
		}
		if (DATEHEURE_ISO.matcher(s).matches()) {
			return new WDDateHeure(dateHeure(WDDate.chiffres(s)));
		}
		if (HEURE_ISO.matcher(s).matches()) {
			return new WDHeure(heure(WDDate.chiffres(s)));
		}
		return new WDChaineU(s);
	}

	// ---------------------------------------------------------------- program -> SQLite

	/** What SQLite stores (or compares) for the value v converted to this type. */
	public Object versSQL(WDObjet v) {
		WDObjet w = v == null ? WDObjet.NULL : v.getValeur();
		if (w == WDObjet.NULL) {
			// A missing value is stored as the type's own empty value (vide converted again);
			// INCONNU stores SQL NULL.
			return this == INCONNU ? null : versSQL(vide());
		}
		switch (this) {
			case TEXTE:
				return w.getString();
			case ENTIER:
			case ENTIER8:
				return w.isChaine() ? (long) NumberParser.toDouble(w.getString()) : w.getLong();
			case REEL:
				return w.isChaine() ? NumberParser.toDouble(w.getString()) : w.getDouble();
			case MONETAIRE:
				// Stored as a double, which comparer compares numerically with other stored
				// numbers.
				return w.getMonetaire().doubleValue();
			case BOOLEEN:
				return w.getBoolean() ? 1L : 0L;
			case DATE: {
				String s = WDDate.chiffres(w.isDateHeure() ? w.getDateHeure() : w.getDate());
				return s.length() > 8 ? s.substring(0, 8) : s;
			}
			case HEURE: {
				String s = WDDate.chiffres(w.getHeure());
				// When the digits hold a whole date-time, characters 8 to 16 are its HHMMSSCC
				// part.
				if (w.isDateHeure() && s.length() >= 16) {
					s = s.substring(8, 16);
				}
				return s.isEmpty() ? "" : heure(s);
			}
			case DATEHEURE: {
				String s = WDDate.chiffres(w.getDateHeure());
				return s.isEmpty() ? "" : dateHeure(s);
			}
			case BINAIRE:
				return w.getDonneeBinaire();
			default:
				return valeurSQLLibre(w);
		}
	}

	/** What SQLite compares for a value whose column type is not known (a query parameter). */
	public static Object valeurSQLLibre(WDObjet w) {
		if (w == null || w == WDObjet.NULL) {
			return null;
		}
		// Booleans are tested before integers and stored as 1/0, like BOOLEEN columns.
		if (w.isBooleen()) {
			return w.getBoolean() ? 1L : 0L;
		}
		if (w.isEntier()) {
			return w.getLong();
		}
		if (w.isReel() || w.isMonetaire() || w.isDecimal()) {
			return w.getDouble();
		}
		if (w.isDateHeure()) {
			return dateHeure(WDDate.chiffres(w.getDateHeure()));
		}
		if (w.isDate()) {
			return WDDate.chiffres(w.getDate());
		}
		if (w.isHeure()) {
			String s = WDDate.chiffres(w.getHeure());
			return s.isEmpty() ? "" : heure(s);
		}
		if (w.isMemoBinaire()) {
			return w.getDonneeBinaire();
		}
		return w.getString();
	}

	// ---------------------------------------------------------------- helpers

	private static String texte(Object o) {
		if (o == null) {
			return "";
		}
		if (o instanceof Double) {
			return NumberParser.formatDouble((Double) o);
		}
		if (o instanceof byte[]) {
			return new String((byte[]) o, StandardCharsets.ISO_8859_1);
		}
		return o.toString();
	}

	private static long entier(Object o) {
		if (o instanceof Long) {
			return (Long) o;
		}
		if (o instanceof Double) {
			// The Java cast truncates toward zero: 2.7 gives 2, and -2.7 gives -2.
			return (long) (double) (Double) o;
		}
		return (long) NumberParser.toDouble(texte(o));
	}

	private static double reel(Object o) {
		if (o instanceof Long) {
			return (Long) o;
		}
		if (o instanceof Double) {
			return (Double) o;
		}
		return NumberParser.toDouble(texte(o));
	}

	private static BigDecimal decimal(Object o) {
		if (o instanceof Long) {
			return BigDecimal.valueOf((Long) o);
		}
		if (o instanceof Double) {
			// Going through Double.toString keeps the short decimal form: 0.1 gives 0.1, where new
			// BigDecimal(0.1) would give the exact binary expansion.
			return new BigDecimal(Double.toString((Double) o));
		}
		String s = texte(o).trim();
		try {
			return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
		} catch (NumberFormatException e) {
			return new BigDecimal(Double.toString(NumberParser.toDouble(s)));
		}
	}

	private static boolean booleen(Object o) {
		if (o instanceof Long) {
			return (Long) o != 0;
		}
		if (o instanceof Double) {
			return (Double) o != 0;
		}
		String s = texte(o).trim();
		// true and vrai in any case are true; any other text is true when it reads as a non-zero
		// number.
		if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("vrai")) {
			return true;
		}
		return NumberParser.toDouble(s) != 0;
	}


	/** s left-padded with zeros to n digits (numbers stored for dates lose their leading zeros). */
	private static String gauche(String s, int n) {
		// Example: time digits that came back as 9300000 become 09300000.
		if (s.isEmpty() || s.length() >= n) {
			return s;
		}
		StringBuilder sb = new StringBuilder(n);
		for (int i = s.length(); i < n; i++) {
			sb.append('0');
		}
		return sb.append(s).toString();
	}

	/** HHMM, HHMMSS or HHMMSSCC digits as HHMMSSCC. */
	private static String heure(String s) {
		// Pads on the right: 0930 becomes 09300000, and more than 8 digits are cut to 8.
		if (s.length() >= 8) {
			return s.substring(0, 8);
		}
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < 8) {
			sb.append('0');
		}
		return sb.toString();
	}

	/** YYYYMMDD[HHMM[SS[CC]]] digits as YYYYMMDDHHMMSSCC. */
	private static String dateHeure(String s) {
		// Same rule on 16 digits: a 12-digit YYYYMMDDHHMM gets four zeros for seconds and
		// hundredths, and anything longer is cut to 16.
		if (s.length() >= 16) {
			return s.substring(0, 16);
		}
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < 16) {
			sb.append('0');
		}
		return sb.toString();
	}
}
