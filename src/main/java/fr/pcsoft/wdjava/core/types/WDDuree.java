/*
 * Stores a signed count of milliseconds and derives everything else from it: text, numbers, parts
 * and comparisons. Text goes both ways in a fixed-width days-to-hundredths layout, so
 * setValeur(getString()) gives back the value except for milliseconds below a hundredth.
 * Arithmetic with dates, date-times and times is handed to those types, and the part getters work
 * on the absolute value, leaving the sign to isNegative.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A duration, held in milliseconds; its text is DDDDDDDHHMMSSCC (days, hours, minutes, seconds,
 * hundredths, '-' first when negative).
 */
public class WDDuree extends ValueType {

	/**
	 * Milliseconds in one day; WDDate uses it to turn a duration into whole days.
	 */
	static final long MS_JOUR = 86_400_000L;

	protected long millis;

	public WDDuree() {
	}

	public WDDuree(long millis) {
		this.millis = millis;
	}

	public WDDuree(String texte) {
		setValeur(texte);
	}

	@Override
	public long getDuree() {
		return millis;
	}

	@Override
	public long getLong() {
		return millis;
	}

	@Override
	public double getDouble() {
		return millis;
	}

	@Override
	public boolean getBoolean() {
		return millis != 0;
	}

	@Override
	public String getString() {
		long a = Math.abs(millis);
		// Example: 90,061,010 ms is 1 day, 1 h, 1 min, 1 s and 10 ms, giving "000000101010101";
		// milliseconds below a hundredth are dropped.
		return (millis < 0 ? "-" : "") + NumberParser.padNumber(a / MS_JOUR, 7)
				+ NumberParser.padNumber(a / 3_600_000L % 24, 2) + NumberParser.padNumber(a / 60_000L % 60, 2)
				+ NumberParser.padNumber(a / 1000 % 60, 2) + NumberParser.padNumber(a / 10 % 100, 2);
	}

	/** Reads DDDDDDDHHMMSSCC text (optionally signed); any other text is read as milliseconds. */
	@Override
	public void setValeur(String s) {
		String t = s == null ? "" : s.trim();
		boolean negatif = t.startsWith("-");
		String c = negatif ? t.substring(1) : t;
		// Only exactly 15 digits after an optional '-' are read as the layout; the digit count
		// rejects a 15-char text that holds any other char.
		if (c.length() == 15 && WDDate.chiffres(c).length() == 15) {
			long ms = Long.parseLong(c.substring(0, 7)) * MS_JOUR + Long.parseLong(c.substring(7, 9)) * 3_600_000L
					+ Long.parseLong(c.substring(9, 11)) * 60_000L + Long.parseLong(c.substring(11, 13)) * 1000L
					+ Long.parseLong(c.substring(13, 15)) * 10L;
			millis = negatif ? -ms : ms;
		} else {
			// t still holds any sign and is passed whole to NumberParser.toLong as milliseconds.
			millis = NumberParser.toLong(t);
		}
	}

	@Override
	public void setValeur(long l) {
		millis = l;
	}

	@Override
	public void setValeur(double x) {
		// The cast truncates toward zero: 1.9 gives 1 ms and -1.9 gives -1 ms.
		millis = (long) x;
	}

	@Override
	public void setValeur(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDuree() || v.isEntier() || v.isReel()) {
			// Durations, integers and reals are taken through getDuree; every other value is
			// parsed from its text.
			millis = v.getDuree();
		} else {
			setValeur(v.getString());
		}
	}

	@Override
	public void razVariable() {
		millis = 0;
	}

	@Override
	public boolean isDuree() {
		return true;
	}

	@Override
	public int getTypeVar() {
		return TYPE_DUREE;
	}

	@Override
	public String getNomType() {
		return "Duree";
	}

	@Override
	public ValueType opPlus(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDuree()) {
			return new WDDuree(millis + v.getDuree());
		}
		if (v instanceof ValueType && (v.isDate() || v.isDateHeure() || v.isHeure())) {
			// Hands date, date-time and time operands their own opPlus with this duration, so
			// duration + date gives the same result as date + duration; the instanceof check makes
			// the cast hold.
			return ((ValueType) v).opPlus(this);
		}
		return super.opPlus(o);
	}

	@Override
	public ValueType opMoins(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDuree()) {
			return new WDDuree(millis - v.getDuree());
		}
		return super.opMoins(o);
	}

	@Override
	public ValueType opMoinsUnaire() {
		return new WDDuree(-millis);
	}

	@Override
	public int compareTo(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isDuree()) {
			return Long.compare(millis, v.getDuree());
		}
		return super.compareTo(o);
	}

	/** The duration in seconds: an integer when whole, a real otherwise. */
	@Override
	public WDObjet getEnSecondes() {
		// 1500 ms gives the real 1.5, while 2000 ms gives the integer 2.
		return millis % 1000 == 0 ? new WDEntier8(millis / 1000) : new WDReel(millis / 1000.0);
	}

	public boolean isNegative() {
		return millis < 0;
	}

	public int getDays() {
		// Parts use the absolute value, so -90,000,000 ms gives 1 day and 1 hour, and the sign
		// shows only through isNegative.
		return (int) (Math.abs(millis) / MS_JOUR);
	}

	public int getHours() {
		return (int) (Math.abs(millis) / 3_600_000L % 24);
	}

	public int getMinutes() {
		return (int) (Math.abs(millis) / 60_000L % 60);
	}

	public int getSeconds() {
		return (int) (Math.abs(millis) / 1000 % 60);
	}

	public int getMilliseconds() {
		return (int) (Math.abs(millis) % 1000);
	}

	public int getHundredths() {
		return (int) (Math.abs(millis) / 10 % 100);
	}

	public int getTenths() {
		return (int) (Math.abs(millis) / 100 % 10);
	}
}
