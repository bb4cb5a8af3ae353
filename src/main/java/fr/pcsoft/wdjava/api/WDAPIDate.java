/*
 * Implements the WL date and time functions by reducing every argument to a fixed-width digit
 * string and then slicing it. texteDateHeure gives 16 digits YYYYMMDDHHMMSSCC and texteHeure gives
 * 8 digits HHMMSSCC. From these, date and dateHeure build java.time values, and centiemes builds a
 * count of hundredths. formater walks a mask and takes fixed offsets of that 16-digit string, so
 * HeureVersChaine pads a time with 8 leading zeros to reuse it. An empty value usually gives an
 * empty result, and a malformed one raises a WL error.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Date and time functions of the WL: DateDuJour, Maintenant, DateVersChaine and HeureVersChaine
 * (masks of YYYY, YY, MMMM, MMM, MM, DDDD, DDD, DD, HH, MM, SS, CC; MM after HH or before SS is the
 * minutes), DateVersJour, HeureDifference, DateHeureDifference and ChaineVersDuree. Dates are read as
 * YYYYMMDD, times as HHMMSSCC, date-times as YYYYMMDDHHMMSSCC (separators skipped).
 */
public class WDAPIDate {

	/** ChaineVersDuree format: the text is [sign]DDDDDDDHHMMSSCC (days, hours, minutes, seconds, hundredths). */
	public static final int DUREE_CENTIEME = 1;

	private WDAPIDate() {
	}

	/** DateDuJour(): today's date. */
	public static WDObjet dateDuJour() {
		return new WDDate(LocalDate.now());
	}

	/** Maintenant(): the time now, to the hundredth. */
	public static WDObjet maintenant() {
		return new WDHeure(LocalTime.now());
	}

	// ---------------------------------------------------------------- reading


	private static WDObjet valeur(WDObjet o) {
		// A null argument becomes WDObjet.NULL, so callers can always ask it for values.
		return o == null ? WDObjet.NULL : o.getValeur();
	}

	/** The YYYYMMDDHHMMSSCC digits of a date or date-time value (time zeros for a date); "" when empty. */
	private static String texteDateHeure(WDObjet o) {
		WDObjet v = valeur(o);
		String c = WDDate.chiffres(v.isDate() || v.isDateHeure() ? v.getDateHeure() : v.getString());
		if (c.isEmpty()) {
			return "";
		}
		// Fewer than 8 digits cannot hold YYYYMMDD.
		if (c.length() < 8) {
			WDErreurManager.raiseError("Invalid date: \"" + v.getString() + "\"");
		}
		// Longer text is cut to 16 digits, and shorter text gets zeros: a 10-digit value keeps its
		// hour and gets minutes, seconds and hundredths of 0.
		StringBuilder sb = new StringBuilder(c.length() > 16 ? c.substring(0, 16) : c);
		while (sb.length() < 16) {
			sb.append('0');
		}
		return sb.toString();
	}

	/** The HHMMSSCC digits of a time (or of the time part of a date-time); "" when empty. */
	private static String texteHeure(WDObjet o) {
		WDObjet v = valeur(o);
		String c = WDDate.chiffres(v.isHeure() || v.isDateHeure() ? v.getHeure() : v.getString());
		// 14 or more digits mean a date-time text, so the 8 date digits are dropped and only the
		// time part is kept.
		if (c.length() >= 14) {
			c = c.substring(8);
		}
		if (c.isEmpty()) {
			return "";
		}
		// A short time is padded on the right: "1430" becomes "14300000", which is 14:30:00.00.
		StringBuilder sb = new StringBuilder(c.length() > 8 ? c.substring(0, 8) : c);
		while (sb.length() < 8) {
			sb.append('0');
		}
		return sb.toString();
	}

	private static LocalDate date(String yyyymmdd, WDObjet o) {
		try {
			// LocalDate.of rejects a month of 13 or a day past the month's end with
			// DateTimeException, which is turned into a WL error.
			return LocalDate.of(Integer.parseInt(yyyymmdd.substring(0, 4)), Integer.parseInt(yyyymmdd.substring(4, 6)),
					Integer.parseInt(yyyymmdd.substring(6, 8)));
		} catch (DateTimeException | NumberFormatException | IndexOutOfBoundsException e) {
			WDErreurManager.raiseError("Invalid date: \"" + valeur(o).getString() + "\"");
			return null;
		}
	}

