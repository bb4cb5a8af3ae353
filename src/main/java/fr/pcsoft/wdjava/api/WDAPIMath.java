/*
 * Implements WL Abs, Arrondi, PartieEntiere and PartieDecimale. Each function converts its
 * argument to an exact BigDecimal with decimal(), computes on it, then builds a result through
 * commeArgument or entier. A currency gives a currency; an integer gives an integer when the
 * result is whole; anything else gives a real. PartieEntiere always returns an integer.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Math functions of the WL: Abs, Arrondi, PartieEntiere and PartieDecimale. They compute on the exact
 * decimal value; a currency gives a currency, an integer an integer, anything else a real.
 */
public class WDAPIMath {

	private WDAPIMath() {
	}

	/** The exact decimal value of a number (or of the number a text holds). */
	static BigDecimal decimal(WDObjet o) {
		// A null argument is read as WDObjet.NULL.
		WDObjet v = o == null ? WDObjet.NULL : o.getValeur();
		if (v.isMonetaire()) {
			return v.getMonetaire();
		}
		if (v.isEntier()) {
			return BigDecimal.valueOf(v.getLong());
		}
		if (v.isReel()) {
			double d = v.getDouble();
			// NaN and infinities have no BigDecimal form, so they count as 0.
			return Double.isNaN(d) || Double.isInfinite(d) ? BigDecimal.ZERO : BigDecimal.valueOf(d);
		}
		// Any other value, such as text, goes through NumberParser.parseDecimal.
		return NumberParser.parseDecimal(v.getString());
	}

	private static WDObjet entier(BigDecimal b) {
		long l = b.longValue();
		// A value that fits in an int gives WDEntier; a larger one, such as 3000000000, gives
		// WDEntier8.
		return l == (int) l ? new WDEntier((int) l) : new WDEntier8(l);
	}

	/** A result of the same kind as the argument: currency, integer (when whole) or real. */
	private static WDObjet commeArgument(WDObjet o, BigDecimal b) {
		WDObjet v = o == null ? WDObjet.NULL : o.getValeur();
		if (v.isMonetaire()) {
			return new WDMonetaire(b);
		}
		// An integer argument stays an integer only when the result is whole: Arrondi(1234, -2)
		// gives 1.2E+3, whose stripped scale is -1, so it returns the integer 1200.
		if (v.isEntier() && b.stripTrailingZeros().scale() <= 0) {
			return entier(b);
		}
		return new WDReel(b.doubleValue());
	}

	/** Abs(x). */
	public static WDObjet abs(WDObjet x) {
		return commeArgument(x, decimal(x).abs());
	}

	/** Arrondi(x, n): x rounded to n decimals, halves away from zero (n < 0 rounds to tens, hundreds...). */
	public static WDObjet arrondi(WDObjet x, int decimales) {
		// HALF_UP rounds 2.5 to 3 and -2.5 to -3; BigDecimal.valueOf takes a real's shortest text,
		// so 2.675 rounded to 2 decimals gives 2.68.
		return commeArgument(x, decimal(x).setScale(decimales, RoundingMode.HALF_UP));
	}

	/** PartieEntiere(x): the integer part, the decimals dropped (-3.7 gives -3). */
	public static WDObjet partieEntiere(WDObjet x) {
		// The result is always an integer type, even for a currency argument.
		return entier(decimal(x).setScale(0, RoundingMode.DOWN));
	}

	/** PartieDecimale(x): x minus its integer part (with x's sign). */
	public static WDObjet partieDecimale(WDObjet x) {
		BigDecimal b = decimal(x);
		// The result keeps the sign of x: -3.7 minus -3 gives -0.7.
		return commeArgument(x, b.subtract(b.setScale(0, RoundingMode.DOWN)));
	}
}
