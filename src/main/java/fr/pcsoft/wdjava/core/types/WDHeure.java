/*
 * Keeps a time of day as eight digits of text and goes through java.time.LocalTime only when a
 * time must be checked or computed. Text assignments pass through digit extraction and
 * normaliserHeure, arithmetic and property shifts rebuild the text with texte, and the input-mask
 * accessors edit the digits in place. An empty or out-of-range text reads as null in getLocalTime
 * and as zero in the part getters, and raises an error wherever a real time is needed.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.time.LocalTime;

/**
 * A time of day, held as its HHMMSSCC text (CC = hundredths; "" when empty). ..Heure, ..Minute
 * and ..Seconde read, write and shift it (shifting wraps around midnight); subtracting a time
 * gives a duration.
 */
public class WDHeure extends ValueType {

	protected String valeur = "";

	/** An empty time. */
	public WDHeure() {
	}

	/** A time from its HHMMSSCC text (separators skipped: "10:05:03" works). */
	public WDHeure(String hhmmsscc) {
		setValeur(hhmmsscc);
	}

	public WDHeure(LocalTime heure) {
		valeur = texte(heure);
	}

	/** The HHMMSSCC text of time digits: HHMMSSmmm (9 digits) is read as milliseconds, shorter text is padded. */
	static String normaliserHeure(String c) {
		// No digits stay empty, so the time reads as null.
		if (c.isEmpty()) {
			return "";
		}
		if (c.length() == 9) {
			// Nine digits are HHMMSS plus milliseconds: the last digit is dropped, so "103045123"
			// is kept as "10304512", 12 hundredths.
			return c.substring(0, 8);
		}
		// Longer text is cut to 8 digits and shorter text is padded on the right: "1030" becomes
		// "10300000", 10:30:00.00.
		StringBuilder sb = new StringBuilder(c.length() > 8 ? c.substring(0, 8) : c);
		while (sb.length() < 8) {
			sb.append('0');
		}
		return sb.toString();
	}

	/** The time that the 8 first digits of s stand for, or null. */
	static LocalTime lireHeure(String s) {
		if (s == null || s.length() < 8) {
			return null;
		}
		try {
			// Hundredths are scaled to nanoseconds; an out-of-range field such as hour 25 makes
			// LocalTime.of throw and non-digits make parseInt throw, and both end in null.
			return LocalTime.of(Integer.parseInt(s.substring(0, 2)), Integer.parseInt(s.substring(2, 4)),
					Integer.parseInt(s.substring(4, 6)), Integer.parseInt(s.substring(6, 8)) * 10_000_000);
		} catch (RuntimeException ex) {
			return null;
		}
	}

	static String texte(LocalTime t) {
		// Dividing the nanoseconds by 10,000,000 keeps whole hundredths and drops anything finer.
		return NumberParser.padNumber(t.getHour(), 2) + NumberParser.padNumber(t.getMinute(), 2)
				+ NumberParser.padNumber(t.getSecond(), 2) + NumberParser.padNumber(t.getNano() / 10_000_000, 2);
	}

	/** This time as a LocalTime, or null when empty or invalid. */
	public LocalTime getLocalTime() {
		return lireHeure(valeur);
	}