	private static LocalDateTime dateHeure(WDObjet o) {
		String t = texteDateHeure(o);
		if (t.isEmpty()) {
			// An empty value has no date to read, so the caller needs one.
			WDErreurManager.raiseError("Empty date-time");
		}
		LocalDate d = date(t, o);
		// Hours through hundredths are added with plus methods rather than validated, so 25 hours
		// rolls into the next day. A hundredth is 10,000,000 nanoseconds.
		return d.atStartOfDay().plusHours(Integer.parseInt(t.substring(8, 10))).plusMinutes(Integer.parseInt(t.substring(10, 12)))
				.plusSeconds(Integer.parseInt(t.substring(12, 14))).plusNanos(Integer.parseInt(t.substring(14, 16)) * 10_000_000L);
	}

	/** A time in hundredths of a second since midnight. */
	private static long centiemes(WDObjet o) {
		String t = texteHeure(o);
		// An empty time counts as midnight.
		if (t.isEmpty()) {
			return 0;
		}
		// "14300050" gives ((14 * 60 + 30) * 60 + 0) * 100 + 50 = 5220050.
		return ((Long.parseLong(t.substring(0, 2)) * 60 + Long.parseLong(t.substring(2, 4))) * 60
				+ Long.parseLong(t.substring(4, 6))) * 100 + Long.parseLong(t.substring(6, 8));
	}

	// ---------------------------------------------------------------- masks

