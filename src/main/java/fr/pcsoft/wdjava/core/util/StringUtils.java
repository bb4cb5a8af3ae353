/*
 * Stateless string helpers used across the runtime. Replacements, comparisons and wildcard
 * patterns take their options as bit flags, so IGNORER_CASSE and IGNORER_ACCENTS combine with "|".
 * Most methods pass null text straight back, and several treat a null argument as "". The
 * check-character methods strip the input to its digits before computing.
 */
package fr.pcsoft.wdjava.core.util;

import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers of the runtime: literal replacements, accent removal, parameter formatting
 * ({@code %1}, {@code %2}...), list splitting, wildcard patterns and check characters.
 */
public final class StringUtils {

	/** Comparison and replacement flag: ignore case. */
	public static final int IGNORER_CASSE = 16;
	/** Comparison flag: ignore accents. */
	public static final int IGNORER_ACCENTS = 4;

	/**
	 * getControlKey indexes this string with a remainder of division by 23, so it must keep
	 * exactly 23 characters.
	 */
	private static final String LETTRES_CONTROLE = "TRWAGMYFPDXBNJZSQVHLCKE";
	/**
	 * 62 characters, from which generateRandomString draws each character uniformly.
	 */
	private static final String ALPHANUMERIQUES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	/**
	 * One shared SecureRandom instance, used only by generateRandomString.
	 */
	private static final SecureRandom ALEA = new SecureRandom();

	private StringUtils() {
	}

	// ---------------------------------------------------------------- tests

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Same result as isEmpty: true for null and for "".
	 */
	public static boolean isNullOrEmpty(String s) {
		return isEmpty(s);
	}

	// ---------------------------------------------------------------- replacements

	/** Replaces every occurrence of {@code cherche} (literal); an empty search leaves the text as is. */
	public static String replace(String s, String cherche, String remplace) {
		// An empty search would match between every character, so the text is returned unchanged;
		// a null replacement deletes the matches.
		if (s == null || isEmpty(cherche)) {
			return s;
		}
		return s.replace(cherche, remplace == null ? "" : remplace);
	}

	/**
	 * Despite its name this is a literal replacement, not a regular expression one.
	 */
	public static String replaceAll(String s, String cherche, String remplace) {
		return replace(s, cherche, remplace);
	}

