/*
 * Gives the key under which HF names are compared, and the SQL quoting of identifiers.
 */
package fr.pcsoft.wdjava.database.hf;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Names of files, items, keys and queries as the HF engine compares them: without case and
 * without accents ("Código" and "codigo" are the same name).
 */
public final class WDNomHF {

	private WDNomHF() {
	}

	/** The name in lower case, accents removed, spaces trimmed. */
	public static String normaliser(String nom) {
		if (nom == null) {
			return "";
		}
		// NFD splits an accented letter into its base letter and a combining mark, and the marks
		// are dropped: " Código " becomes "codigo".
		String s = Normalizer.normalize(nom.trim(), Normalizer.Form.NFD);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (Character.getType(c) != Character.NON_SPACING_MARK) {
				sb.append(c);
			}
		}
		return sb.toString().toLowerCase(Locale.ROOT);
	}

	/** The identifier quoted for SQL. */
	public static String sql(String nom) {
		// Inner double quotes are doubled, e.g. a"b becomes "a""b".
		return "\"" + nom.replace("\"", "\"\"") + "\"";
	}
}
