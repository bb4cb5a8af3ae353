package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Static helpers that read and write numbers (and a few dates and byte strings) the way the
 * values of the runtime hold them: '.' as the decimal separator, lenient reading, "" reads as 0.
 */
public final class NumberParser {

	private NumberParser() {
	}

	/** The longest leading part of s (spaces trimmed) that reads as a decimal number, or "". */
	private static String prefixeNumerique(String s) {
		if (s == null) {
			return "";
		}
		String t = s.trim();
		int n = t.length();
		int i = 0;
		// An optional sign is consumed first; a sign alone gives no digits and so returns "".
		if (i < n && (t.charAt(i) == '+' || t.charAt(i) == '-')) {
			i++;
		}
		boolean chiffres = false;
		while (i < n && Character.isDigit(t.charAt(i))) {
			i++;
			chiffres = true;
		}
		// A separator is kept only when a digit sits on one side of it: "12." keeps "12.", ".5"
		// keeps ".5", and a bare "." is dropped.
		if (i < n && (t.charAt(i) == '.' || t.charAt(i) == ',')) {
			int j = i + 1;
			boolean decimales = false;
			while (j < n && Character.isDigit(t.charAt(j))) {
				j++;
				decimales = true;
			}
			if (decimales || chiffres) {
				i = j;
				chiffres = true;
			}
		}
		if (!chiffres) {
			return "";
		}
		// The exponent is taken only when at least one digit follows the e and its optional sign,
		// so "2e" reads as "2" and "1e-3" stays "1e-3".
		if (i < n && (t.charAt(i) == 'e' || t.charAt(i) == 'E')) {
			int j = i + 1;
			if (j < n && (t.charAt(j) == '+' || t.charAt(j) == '-')) {
				j++;
			}
			int k = j;
			while (k < n && Character.isDigit(t.charAt(k))) {
				k++;
			}
			if (k > j) {
				i = k;
			}
		}
		// Example: " -3,5kg" gives "-3.5".
		return t.substring(0, i).replace(',', '.');
	}

	/**
	 * The duration that text written with a duration mask stands for: in the mask, D, H, M, S and C
	 * mark the digits of the days, hours, minutes, seconds and hundredths, and + or - the place of
	 * the sign. An empty mask means the duration's own text, [sign]DDDDDDDHHMMSSCC.
	 */
	public static fr.pcsoft.wdjava.core.types.WDDuree toDuration(String texte, String masque) {
		String t = texte == null ? "" : texte.trim();
		// With no mask, the trimmed text goes straight to WDDuree after a leading '+' is removed.
		if (masque == null || masque.isEmpty()) {
			return new fr.pcsoft.wdjava.core.types.WDDuree(t.startsWith("+") ? t.substring(1) : t);
		}
		long[] parts = new long[5]; // days, hours, minutes, seconds, hundredths
		boolean negatif = false;
		// Mask and text are walked position by position up to the shorter of the two; characters
		// beyond either end are ignored, and a text position that is not a digit adds nothing.
		for (int i = 0; i < masque.length() && i < t.length(); i++) {
			char c = t.charAt(i);
			int unite = "DHMSC".indexOf(Character.toUpperCase(masque.charAt(i)));
			if (unite >= 0 && c >= '0' && c <= '9') {
				// Digits under the same letter accumulate in order: mask "HH:MM" with text "01:30"
				// gives hours 1 and minutes 30.
				parts[unite] = parts[unite] * 10 + (c - '0');
			} else if ((masque.charAt(i) == '+' || masque.charAt(i) == '-') && c == '-') {
				negatif = true;
			}
		}
		// Example: 1 hour and 30 minutes give 1 * 3,600,000 + 30 * 60,000 = 5,400,000 ms; each
		// hundredth counts 10 ms.
		long ms = parts[0] * 86_400_000L + parts[1] * 3_600_000L + parts[2] * 60_000L + parts[3] * 1000L
				+ parts[4] * 10L;
		return new fr.pcsoft.wdjava.core.types.WDDuree(negatif ? -ms : ms);
	}

