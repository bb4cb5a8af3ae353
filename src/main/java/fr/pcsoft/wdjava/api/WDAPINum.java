/*
 * Parses a WL format string in one left-to-right pass, then formats the number through BigDecimal
 * and pads it. The format holds flags, width digits, optional decimals after '.' or ',', one type
 * letter and an optional 'S'. The value is rounded or truncated according to the type. With 'S' it
 * is grouped by separateurs, and it is then padded to the width.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * NumeriqueVersChaine of the WL: a number written with a format
 * {@code [flags][width][(.|,)decimals]type[S]}. Flags: '+' (sign always), '-' (left aligned), '0'
 * (zeros on the left). Types: 'd' (integer, decimals dropped), 'f' (decimals, rounded half away
 * from zero; 6 when not given), 'x'/'X' (hexadecimal). The decimals may follow '.' or ','. 'S' at the
 * end writes the thousands separator and the decimal separator of the device's regional settings.
 * Examples: "02d" gives "03", ".2f" gives "150.50", "12.2f" gives "      150.50", ".2fS" gives "1,234.50"
 * with English settings.
 */
public class WDAPINum {

	private WDAPINum() {
	}

	/** NumeriqueVersChaine(x, format). */
	public static WDObjet numeriqueVersChaine(WDObjet nombre, String format) {
		String f = format == null ? "" : format.trim();
		int i = 0;
		boolean signe = false;
		boolean gauche = false;
		boolean zeros = false;
		// Any mix of '+', '-' and '0' counts as flags, so a leading zero is never part of the
		// width: in "+08.2f" the flags are '+' and '0' and the width is 8.
		for (; i < f.length(); i++) {
			char c = f.charAt(i);
			if (c == '+') {
				signe = true;
			} else if (c == '-') {
				gauche = true;
			} else if (c == '0') {
				zeros = true;
			} else {
				break;
			}
		}
		int largeur = 0;
		while (i < f.length() && Character.isDigit(f.charAt(i))) {
			largeur = largeur * 10 + (f.charAt(i++) - '0');
		}
		// -1 means no decimals were given. 'f' then uses 6, while ".f" gives 0.
		int decimales = -1;
		if (i < f.length() && (f.charAt(i) == '.' || f.charAt(i) == ',')) {
			i++;
			decimales = 0;
			while (i < f.length() && Character.isDigit(f.charAt(i))) {
				decimales = decimales * 10 + (f.charAt(i++) - '0');
			}
		}
		// A space stands for a missing type and fails the check below, like any letter other than
		// d, f, x or X.
		char type = i < f.length() ? f.charAt(i++) : ' ';
		boolean regional = i < f.length() && f.charAt(i) == 'S';
		if (regional) {
			i++;
		}
		if (i != f.length() || "dfxX".indexOf(type) < 0) {
			WDErreurManager.raiseError("NumeriqueVersChaine: invalid format \"" + format + "\"");
		}

		BigDecimal valeur = WDAPIMath.decimal(nombre);
		String corps;
		boolean negatif;
		if (type == 'f') {
			// Example: -3.14159 with "+08.2f" becomes -3.14, so negatif is true and corps is
			// "3.14".
			BigDecimal v = valeur.setScale(decimales < 0 ? 6 : decimales, RoundingMode.HALF_UP);
			negatif = v.signum() < 0;
			corps = v.abs().toPlainString();
		} else {
			// d, x and X drop the fraction toward zero: 3.9 and -3.9 give 3 and -3, and -255 with
			// 'x' gives "-ff".
			BigDecimal v = valeur.setScale(0, RoundingMode.DOWN);
			negatif = v.signum() < 0;
			corps = type == 'd' ? v.abs().toPlainString() : v.abs().toBigInteger().toString(16);
			if (type == 'X') {
				corps = corps.toUpperCase(Locale.ROOT);
			}
		}
		if (regional && type != 'x' && type != 'X') {
			corps = separateurs(corps);
		}

		String prefixe = negatif ? "-" : (signe ? "+" : "");
		// Continuing the example, 8 - 1 - 4 leaves 3 and the '0' flag puts the zeros after the
		// sign: "-0003.14". '-' wins over '0', and a longer text is never cut.
		int manque = largeur - prefixe.length() - corps.length();
		StringBuilder sb = new StringBuilder();
		if (manque <= 0) {
			sb.append(prefixe).append(corps);
		} else if (gauche) {
			sb.append(prefixe).append(corps);
			for (int k = 0; k < manque; k++) {
				sb.append(' ');
			}
		} else if (zeros) {
			sb.append(prefixe);
			for (int k = 0; k < manque; k++) {
				sb.append('0');
			}
			sb.append(corps);
		} else {
			for (int k = 0; k < manque; k++) {
				sb.append(' ');
			}
			sb.append(prefixe).append(corps);
		}
		return new WDChaineU(sb.toString());
	}

	/** Plain digits ("1234.5") written with the regional thousands and decimal separators. */
	private static String separateurs(String chiffres) {
		DecimalFormatSymbols symboles = DecimalFormatSymbols.getInstance(Locale.getDefault());
		int point = chiffres.indexOf('.');
		String entier = point < 0 ? chiffres : chiffres.substring(0, point);
		StringBuilder sb = new StringBuilder();
		for (int k = 0; k < entier.length(); k++) {
			// A separator goes before each digit that has a multiple of three digits after it:
			// "1234567" gives 1, 234, 567.
			if (k > 0 && (entier.length() - k) % 3 == 0) {
				sb.append(symboles.getGroupingSeparator());
			}
			sb.append(entier.charAt(k));
		}
		if (point >= 0) {
			sb.append(symboles.getDecimalSeparator()).append(chiffres.substring(point + 1));
		}
		return sb.toString();
	}
}