	/** Replaces, with {@link #IGNORER_CASSE} in the flags, whatever the case. */
	public static String replaceWithFlags(String s, String cherche, String remplace, int flags) {
		if (s == null || isEmpty(cherche)) {
			return s;
		}
		// Without the case flag the plain literal replace is enough.
		if ((flags & IGNORER_CASSE) == 0) {
			return replace(s, cherche, remplace);
		}
		// The search is quoted and the replacement escaped, so characters such as "." or "$" stay
		// literal; UNICODE_CASE extends case folding beyond ASCII.
		return Pattern.compile(Pattern.quote(cherche), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
				.matcher(s).replaceAll(Matcher.quoteReplacement(remplace == null ? "" : remplace));
	}

	/** Replaces each character of {@code de} by the character at the same place in {@code vers}. */
	public static String replaceChars(String s, String de, String vers) {
		if (s == null || isEmpty(de)) {
			return s;
		}
		// A null target list makes every character of de be deleted.
		String cibles = vers == null ? "" : vers;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// indexOf takes the first position, so a character listed twice in de uses its first
			// counterpart.
			int pos = de.indexOf(c);
			if (pos < 0) {
				sb.append(c);
			} else if (pos < cibles.length()) {
				sb.append(cibles.charAt(pos));
			}
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- case and accents

	/** The text without its accents (é → e, ñ → n). */
	public static String normalize(String s) {
		if (s == null) {
			return null;
		}
		// NFD splits an accented letter into its base letter and combining marks, which the next
		// line removes; letters with no decomposition, such as "ø", stay as they are.
		String decompose = Normalizer.normalize(s, Normalizer.Form.NFD);
		return decompose.replaceAll("\\p{M}+", "");
	}

	/** The text with its first letter in upper case (day and month names). */
	public static String changeCase(String s) {
		if (isEmpty(s)) {
			return s;
		}
		// Only the first character is changed, using the default locale; the rest keeps its case.
		return s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1);
	}

	/** Compares two strings, ignoring case and/or accents as the flags say. */
	public static int compare(String a, String b, int flags) {
		// Null compares as "", so compare(null, "", 0) is 0.
		String x = a == null ? "" : a;
		String y = b == null ? "" : b;
		// The flags are bits: IGNORER_CASSE | IGNORER_ACCENTS is 20, and compare("École", "ecole",
		// 20) gives 0 because accents are removed before the case-insensitive comparison.
		if ((flags & IGNORER_ACCENTS) != 0) {
			x = normalize(x);
			y = normalize(y);
		}
		return (flags & IGNORER_CASSE) != 0 ? x.compareToIgnoreCase(y) : x.compareTo(y);
	}

	// ---------------------------------------------------------------- formatting

	/** Replaces %1, %2... by the parameters. */
	public static String format(String modele, String[] parametres) {
		if (modele == null) {
			return null;
		}
		// Without parameters the template is returned as written, markers included.
		if (parametres == null) {
			return modele;
		}
		StringBuilder sb = new StringBuilder(modele.length());
		int i = 0;
		while (i < modele.length()) {
			char c = modele.charAt(i);
			// A '%' counts as a marker only when a digit follows, so "100%" and "%x" are copied
			// unchanged.
			if (c == '%' && i + 1 < modele.length() && Character.isDigit(modele.charAt(i + 1))) {
				int j = i + 1;
				// All the digits are read, so "%12" refers to the twelfth parameter, not the first
				// followed by "2".
				while (j < modele.length() && Character.isDigit(modele.charAt(j))) {
					j++;
				}
				int n = Integer.parseInt(modele.substring(i + 1, j));
				// A number out of range (0, or above the parameter count) is not replaced, and the
				// text falls through to be copied character by character; "%3" with two parameters
				// stays "%3".
				if (n >= 1 && n <= parametres.length) {
					// With "%1 of %2" and {"3", "10"} the result is "3 of 10"; a null parameter is
					// written as "".
					sb.append(parametres[n - 1] == null ? "" : parametres[n - 1]);
					i = j;
					continue;
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	/**
	 * Same as format.
	 */
	public static String formatParameters(String modele, String[] parametres) {
		return format(modele, parametres);
	}

	/** The number without useless zeros and with '.' as decimal separator. */
	public static String formatNumber(double valeur, int options) {
		// NaN and the infinities are written as Java writes them ("NaN", "Infinity").
		if (Double.isNaN(valeur) || Double.isInfinite(valeur)) {
			return String.valueOf(valeur);
		}
		// Whole values below 1e15 are written as integers: 3.0 gives "3".
		if (valeur == Math.rint(valeur) && Math.abs(valeur) < 1e15) {
			return String.valueOf((long) valeur);
		}
		// Going through Double.toString keeps the shortest decimal form, and stripTrailingZeros
		// with toPlainString avoids exponent notation: 2.50 gives "2.5" and 1e20 gives
		// "100000000000000000000".
		return new java.math.BigDecimal(Double.toString(valeur)).stripTrailingZeros().toPlainString();
	}

	/** The text padded on the left with the first character of {@code remplissage} up to {@code longueur}. */
	public static String padLeft(String s, int longueur, String remplissage) {
		String texte = s == null ? "" : s;
		// Text already at or over the length is returned untruncated, and an empty fill leaves it
		// unpadded.
		if (isEmpty(remplissage) || texte.length() >= longueur) {
			return texte;
		}
		StringBuilder sb = new StringBuilder(longueur);
		// padLeft("7", 3, "0") gives "007"; only the first character of the fill is used.
		for (int i = texte.length(); i < longueur; i++) {
			sb.append(remplissage.charAt(0));
		}
		return sb.append(texte).toString();
	}

	// ---------------------------------------------------------------- lists

	/** The comma-separated parts, trimmed. */
	public static String[] split(String s) {
		if (s == null) {
			return null;
		}
		// The -1 limit keeps trailing empty parts: "a, b," gives ["a", "b", ""].
		String[] parties = s.split(",", -1);
		for (int i = 0; i < parties.length; i++) {
			parties[i] = parties[i].trim();
		}
		return parties;
	}

	/** The items of a list separated by commas or semicolons, trimmed, empty items left out. */
	public static String[] splitList(String s) {
		if (s == null) {
			return null;
		}
		List<String> items = new ArrayList<String>();
		// "a;;b, c" gives ["a", "b", "c"]; an empty or all-separator string gives an empty array.
		for (String p : s.split("[,;]")) {
			String t = p.trim();
			if (!t.isEmpty()) {
				items.add(t);
			}
		}
		return items.toArray(new String[0]);
	}

	// ---------------------------------------------------------------- patterns

	/** The text with the regular-expression special characters escaped; quoted as a block if asked. */
	public static String escapeRegex(String s, boolean bloc) {
		if (s == null) {
			return null;
		}
		// Block mode wraps the whole text in Pattern.quote instead of escaping each character.
		if (bloc) {
			return Pattern.quote(s);
		}
		StringBuilder sb = new StringBuilder(s.length() * 2);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Only the listed characters get a backslash; every other character is copied as is.
			if ("\\.[]{}()<>*+-=!?^$|".indexOf(c) >= 0) {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/** A regular expression for a wildcard pattern ('*' any text, '?' one character). */
	public static String wildcardToRegex(String motif, boolean entier) {
		if (motif == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// With entier the expression is anchored at both ends, so it must match the whole text:
		// "*.txt" gives "^.*\.txt$".
		if (entier) {
			sb.append('^');
		}
		for (int i = 0; i < motif.length(); i++) {
			char c = motif.charAt(i);
			if (c == '*') {
				sb.append(".*");
			} else if (c == '?') {
				sb.append('.');
			} else {
				// Each other character goes through escapeRegex so that "." and similar stay
				// literal.
				sb.append(escapeRegex(String.valueOf(c), false));
			}
		}
		if (entier) {
			sb.append('$');
		}
		return sb.toString();
	}

	/**
	 * Same as wildcardToRegex.
	 */
	public static String toRegex(String motif, boolean entier) {
		return wildcardToRegex(motif, entier);
	}

	// ---------------------------------------------------------------- check characters

	/** The letter that checks an 8-digit number (remainder of the division by 23). */
	public static String getControlKey(String chiffres) {
		// 12345678 % 23 is 14, and the character at index 14 of LETTRES_CONTROLE is returned: 'Z'.
		long n = nombre(chiffres);
		return String.valueOf(LETTRES_CONTROLE.charAt((int) (n % 23)));
	}

	/** The modulo-11 check digit of a string of digits (weights 1, 2, 4, 8, 5, 10, 9, 7, 3, 6). */
	public static String computeCheckDigit(String chiffres) {
		// The weights are indexed from the left of a ten-position number right-aligned by the next
		// line.
		final int[] poids = {1, 2, 4, 8, 5, 10, 9, 7, 3, 6};
		String s = chiffres == null ? "" : chiffres.replaceAll("[^0-9]", "");
		int somme = 0;
		// The weights apply from the rightmost digit on the 10-digit right-aligned number.
		for (int i = 0; i < s.length(); i++) {
			// For a three-digit input the ranks are 7, 8, 9, so "123" gives 1×7 + 2×3 + 3×6 = 31;
			// inputs longer than ten digits wrap around the weights.
			int rang = ((poids.length - s.length() + i) % poids.length + poids.length) % poids.length;
			somme += (s.charAt(i) - '0') * poids[rang];
		}
		// 31 % 11 is 9, so the digit is 11 − 9 = 2; a result of 11 becomes 0 and 10 becomes 1, so
		// the result is always one digit.
		int chiffre = 11 - (somme % 11);
		if (chiffre == 11) {
			chiffre = 0;
		} else if (chiffre == 10) {
			chiffre = 1;
		}
		return String.valueOf(chiffre);
	}

	private static long nombre(String chiffres) {
		// Non-digits are removed first, so "1234-5678" reads as 12345678; no digits gives 0.
		String s = chiffres == null ? "" : chiffres.replaceAll("[^0-9]", "");
		if (s.isEmpty()) {
			return 0;
		}
		// Only the last 18 digits are kept so the value always fits in a long.
		if (s.length() > 18) {
			s = s.substring(s.length() - 18);
		}
		return Long.parseLong(s);
	}

	// ---------------------------------------------------------------- bytes and random

	/** Encodes bytes as Base64 text bytes. */
	public static byte[] encodeBytes(byte[] donnees) {
		// Standard Base64 without line breaks.
		return donnees == null ? null : Base64.getEncoder().encode(donnees);
	}

	/** Decodes Base64 text bytes. */
	public static byte[] decodeBytes(byte[] donnees) {
		// The MIME decoder ignores line breaks and other characters outside the Base64 alphabet.
		return donnees == null ? null : Base64.getMimeDecoder().decode(donnees);
	}

	/** A random string of letters and digits. */
	public static String generateRandomString(int longueur) {
		// A zero or negative length gives "".
		StringBuilder sb = new StringBuilder(Math.max(longueur, 0));
		for (int i = 0; i < longueur; i++) {
			sb.append(ALPHANUMERIQUES.charAt(ALEA.nextInt(ALPHANUMERIQUES.length())));
		}
		return sb.toString();
	}
}