	/**
	 * The parsed time for operations that need a real one; an empty or invalid value raises an
	 * error quoting its text.
	 */
	protected LocalTime heureValide() {
		LocalTime t = getLocalTime();
		if (t == null) {
			WDErreurManager.raiseError("Invalid time: \"" + valeur + "\"");
		}
		return t;
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public String getHeure() {
		return valeur;
	}

	@Override
	public void setValeur(String s) {
		// Digits are pulled out first, so separators are gone before normalising.
		valeur = normaliserHeure(WDDate.chiffres(s));
	}

	@Override
	public void setValeur(WDObjet o) {
		WDObjet v = valeurDe(o);
		// A date-time value hands over its time text directly, without normalising.
		if (v.isDateHeure()) {
			valeur = v.getHeure();
		} else {
			setValeur(v.getString());
		}
	}

	@Override
	public void razVariable() {
		valeur = "";
	}

	@Override
	public boolean isHeure() {
		return true;
	}

	@Override
	public boolean isNull() {
		return valeur.isEmpty();
	}

	@Override
	public int getTypeVar() {
		return TYPE_HEURE;
	}

	@Override
	public String getNomType() {
		return "Heure";
	}

	@Override
	public String getTypeXMLPourSerialisation() {
		return "time";
	}

	@Override
	public WDHeure getClone() {
		return (WDHeure) super.getClone();
	}

	/** Milliseconds since midnight. */
	public long getMillisecondes() {
		// Nanoseconds since midnight divided by a million: 10:00:00.50 gives 36,000,500 ms.
		return heureValide().toNanoOfDay() / 1_000_000L;
	}

	// ---------------------------------------------------------------- arithmetic and comparison

	@Override
	public ValueType opPlus(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDuree()) {
			// The duration counts milliseconds; plusNanos wraps around midnight, so 23:30 plus one
			// hour gives 00:30.
			return new WDHeure(heureValide().plusNanos(v.getDuree() * 1_000_000L));
		}
		return new WDChaineConcatenee(getString() + v.getString());
	}