	/** Reads s as a number, leniently: "" and text give 0, "12.5abc" gives 12.5, ',' works as '.'. */
	public static double toDouble(String s) {
		String p = prefixeNumerique(s);
		if (p.isEmpty()) {
			return 0.0;
		}
		// A prefix that Double rejects still yields 0 rather than an exception.
		try {
			return Double.parseDouble(p);
		} catch (NumberFormatException ex) {
			return 0.0;
		}
	}

	/** Same as {@link #toDouble(String)}. */
	public static double parseDouble(String s) {
		return toDouble(s);
	}

	/** True when the whole of s (spaces trimmed) is a number: "12", "-3.5", "1e3". */
	public static boolean isNumber(String s) {
		if (s == null) {
			return false;
		}
		String t = s.trim();
		// The prefix scan must consume the whole trimmed text, so "12a" is not a number while
		// "3,5" is.
		return !t.isEmpty() && prefixeNumerique(t).length() == t.length();
	}

	/** True when the whole of s (spaces trimmed) is a whole number without a decimal part. */
	public static boolean isInteger(String s) {
		if (!isNumber(s)) {
			return false;
		}
		String t = s.trim();
		// Any separator or exponent rules out a whole number even when the value is integral, so
		// "3.0" and "1e3" give false.
		return t.indexOf('.') < 0 && t.indexOf(',') < 0 && t.indexOf('e') < 0 && t.indexOf('E') < 0;
	}