	private static String nom(String s) {
		// Month and day names can start in lower case in some locales, so the first letter is
		// upper-cased.
		return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1);
	}

	private static boolean commencePar(String masque, int i, String jeton) {
		return masque.startsWith(jeton, i);
	}

	/** True when the next letters of the mask after index i (other characters skipped) start with jeton. */
	private static boolean suivantEst(String masque, int i, String jeton) {
		// Only upper-case letters count as tokens, so separators such as ':' or ' ' are skipped.
		while (i < masque.length() && (masque.charAt(i) < 'A' || masque.charAt(i) > 'Z')) {
			i++;
		}
		return masque.startsWith(jeton, i);
	}

	/**
	 * Writes a mask with the digits of a date-time (YYYYMMDDHHMMSSCC; date or time part may be absent
	 * when the mask does not use it). Characters that are no mask token are copied.
	 */
	private static String formater(String dh, String masque, boolean heureSeule, WDObjet o) {
		StringBuilder sb = new StringBuilder();
		// The previous token, which separators do not reset, tells whether a later MM means
		// minutes.
		String precedent = "";
		int i = 0;
		// Longer tokens are tried first, so YYYY wins over YY and MMMM over MMM over MM.
		while (i < masque.length()) {
			String jeton;
			String texte;
			// In time-only mode the date tokens are off, so letters such as Y or D are copied as
			// text.
			if (!heureSeule && commencePar(masque, i, "YYYY")) {
				jeton = "YYYY";
				texte = dh.substring(0, 4);
			} else if (!heureSeule && commencePar(masque, i, "YY")) {
				jeton = "YY";
				texte = dh.substring(2, 4);
			} else if (!heureSeule && commencePar(masque, i, "MMMM")) {
				jeton = "MMMM";
				texte = nom(date(dh, o).getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
			} else if (!heureSeule && commencePar(masque, i, "MMM")) {
				jeton = "MMM";
				texte = nom(date(dh, o).getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()));
			} else if (!heureSeule && commencePar(masque, i, "DDDD")) {
				jeton = "DDDD";
				texte = nom(date(dh, o).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()));
			} else if (!heureSeule && commencePar(masque, i, "DDD")) {
				jeton = "DDD";
				texte = nom(date(dh, o).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()));
			} else if (!heureSeule && commencePar(masque, i, "DD")) {
				jeton = "DD";
				texte = dh.substring(6, 8);
			} else if (commencePar(masque, i, "HH")) {
				jeton = "HH";
				texte = dh.substring(8, 10);
			} else if (commencePar(masque, i, "MM")) {
				jeton = "MM";
				// MM means minutes right after HH or just before SS, and the month otherwise:
				// "HH:MM" and "MM:SS" give minutes, "DD/MM/YYYY" gives the month. A time-only mask
				// always gives minutes.
				boolean minutes = heureSeule || precedent.equals("HH") || suivantEst(masque, i + 2, "SS");
				texte = minutes ? dh.substring(10, 12) : dh.substring(4, 6);
			} else if (commencePar(masque, i, "SS")) {
				jeton = "SS";
				texte = dh.substring(12, 14);
			} else if (commencePar(masque, i, "CC")) {
				jeton = "CC";
				texte = dh.substring(14, 16);
			} else {
				// A character that starts no token, such as a lone M, is copied as is.
				sb.append(masque.charAt(i));
				i++;
				continue;
			}
			sb.append(texte);
			precedent = jeton;
			i += jeton.length();
		}
		return sb.toString();
	}

	/** DateVersChaine(date, masque): a date or date-time written with the mask ("" for an empty date). */
	public static WDObjet dateVersChaine(WDObjet date, String masque) {
		String dh = texteDateHeure(date);
		return new WDChaineU(dh.isEmpty() ? "" : formater(dh, masque, false, date));
	}

	/** HeureVersChaine(heure, masque): a time written with the mask (HH, MM, SS, CC). */
	public static WDObjet heureVersChaine(WDObjet heure, String masque) {
		String h = texteHeure(heure);
		// The 8 leading zeros put the time digits at offsets 8 to 16, where formater reads HH, MM,
		// SS and CC.
		return new WDChaineU(h.isEmpty() ? "" : formater("00000000" + h, masque, true, heure));
	}

	// ---------------------------------------------------------------- computing

	/** DateVersJour(date): the day of the week, 1 for Monday to 7 for Sunday. */
	public static WDObjet dateVersJour(WDObjet date) {
		String dh = texteDateHeure(date);
		if (dh.isEmpty()) {
			// A day of the week needs a date, so an empty one is an error instead of "".
			WDErreurManager.raiseError("DateVersJour: empty date");
		}
		// java.time numbers the days from Monday = 1 to Sunday = 7.
		return new WDEntier(date(dh, date).getDayOfWeek().getValue());
	}

	/** HeureDifference(debut, fin): fin - debut in hundredths of a second (negative when fin is earlier). */
	public static WDObjet heureDifference(WDObjet debut, WDObjet fin) {
		// There is no wrap over midnight: from 23:00 to 01:00 gives 360000 - 8280000 = -7920000.
		return new WDEntier(centiemes(fin) - centiemes(debut));
	}

	/** DateHeureDifference(debut, fin): the duration fin - debut. */
	public static WDObjet dateHeureDifference(WDObjet debut, WDObjet fin) {
		// Both ends must be non-empty. The duration is passed in milliseconds.
		return new WDDuree(Duration.between(dateHeure(debut), dateHeure(fin)).toMillis());
	}

	/** ChaineVersDuree(texte, format): a duration from its [sign]DDDDDDDHHMMSSCC text ({@link #DUREE_CENTIEME}). */
	public static WDObjet chaineVersDuree(String texte, WDObjet format) {
		int f = valeur(format).getInt();
		if (f != DUREE_CENTIEME) {
			WDErreurManager.raiseError("ChaineVersDuree: format " + f + " not supported");
		}
		String t = texte == null ? "" : texte.trim();
		boolean negatif = t.startsWith("-");
		// The sign is removed before the digit check, and only a leading '-' makes the result
		// negative.
		if (t.startsWith("-") || t.startsWith("+")) {
			t = t.substring(1);
		}
		// Only digits may remain, and at least 8 of them for HHMMSSCC, so a duration with no days
		// is valid.
		if (t.length() < 8 || !WDDate.chiffres(t).equals(t)) {
			WDErreurManager.raiseError("ChaineVersDuree: invalid duration \"" + texte + "\"");
		}
		int n = t.length();
		// Whatever precedes the last 8 digits is days. "102300005" gives 1 day, 02 hours, 30
		// minutes, 00 seconds and 05 hundredths: 86400000 + 7200000 + 1800000 + 0 + 50 = 95400050
		// ms.
		long ms = (n > 8 ? Long.parseLong(t.substring(0, n - 8)) : 0L) * 86_400_000L + Long.parseLong(t.substring(n - 8, n - 6)) * 3_600_000L
				+ Long.parseLong(t.substring(n - 6, n - 4)) * 60_000L + Long.parseLong(t.substring(n - 4, n - 2)) * 1000L
				+ Long.parseLong(t.substring(n - 2)) * 10L;
		return new WDDuree(negatif ? -ms : ms);
	}
}