	@Override
	public ValueType opMoins(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isHeure()) {
			LocalTime autre = lireHeure(v.getHeure());
			if (autre == null) {
				WDErreurManager.raiseError("Invalid time: \"" + v.getString() + "\"");
			}
			// The result can be negative: 10:00 minus 12:00 gives -7,200,000 ms.
			return new WDDuree(getMillisecondes() - autre.toNanoOfDay() / 1_000_000L);
		}
		if (v.isDuree()) {
			// minusNanos wraps too: 00:30 minus one hour gives 23:30.
			return new WDHeure(heureValide().minusNanos(v.getDuree() * 1_000_000L));
		}
		return super.opMoins(o);
	}

	@Override
	public int compareTo(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isHeure() || v.isChaine()) {
			// Both sides are fixed-width digit text once the other is normalised, so text order is
			// time order; an empty time sorts before any set one.
			return Integer.signum(valeur.compareTo(normaliserHeure(WDDate.chiffres(v.getString()))));
		}
		return super.compareTo(o);
	}

	// ---------------------------------------------------------------- parts and properties

	@Override
	public WDObjet getTHeure() {
		LocalTime t = getLocalTime();
		// An empty or invalid time reads as 0 here instead of raising an error.
		return new WDEntier(t == null ? 0 : t.getHour());
	}

	@Override
	public WDObjet getMinute() {
		LocalTime t = getLocalTime();
		return new WDEntier(t == null ? 0 : t.getMinute());
	}

	@Override
	public WDObjet getSeconde() {
		LocalTime t = getLocalTime();
		return new WDEntier(t == null ? 0 : t.getSecond());
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		switch (propriete) {
			case PROP_HEURE:
				return getTHeure();
			case PROP_MINUTE:
				return getMinute();
			case PROP_SECONDE:
				return getSeconde();
			case PROP_MILLISECONDE: {
				LocalTime t = getLocalTime();
				// The stored text keeps hundredths, so this millisecond count is always a multiple
				// of 10.
				return new WDEntier(t == null ? 0 : t.getNano() / 1_000_000);
			}
			case PROP_VALEUR:
				return this;
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet v) {
		int n = valeurDe(v).getInt();
		// An empty or invalid time starts from midnight, so setting ..Minute on it gives
		// 00:MM:00.00; an out-of-range n makes the with-methods throw.
		LocalTime t = getLocalTime() == null ? LocalTime.MIDNIGHT : getLocalTime();
		switch (propriete) {
			case PROP_HEURE:
				valeur = texte(t.withHour(n));
				break;
			case PROP_MINUTE:
				valeur = texte(t.withMinute(n));
				break;
			case PROP_SECONDE:
				valeur = texte(t.withSecond(n));
				break;
			case PROP_MILLISECONDE:
				// Milliseconds become nanoseconds and texte then keeps hundredths: 456 ms is
				// stored as 45.
				valeur = texte(t.withNano(n * 1_000_000));
				break;
			case PROP_VALEUR:
				setValeur(v);
				break;
			default:
				super.setProp(propriete, v);
		}
	}

	/** ..Heure/..Minute/..Seconde += n: shifts the time, wrapping around midnight. */
	@Override
	public void opIncProp(EWDPropriete propriete, WDObjet v) {
		decaler(propriete, valeurDe(v).getLong());
	}

	@Override
	public void opDecProp(EWDPropriete propriete, WDObjet v) {
		// A decrement is the same shift with the amount negated.
		decaler(propriete, -valeurDe(v).getLong());
	}

	private void decaler(EWDPropriete propriete, long n) {
		// Unlike setProp, shifting needs a valid time and raises an error on an empty one.
		LocalTime t = heureValide();
		switch (propriete) {
			case PROP_HEURE:
				valeur = texte(t.plusHours(n));
				break;
			case PROP_MINUTE:
				valeur = texte(t.plusMinutes(n));
				break;
			case PROP_SECONDE:
				valeur = texte(t.plusSeconds(n));
				break;
			case PROP_MILLISECONDE:
				valeur = texte(t.plusNanos(n * 1_000_000L));
				break;
			default:
				// The parent gets the signed amount, so a decrement arrives there as a negative
				// increment.
				super.opIncProp(propriete, new WDEntier8(n));
		}
	}

	// ---------------------------------------------------------------- parts as text (input masks)

	/**
	 * AM/PM marker of a time that an input mask shows on 12 hours ("" otherwise): the hour then
	 * stays as shown (1 to 12) and the mask turns it into 24 hours when it gives its value.
	 */
	protected String meridien = "";

	private String chiffresHeure() {
		// Empty or short text reads as all zeros, so the mask accessors work on an empty time.
		return valeur.length() >= 8 ? valeur : "00000000";
	}

	private void setPartie(int debut, int n) {
		String c = chiffresHeure();
		// Replaces two digits and keeps the rest: setHour(9) on an empty time gives "09000000".
		valeur = c.substring(0, debut) + NumberParser.padNumber(n, 2) + c.substring(debut + 2);
	}

	/** The hour (0-23). */
	public int getHour() {
		return Integer.parseInt(chiffresHeure().substring(0, 2));
	}

	/** The hour on 2 digits. */
	public String getHoursString() {
		return chiffresHeure().substring(0, 2);
	}

	/** The minutes on 2 digits. */
	public String getMinutesString() {
		return chiffresHeure().substring(2, 4);
	}

	/** The seconds on 2 digits. */
	public String getSecondsString() {
		return chiffresHeure().substring(4, 6);
	}

	/** The hundredths of second on 2 digits. */
	public String getHundredthsString() {
		return chiffresHeure().substring(6, 8);
	}

	/** The milliseconds on 3 digits (the time keeps hundredths: the last digit is 0). */
	public String getMillisecond() {
		return getHundredthsString() + "0";
	}

	public void setHour(int heure) {
		setPartie(0, heure);
	}

	public void setMinute(int minute) {
		setPartie(2, minute);
	}

	public void setSecond(int seconde) {
		setPartie(4, seconde);
	}

	/** Sets the milliseconds, kept to the hundredth. */
	public void setMillisecond(int millisecondes) {
		// Integer division keeps hundredths: 999 gives 99.
		setPartie(6, millisecondes / 10);
	}

	public String getMeridiem() {
		return meridien;
	}

	public void setMeridiem(String meridien) {
		// Null becomes empty, so getMeridiem never returns null.
		this.meridien = meridien == null ? "" : meridien;
	}
}