	/**
	 * Writes d with '.' as separator, 15 significant digits and no trailing zeros: 12.5, 3,
	 * -0.25, 0.3 for 0.1 + 0.2.
	 */
	public static String formatDouble(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d)) {
			return Double.toString(d);
		}
		// Integral values below 1e15 in magnitude go through long, so 3.0 prints as "3" with no
		// decimal point.
		if (d == Math.rint(d) && Math.abs(d) < 1e15) {
			return Long.toString((long) d);
		}
		// The exact binary value is rounded half-even to 15 significant digits and stripped, and
		// toPlainString avoids exponent notation, so 1e20 prints as "100000000000000000000" rather
		// than "1E+20".
		BigDecimal b = new BigDecimal(d).round(new MathContext(15, RoundingMode.HALF_EVEN)).stripTrailingZeros();
		return b.signum() == 0 ? "0" : b.toPlainString();
	}

	/** Reads s as an integer (leniently, decimals dropped). */
	public static int parseInt(String s) {
		// The long is narrowed to int by keeping its low 32 bits, so values past the int range
		// wrap around.
		return (int) toLong(s);
	}

	/** Same as {@link #parseInt(String)}. */
	public static int toInt(String s) {
		return parseInt(s);
	}

	/** Reads s as a long integer (leniently, decimals dropped). */
	public static long toLong(String s) {
		String p = prefixeNumerique(s);
		if (p.isEmpty()) {
			return 0L;
		}
		// Text without decimals or exponent is read exactly as a long, so values beyond double's
		// 53-bit precision keep every digit.
		if (p.indexOf('.') < 0 && p.indexOf('e') < 0 && p.indexOf('E') < 0) {
			try {
				return Long.parseLong(p.startsWith("+") ? p.substring(1) : p);
			} catch (NumberFormatException ex) {
				// out of range: fall through to the double
			}
		}
		// With decimals, an exponent or a value beyond long range, the number goes through double.
		// The cast truncates toward zero and clamps at the long limits, so "-7.9" gives -7.
		return (long) toDouble(p);
	}

	/** Reads s as an exact decimal number (leniently, "" gives 0). */
	public static BigDecimal parseDecimal(String s) {
		String p = prefixeNumerique(s);
		if (p.isEmpty()) {
			return BigDecimal.ZERO;
		}
		try {
			// BigDecimal takes the prefix digit for digit, so "0.1" stays exactly 0.1; the double
			// fallback applies only if BigDecimal rejects the prefix.
			return new BigDecimal(p.startsWith("+") ? p.substring(1) : p);
		} catch (NumberFormatException ex) {
			return BigDecimal.valueOf(toDouble(p));
		}
	}

	/** An integer as text (an error code in a message, for example). */
	public static String format(int n) {
		return Integer.toString(n);
	}

	/** The WL name of a type code (see {@code ValueType.TYPE_*}); the code itself when unknown. */
	public static String getTypeName(int typeCode) {
		// Only the codes listed have names; any other prints as its number, so 99 gives "99".
		switch (typeCode) {
			case 1:
				return "Booleen";
			case 8:
				return "Entier";
			case 9:
				return "Entier 8";
			case 10:
				return "Monetaire";
			case 12:
				return "Reel";
			case 14:
				return "Date";
			case 15:
				return "Heure";
			case 16:
				return "Chaine";
			case 17:
				return "Buffer";
			case 19:
				return "Chaine ANSI";
			case 25:
				return "Duree";
			case 26:
				return "DateHeure";
			default:
				return Integer.toString(typeCode);
		}
	}

	/** n written with at least width digits, zeros on the left (the sign first). */
	public static String padNumber(long n, int width) {
		String chiffres = Long.toString(Math.abs(n));
		StringBuilder sb = new StringBuilder(width + 1);
		if (n < 0) {
			sb.append('-');
		}
		// The width counts digits only, and the sign goes before the zeros: padNumber(-5, 3) gives
		// "-005".
		for (int i = chiffres.length(); i < width; i++) {
			sb.append('0');
		}
		return sb.append(chiffres).toString();
	}

	/** Same as {@link #padNumber(long, int)}. */
	public static String formatNumber(long n, int width) {
		return padNumber(n, width);
	}

	/** Same as {@link #padNumber(long, int)}. */
	public static String formatPadded(long n, int width) {
		return padNumber(n, width);
	}

	/** A date as YYYYMMDD. */
	public static String formatDate(Date date) {
		// A formatter is built for each call, so no formatter instance is shared between callers.
		return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(date);
	}

	/** A date and time as YYYYMMDDHHMMSSmmm. */
	public static String formatDateTime(Date date) {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(date);
	}

	/** Same as {@link #formatDateTime(Date)}. */
	public static String toDateTimeString(Date date) {
		return formatDateTime(date);
	}

	/** A date for display, in the default locale's short form. */
	public static String formatDateForDisplay(Date date) {
		// The output follows the device locale, unlike formatDate, whose pattern is fixed.
		return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(date);
	}

	/** A new Gregorian calendar at the current time. */
	public static GregorianCalendar createCalendar() {
		return new GregorianCalendar();
	}

	/** Same as {@link #createCalendar()}. */
	public static GregorianCalendar getCalendar() {
		return createCalendar();
	}

	/**
	 * A missing, empty, unknown or malformed charset name falls back to ISO-8859-1, because
	 * Charset.forName reports those cases as RuntimeExceptions.
	 */
	private static Charset charset(String nom) {
		try {
			return nom == null || nom.isEmpty() ? StandardCharsets.ISO_8859_1 : Charset.forName(nom);
		} catch (RuntimeException ex) {
			return StandardCharsets.ISO_8859_1;
		}
	}

	/** Bytes read as ISO-8859-1 text (one char per byte). */
	public static String bytesToString(byte[] octets) {
		return new String(octets, StandardCharsets.ISO_8859_1);
	}

	/** Bytes read as text in the given charset (ISO-8859-1 when unknown). */
	public static String bytesToString(byte[] octets, String nomCharset) {
		return new String(octets, charset(nomCharset));
	}

	/** Same as {@link #bytesToString(byte[], String)}. */
	public static String getString(byte[] octets, String nomCharset) {
		return bytesToString(octets, nomCharset);
	}

	/** Text written as bytes in the given charset (ISO-8859-1 when unknown). */
	public static byte[] getBytes(String s, String nomCharset) {
		return s.getBytes(charset(nomCharset));
	}

	/** Text written as ISO-8859-1 bytes (one byte per char). */
	public static byte[] stringToBytes(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	/** Same as {@link #stringToBytes(String)}. */
	public static byte[] toBytes(String s) {
		return stringToBytes(s);
	}
}
