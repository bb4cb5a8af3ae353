/*
 * Represents a date as a digit-only text of up to eight digits, so every part is read by position
 * and dates compare as text. Strings come in through normaliser, which keeps only the digits.
 * java.time is used only for calculation: lireDate turns the text into a LocalDate and gives null
 * on bad input, dateValide turns that null into a WL error, and texte writes a result back as
 * YYYYMMDD. Getters that tolerate a bad date return 0 or "", while arithmetic and shifting the
 * parts need a valid date.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

/**
 * A date, held as its YYYYMMDD text ("" when empty). Adding a number adds days, adding a time
 * gives a date-time, subtracting a date gives the number of days; ..Jour, ..Mois and ..Annee read,
 * write and shift the parts with calendar arithmetic.
 */
public class WDDate extends ValueType {

	protected String valeur = "";

	/** An empty date. */
	public WDDate() {
	}

	/** A date from its YYYYMMDD text (separators are skipped: "2024-01-15" works). */
	public WDDate(String yyyymmdd) {
		setValeur(yyyymmdd);
	}

	public WDDate(LocalDate date) {
		valeur = texte(date);
	}

	// ---------------------------------------------------------------- text <-> java.time

	/** The digits of s. */
	public static String chiffres(String s) {
		if (s == null) {
			return "";
		}
		// Keeps only the ASCII digits and does not reorder them, so "15/01/2024" gives "15012024";
		// a null s gives "".
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c >= '0' && c <= '9') {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** The YYYYMMDD text of a date value given as text. */
	static String normaliser(String s) {
		String c = chiffres(s);
		// Extra digits are dropped, so a date-time text "2024011510300000" keeps only its date;
		// fewer than eight digits are kept as they are and later read as no valid date.
		return c.length() > 8 ? c.substring(0, 8) : c;
	}

	/** The date that the 8 first digits of s stand for, or null when they are no valid date. */
	static LocalDate lireDate(String s) {
		if (s == null || s.length() < 8) {
			return null;
		}
		try {
			// Out-of-range parts such as "20240230" make LocalDate.of throw DateTimeException,
			// which gives null just like a short or non-numeric text does.
			return LocalDate.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)),
					Integer.parseInt(s.substring(6, 8)));
		} catch (DateTimeException | NumberFormatException ex) {
			return null;
		}
	}

	static String texte(LocalDate d) {
		// Each part is padded to a fixed width, e.g. year 5 writes "0005", so every text stays
		// position-readable by partie and lireDate.
		return NumberParser.padNumber(d.getYear(), 4) + NumberParser.padNumber(d.getMonthValue(), 2)
				+ NumberParser.padNumber(d.getDayOfMonth(), 2);
	}

	/** This date as a LocalDate, or null when it is empty or invalid. */
	public LocalDate getLocalDate() {
		return lireDate(valeur);
	}

	/** This date as a LocalDate; raises a WL error when it is no valid date. */
	protected LocalDate dateValide() {
		LocalDate d = getLocalDate();
		if (d == null) {
			WDErreurManager.raiseError("Invalid date: \"" + valeur + "\"");
		}
		return d;
	}

	// ---------------------------------------------------------------- value

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public String getDate() {
		return valeur;
	}

	@Override
	public String getDateHeure() {
		// Appends midnight so a date compares and converts as a 16-digit date-time; the empty date
		// stays "" rather than turning into a time alone.
		return valeur.isEmpty() ? "" : valeur + "00000000";
	}

	@Override
	public void setValeur(String s) {
		valeur = normaliser(s);
	}

	@Override
	public void setValeur(WDObjet o) {
		WDObjet v = valeurDe(o);
		// Dates and date-times hand over their date part; anything else is read as text and
		// normalised, so the number 20240115 works through its digits.
		setValeur(v.isDate() || v.isDateHeure() ? v.getDate() : v.getString());
	}

	@Override
	public void razVariable() {
		valeur = "";
	}

	@Override
	public boolean isDate() {
		return true;
	}

	@Override
	public boolean isNull() {
		return valeur.isEmpty();
	}

	@Override
	public int getTypeVar() {
		return TYPE_DATE;
	}

	@Override
	public String getNomType() {
		return "Date";
	}

	@Override
	public String getTypeXMLPourSerialisation() {
		return "date";
	}

	@Override
	public WDDate getClone() {
		return (WDDate) super.getClone();
	}

	// ---------------------------------------------------------------- arithmetic and comparison

	static boolean estNombre(WDObjet v) {
		// Only these operands count as a number of days; other operands of + are joined as text.
		return v.isEntier() || v.isReel() || v.isMonetaire() || v.isDecimal();
	}

	@Override
	public ValueType opPlus(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isHeure()) {
			// Date + time places the time digits after the date digits, and WDDateHeure's
			// constructor normalises the result.
			return new WDDateHeure(valeur + v.getHeure());
		}
		if (v.isDuree()) {
			// floorDiv rounds down to whole days: 90,000,000 ms adds 1 day, while -3,600,000 ms
			// subtracts a whole day.
			return new WDDate(dateValide().plusDays(Math.floorDiv(v.getDuree(), WDDuree.MS_JOUR)));
		}
		if (estNombre(v)) {
			return new WDDate(dateValide().plusDays(v.getLong()));
		}
		// Any other operand is joined as text, e.g. "20240115" + "x" gives "20240115x".
		return new WDChaineConcatenee(getString() + v.getString());
	}

	@Override
	public ValueType opMoins(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDate() || v.isDateHeure()) {
			LocalDate autre = lireDate(v.getDate());
			if (autre == null) {
				WDErreurManager.raiseError("Invalid date: \"" + v.getString() + "\"");
			}
			// Counts from the operand to this date, so later minus earlier is positive: 20240301 -
			// 20240228 gives 2 in the leap year 2024.
			return new WDEntier(ChronoUnit.DAYS.between(autre, dateValide()));
		}
		if (v.isDuree()) {
			return new WDDate(dateValide().minusDays(Math.floorDiv(v.getDuree(), WDDuree.MS_JOUR)));
		}
		// Any remaining operand is taken as a number of days, read through getLong.
		return new WDDate(dateValide().minusDays(v.getLong()));
	}

	@Override
	public int compareTo(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDate() || v.isDateHeure()) {
			// Both sides become 16-digit date-times, so a date equals a date-time at midnight;
			// fixed-width digits make text order match time order, and the empty date "" sorts
			// before every date.
			return Integer.signum(getDateHeure().compareTo(v.getDateHeure()));
		}
		if (v.isChaine()) {
			// Text is normalised first, so "2024-01-15" equals the date 20240115.
			return Integer.signum(valeur.compareTo(normaliser(v.getString())));
		}
		return super.compareTo(o);
	}

	// ---------------------------------------------------------------- properties

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		// An empty or invalid date reads 0 for each part instead of raising an error.
		LocalDate d = getLocalDate();
		switch (propriete) {
			case PROP_JOUR:
				return new WDEntier(d == null ? 0 : d.getDayOfMonth());
			case PROP_MOIS:
				return new WDEntier(d == null ? 0 : d.getMonthValue());
			case PROP_ANNEE:
				return new WDEntier(d == null ? 0 : d.getYear());
			case PROP_VALEUR:
				return this;
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		// n is read before the switch, for every property, including PROP_VALEUR.
		int n = valeurDe(valeur).getInt();
		switch (propriete) {
			case PROP_JOUR:
				setJour(n);
				break;
			case PROP_MOIS:
				setMois(n);
				break;
			case PROP_ANNEE:
				setAnnee(n);
				break;
			case PROP_VALEUR:
				setValeur(valeur);
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	/** ..Jour += n (and ..Mois, ..Annee): moves the date with calendar arithmetic. */
	@Override
	public void opIncProp(EWDPropriete propriete, WDObjet valeur) {
		decaler(propriete, valeurDe(valeur).getLong());
	}

	@Override
	public void opDecProp(EWDPropriete propriete, WDObjet valeur) {
		decaler(propriete, -valeurDe(valeur).getLong());
	}

	protected void decaler(EWDPropriete propriete, long n) {
		// A valid date is required before the property is examined, so an empty date raises the WL
		// error here.
		LocalDate d = dateValide();
		switch (propriete) {
			case PROP_JOUR:
				// Calendar arithmetic carries over the month: 20240131 with ..Jour + 1 gives
				// 20240201.
				valeur = texte(d.plusDays(n));
				break;
			case PROP_MOIS:
				// plusMonths clamps the day to the month's end: 20240131 plus one month gives
				// 20240229.
				valeur = texte(d.plusMonths(n));
				break;
			case PROP_ANNEE:
				valeur = texte(d.plusYears(n));
				break;
			default:
				// Other properties go to the base class with n as a WDEntier8; opDecProp has
				// already negated n, so it arrives there as an increment.
				super.opIncProp(propriete, new WDEntier8(n));
		}
	}

	// ---------------------------------------------------------------- parts (first-commit callers)

	private int partie(int debut, int fin) {
		// valeur holds only digits, so parseInt always gets a digit slice; a text too short for
		// the part gives 0.
		return valeur.length() >= fin ? Integer.parseInt(valeur.substring(debut, fin)) : 0;
	}

	/** The year (0 when empty). */
	public int getYear() {
		return partie(0, 4);
	}

	/** The month, 1 to 12 (0 when empty). */
	public int getMonth() {
		return partie(4, 6);
	}

	/** The day of the month (0 when empty). */
	public int getDay() {
		return partie(6, 8);
	}

	private LocalDate dateOuAujourdhui() {
		LocalDate d = getLocalDate();
		// An empty or invalid date takes today as the base for setting one part.
		return d == null ? LocalDate.now() : d;
	}

	/** Sets the day; a day past the month's end carries into the next month. */
	public void setJour(int jour) {
		LocalDate d = dateOuAujourdhui();
		// Counts from the 1st so the day carries over: 15 Jan with setJour(32) gives 1 Feb, and
		// setJour(0) gives the last day of the previous month.
		valeur = texte(d.withDayOfMonth(1).plusDays(jour - 1L));
	}

	public void setDay(int jour) {
		setJour(jour);
	}

	/** Sets the month (the day is kept within the new month). */
	public void setMois(int mois) {
		LocalDate d = dateOuAujourdhui();
		// Counts from January so months past 12 carry into later years, e.g. setMois(13) gives
		// January of the next year; 31 Mar 2024 with setMois(2) gives 29 Feb because plusMonths
		// clamps the day.
		valeur = texte(d.withMonth(1).plusMonths(mois - 1L));
	}

	public void setMonth(int mois) {
		setMois(mois);
	}

	public void setAnnee(int annee) {
		// withYear clamps 29 Feb to 28 Feb when the new year is not a leap year.
		valeur = texte(dateOuAujourdhui().withYear(annee));
	}

	public void setYear(int annee) {
		setAnnee(annee);
	}

	public boolean isValid() {
		return getLocalDate() != null;
	}

	public boolean isLeapYear() {
		LocalDate d = getLocalDate();
		return d != null && d.isLeapYear();
	}

	/** 1 for Monday to 7 for Sunday. */
	public int getDayOfWeek() {
		return dateValide().getDayOfWeek().getValue();
	}

	/** Raises a WL error when the date is no valid date (and raise is true). */
	public void ensureValid(boolean raise) {
		if (raise) {
			dateValide();
		}
	}

	/**
	 * True for a date that the runtime allocated for its own work (see
	 * {@link fr.pcsoft.wdjava.core.allocation.TypeAllocator}): the date functions may change it in
	 * place, while they work on a copy of a variable of the program.
	 */
	private boolean variableInterne = false;

	public boolean isVariableInterne() {
		return variableInterne;
	}

	public void setVariableInterne(boolean interne) {
		variableInterne = interne;
	}

	// ---------------------------------------------------------------- parts as text (input masks)

	/** The year on 4 digits. */
	public String getYearString() {
		return NumberParser.padNumber(getYear(), 4);
	}

	/** The month on 2 digits ("01" to "12"). */
	public String getMonthTwoDigits() {
		return NumberParser.padNumber(getMonth(), 2);
	}

	/** The day of the month on 2 digits. */
	public String getDayTwoDigits() {
		return NumberParser.padNumber(getDay(), 2);
	}

	/** The number of days of this date's month. */
	public int getDayCount() {
		return dateValide().lengthOfMonth();
	}

	/** The name of the month in the device's language, capitalised ("" for an empty date). */
	public String getMonthName() {
		return nomPartie(true, TextStyle.FULL);
	}

	public String getShortMonthName() {
		return nomPartie(true, TextStyle.SHORT);
	}

	/** The name of the day of the week in the device's language, capitalised ("" for an empty date). */
	public String getDayName() {
		return nomPartie(false, TextStyle.FULL);
	}

	public String getShortDayName() {
		return nomPartie(false, TextStyle.SHORT);
	}

	private String nomPartie(boolean mois, TextStyle style) {
		LocalDate d = getLocalDate();
		if (d == null) {
			return "";
		}
		String nom = mois ? d.getMonth().getDisplayName(style, Locale.getDefault())
				: d.getDayOfWeek().getDisplayName(style, Locale.getDefault());
		// Capitalises only the first char, using the default locale, e.g. a French "janvier"
		// becomes "Janvier".
		return nom.isEmpty() ? nom : nom.substring(0, 1).toUpperCase(Locale.getDefault()) + nom.substring(1);
	}
}
