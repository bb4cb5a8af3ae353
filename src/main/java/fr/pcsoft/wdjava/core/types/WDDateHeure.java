/*
 * Represents a date-time as a digit-only text, date digits then time digits, and calculates
 * through LocalDateTime. getLocalDateTime reads the text and gives null when it is empty, too
 * short or invalid; dateHeureValide turns that null into a WL error, and texte writes a result
 * back. The date half is read and written by WDDate's helpers and the time half by WDHeure's, so
 * the three types share one text layout. Reading a part by position never fails, while shifting,
 * duration arithmetic and epoch values need a valid date-time.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * A date and time, held as its YYYYMMDDHHMMSSCC text ("" when empty; "0000..." is kept as the
 * null date-time). ..Jour/..Heure/..Minute/..Seconde shift it with calendar arithmetic (across
 * midnight and months); subtracting another date-time gives a {@link WDDuree}.
 */
public class WDDateHeure extends ValueType {

	protected String valeur = "";

	/** An empty date-time. */
	public WDDateHeure() {
	}

	/**
	 * A date-time from its YYYYMMDDHHMMSSCC text; separators are skipped ("2024-01-15 10:05:03"
	 * works) and YYYYMMDDHHMMSSmmm (17 digits) is read with milliseconds.
	 */
	public WDDateHeure(String texte) {
		setValeur(texte);
	}

	public WDDateHeure(LocalDateTime dt) {
		valeur = texte(dt);
	}

	static String normaliser(String s) {
		String c = WDDate.chiffres(s);
		if (c.length() <= 8) {
			// Eight digits get a midnight time so the text has all 16 digits; fewer than eight
			// digits are kept as given, and "" stays empty.
			return c.isEmpty() ? "" : c + (c.length() == 8 ? "00000000" : "");
		}
		// With more than eight digits, the date digits are kept and the rest goes to
		// WDHeure.normaliserHeure.
		return c.substring(0, 8) + WDHeure.normaliserHeure(c.substring(8));
	}

	static String texte(LocalDateTime dt) {
		return WDDate.texte(dt.toLocalDate()) + WDHeure.texte(dt.toLocalTime());
	}

	/** This date-time as a LocalDateTime, or null when empty or invalid. */
	public LocalDateTime getLocalDateTime() {
		LocalDate d = WDDate.lireDate(valeur);
		// The time is read only when at least 16 chars exist, so a text holding only a date gives
		// null.
		LocalTime t = valeur.length() >= 16 ? WDHeure.lireHeure(valeur.substring(8)) : null;
		return d == null || t == null ? null : LocalDateTime.of(d, t);
	}

	protected LocalDateTime dateHeureValide() {
		LocalDateTime dt = getLocalDateTime();
		if (dt == null) {
			WDErreurManager.raiseError("Invalid date-time: \"" + valeur + "\"");
		}
		return dt;
	}

	// ---------------------------------------------------------------- value

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public String getDateHeure() {
		return valeur;
	}

	@Override
	public String getDate() {
		return valeur.length() >= 8 ? valeur.substring(0, 8) : valeur;
	}

	@Override
	public String getHeure() {
		return valeur.length() >= 16 ? valeur.substring(8, 16) : "";
	}

	@Override
	public void setValeur(String s) {
		valeur = normaliser(s);
	}

	@Override
	public void setValeur(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDate() || v.isDateHeure()) {
			// Takes the other value's date-time form, so a date arrives with midnight appended.
			valeur = normaliser(v.getDateHeure());
		} else {
			setValeur(v.getString());
		}
	}

	@Override
	public void razVariable() {
		valeur = "";
	}

	@Override
	public boolean isDateHeure() {
		return true;
	}

	@Override
	public boolean isNull() {
		return valeur.isEmpty();
	}

	@Override
	public int getTypeVar() {
		return TYPE_DATEHEURE;
	}

	@Override
	public String getNomType() {
		return "DateHeure";
	}

	@Override
	public String getTypeXMLPourSerialisation() {
		return "dateTime";
	}

	@Override
	public WDDateHeure getClone() {
		return (WDDateHeure) super.getClone();
	}

	/** True when it holds a real date and time. */
	public boolean isValid() {
		return getLocalDateTime() != null;
	}

	// ---------------------------------------------------------------- parts

	@Override
	public WDDate getPartieDate() {
		return new WDDate(getDate());
	}

	@Override
	public WDHeure getPartieHeure() {
		return new WDHeure(getHeure());
	}

	/** Milliseconds since 1970-01-01 00:00 (local time): two date-times' values differ by the time between them. */
	public long getTimeValue() {
		// The conversion uses the device's time zone.
		return dateHeureValide().atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** The hour (0-23). */
	@Override
	public WDObjet getTHeure() {
		return new WDEntier(partie(8, 10));
	}

	@Override
	public WDObjet getMinute() {
		return new WDEntier(partie(10, 12));
	}

	@Override
	public WDObjet getSeconde() {
		return new WDEntier(partie(12, 14));
	}

	private int partie(int debut, int fin) {
		return valeur.length() >= fin ? Integer.parseInt(valeur.substring(debut, fin)) : 0;
	}

	public int getYear() {
		return partie(0, 4);
	}

	public int getMonth() {
		return partie(4, 6);
	}

	public int getDay() {
		return partie(6, 8);
	}

	/** 1 for Monday to 7 for Sunday. */
	public int getDayOfWeek() {
		return dateHeureValide().getDayOfWeek().getValue();
	}

	/** The number of the day (days since 1970-01-01): two dates' numbers differ by the days between them. */
	public int getDayNumber() {
		return (int) dateHeureValide().toLocalDate().toEpochDay();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		switch (propriete) {
			case PROP_ANNEE:
				return new WDEntier(getYear());
			case PROP_MOIS:
				return new WDEntier(getMonth());
			case PROP_JOUR:
				return new WDEntier(getDay());
			case PROP_HEURE:
				return getTHeure();
			case PROP_MINUTE:
				return getMinute();
			case PROP_SECONDE:
				return getSeconde();
			case PROP_MILLISECONDE:
				// The stored hundredths times ten, e.g. "47" gives 470 ms.
				return new WDEntier(partie(14, 16) * 10);
			case PROP_VALEUR:
				return this;
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet v) {
		if (propriete == EWDPropriete.PROP_VALEUR) {
			setValeur(v);
			return;
		}
		int n = valeurDe(v).getInt();
		// An empty or invalid date-time takes today at midnight as the base.
		LocalDateTime dt = getLocalDateTime() == null ? LocalDate.now().atStartOfDay() : getLocalDateTime();
		switch (propriete) {
			case PROP_ANNEE:
				dt = dt.withYear(n);
				break;
			case PROP_MOIS:
				// Month and day count from the first, so they carry over like WDDate's setters:
				// ..Mois = 13 moves to January of the next year.
				dt = dt.withMonth(1).plusMonths(n - 1L);
				break;
			case PROP_JOUR:
				dt = dt.withDayOfMonth(1).plusDays(n - 1L);
				break;
			case PROP_HEURE:
				// Hour, minute, second and millisecond use java.time's with methods, which throw
				// DateTimeException when out of range (e.g. ..Heure = 24) instead of carrying
				// over.
				dt = dt.withHour(n);
				break;
			case PROP_MINUTE:
				dt = dt.withMinute(n);
				break;
			case PROP_SECONDE:
				dt = dt.withSecond(n);
				break;
			case PROP_MILLISECONDE:
				// withNano accepts 0 to 999,999,999, so n must run from 0 to 999.
				dt = dt.withNano(n * 1_000_000);
				break;
			default:
				super.setProp(propriete, v);
				return;
		}
		valeur = texte(dt);
	}

	/** ..Jour/..Heure/..Minute/..Seconde += n, with calendar arithmetic. */
	@Override
	public void opIncProp(EWDPropriete propriete, WDObjet v) {
		decaler(propriete, valeurDe(v).getLong());
	}

	@Override
	public void opDecProp(EWDPropriete propriete, WDObjet v) {
		decaler(propriete, -valeurDe(v).getLong());
	}

	private void decaler(EWDPropriete propriete, long n) {
		// A valid date-time is required first, so any shift of an empty value raises the WL error.
		LocalDateTime dt = dateHeureValide();
		switch (propriete) {
			case PROP_ANNEE:
				dt = dt.plusYears(n);
				break;
			case PROP_MOIS:
				dt = dt.plusMonths(n);
				break;
			case PROP_JOUR:
				// Calendar arithmetic crosses midnight and month ends: 23:30 with ..Minute + 45
				// gives 00:15 on the next day.
				dt = dt.plusDays(n);
				break;
			case PROP_HEURE:
				dt = dt.plusHours(n);
				break;
			case PROP_MINUTE:
				dt = dt.plusMinutes(n);
				break;
			case PROP_SECONDE:
				dt = dt.plusSeconds(n);
				break;
			case PROP_MILLISECONDE:
				dt = dt.plusNanos(n * 1_000_000L);
				break;
			default:
				// opDecProp has already negated n, so the base class receives it as an increment.
				super.opIncProp(propriete, new WDEntier8(n));
				return;
		}
		valeur = texte(dt);
	}

	// ---------------------------------------------------------------- arithmetic and comparison

	@Override
	public ValueType opPlus(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDuree()) {
			// The duration's milliseconds are turned into nanoseconds for plusNanos.
			return new WDDateHeure(dateHeureValide().plusNanos(v.getDuree() * 1_000_000L));
		}
		// Any operand that is not a duration, numbers included, is joined as text.
		return new WDChaineConcatenee(getString() + v.getString());
	}

	/** date-time - date-time (or date) gives a duration; date-time - duration gives a date-time. */
	@Override
	public ValueType opMoins(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDateHeure() || v.isDate()) {
			// The operand is rebuilt as a date-time, so a date counts as midnight: 2024-01-02
			// 10:00 minus the date 20240101 gives 34 h, which is 122,400,000 ms.
			WDDateHeure autre = new WDDateHeure(v.getDateHeure());
			// between runs from the operand to this value, so a later value here gives a positive
			// duration; the operand is validated first, so its invalid text is the one reported.
			return new WDDuree(Duration.between(autre.dateHeureValide(), dateHeureValide()).toMillis());
		}
		if (v.isDuree()) {
			return new WDDateHeure(dateHeureValide().minusNanos(v.getDuree() * 1_000_000L));
		}
		return super.opMoins(o);
	}

	@Override
	public int compareTo(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDate() || v.isDateHeure() || v.isChaine()) {
			// Both sides are normalised to the same digit layout, so text order follows time order
			// and a date compares as midnight.
			String autre = v.isChaine() ? normaliser(v.getString()) : normaliser(v.getDateHeure());
			return Integer.signum(valeur.compareTo(autre));
		}
		return super.compareTo(o);
	}
}
