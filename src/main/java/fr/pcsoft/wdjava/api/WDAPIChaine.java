package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * String functions of the WL: ExtraitChaine, ChaineOccurrence, Contient, Milieu, Remplace, SansEspace,
 * Taille, Majuscule, Minuscule, Caract, Asc, Val, ChaineConstruit, ChaineFormate, UnicodeVersAnsi and
 * AnsiVersUnicode. Search options are bits: {@link #MOT_COMPLET} (whole word) and {@link #SANS_CASSE}
 * (ignore case).
 */
public class WDAPIChaine {

	/** EOT (Caract(4)): what ExtraitChaine returns past the last field. */
	public static final String EOT = "\u0004";

	/** ExtraitChaine direction: fields counted from the end. */
	public static final int DEPUIS_FIN = 1;
	/** Search option: the text found must be a whole word. */
	public static final int MOT_COMPLET = 2;
	/** Search option: case is ignored. */
	public static final int SANS_CASSE = 4;

	/** ChaineFormate option: spaces at both ends removed and inner runs of blanks (CR, LF, tab) made one space. */
	public static final int CC_SANS_ESPACE_INTERIEUR = 64;

	/** The ANSI code page of the program (UnicodeVersAnsi, AnsiVersUnicode). */
	private static final Charset ANSI = Charset.forName("windows-1252");

	private WDAPIChaine() {
	}

	private static String texte(WDObjet o) {
		return o == null ? "" : o.getValeur().getString();
	}

	// ---------------------------------------------------------------- ExtraitChaine

	/** ExtraitChaine(s, n, sep): the n-th field (1-based); EOT past the last one. */
	public static WDObjet extraitChaine(WDObjet chaine, int rang, WDObjet separateur) {
		return extraitChaine(chaine, rang, separateur, 0);
	}

	/** ExtraitChaine(s, n, sep, direction): direction 0 counts from the start, {@link #DEPUIS_FIN} from the end. */
	public static WDObjet extraitChaine(WDObjet chaine, int rang, WDObjet separateur, int direction) {
		String s = texte(chaine);
		String sep = texte(separateur);
		if (rang < 1) {
			WDErreurManager.raiseError("ExtraitChaine: the rank must be 1 or more (" + rang + ")");
		}
		if (sep.isEmpty()) {
			WDErreurManager.raiseError("ExtraitChaine: empty separator");
		}
		int debut = 0;
		int fin;
		if ((direction & DEPUIS_FIN) == 0) {
			for (int i = 1; i < rang; i++) {
				int p = s.indexOf(sep, debut);
				if (p < 0) {
					return new WDChaineU(EOT);
				}
				debut = p + sep.length();
			}
			fin = s.indexOf(sep, debut);
			if (fin < 0) {
				fin = s.length();
			}
		} else {
			fin = s.length();
			for (int i = 1; i < rang; i++) {
				int p = fin - sep.length() < 0 ? -1 : s.lastIndexOf(sep, fin - sep.length());
				if (p < 0) {
					return new WDChaineU(EOT);
				}
				fin = p;
			}
			int p = fin - sep.length() < 0 ? -1 : s.lastIndexOf(sep, fin - sep.length());
			debut = p < 0 ? 0 : p + sep.length();
		}
		return new WDChaineU(s.substring(debut, fin));
	}

	// ---------------------------------------------------------------- searching

	/** The position (0-based) of the next match of cherche in s from index debut, or -1. */
	private static int chercher(String s, String cherche, int debut, int options) {
		boolean sansCasse = (options & SANS_CASSE) != 0;
		boolean motComplet = (options & MOT_COMPLET) != 0;
		int n = cherche.length();
		for (int i = debut; i + n <= s.length(); i++) {
			if (!s.regionMatches(sansCasse, i, cherche, 0, n)) {
				continue;
			}
			if (motComplet && ((i > 0 && Character.isLetterOrDigit(s.charAt(i - 1)))
					|| (i + n < s.length() && Character.isLetterOrDigit(s.charAt(i + n))))) {
				continue;
			}
			return i;
		}
		return -1;
	}

	/** ChaineOccurrence(s, cherche): the number of (non-overlapping) occurrences. */
	public static WDObjet chaineOccurrence(WDObjet chaine, WDObjet cherche) {
		return chaineOccurrence(chaine, cherche, 0);
	}

	/** ChaineOccurrence(s, cherche, options): options {@link #SANS_CASSE}, {@link #MOT_COMPLET}. */
	public static WDObjet chaineOccurrence(WDObjet chaine, WDObjet cherche, int options) {
		String s = texte(chaine);
		String c = texte(cherche);
		int nb = 0;
		if (!c.isEmpty()) {
			for (int p = chercher(s, c, 0, options); p >= 0; p = chercher(s, c, p + c.length(), options)) {
				nb++;
			}
		}
		return new WDEntier(nb);
	}

	/** Contient(s, cherche): true when s holds cherche. */
	public static WDObjet contient(WDObjet chaine, WDObjet cherche) {
		return contient(chaine, cherche, 0);
	}

	/** Contient(s, cherche, options): options {@link #SANS_CASSE}, {@link #MOT_COMPLET}. */
	public static WDObjet contient(WDObjet chaine, WDObjet cherche, int options) {
		String c = texte(cherche);
		return new WDBooleen(!c.isEmpty() && chercher(texte(chaine), c, 0, options) >= 0);
	}

	// ---------------------------------------------------------------- pieces and changes

	/** Milieu(s, debut, longueur): longueur characters from debut (1-based); "" past the end. */
	public static WDObjet milieu(WDObjet chaine, int debut, int longueur) {
		String s = texte(chaine);
		if (debut < 1) {
			WDErreurManager.raiseError("Milieu: the start position must be 1 or more (" + debut + ")");
		}
		if (debut > s.length() || longueur <= 0) {
			return new WDChaineU("");
		}
		int fin = (int) Math.min((long) debut - 1 + longueur, s.length());
		return new WDChaineU(s.substring(debut - 1, fin));
	}

	/** Remplace(s, ancien, nouveau): every occurrence of ancien (case-sensitive) replaced. */
	public static WDObjet remplace(WDObjet chaine, WDObjet ancien, WDObjet nouveau) {
		String s = texte(chaine);
		String a = texte(ancien);
		return new WDChaineU(a.isEmpty() ? s : s.replace(a, texte(nouveau)));
	}

	private static boolean estBlanc(char c) {
		return c == ' ' || c == '\t' || c == '\r' || c == '\n';
	}

	/** SansEspace(s): s without the spaces, tabs, CR and LF at both ends. */
	public static WDObjet sansEspace(WDObjet chaine) {
		String s = texte(chaine);
		int d = 0;
		int f = s.length();
		while (d < f && estBlanc(s.charAt(d))) {
			d++;
		}
		while (f > d && estBlanc(s.charAt(f - 1))) {
			f--;
		}
		return new WDChaineU(s.substring(d, f));
	}

	/** Taille(s): the number of characters (of bytes for a buffer). */
	public static WDObjet taille(WDObjet chaine) {
		WDObjet v = chaine == null ? WDObjet.NULL : chaine.getValeur();
		return new WDEntier(v.isMemoBinaire() ? v.getDonneeBinaire().length : v.getString().length());
	}

	public static WDObjet majuscule(WDObjet chaine) {
		return new WDChaineU(texte(chaine).toUpperCase(Locale.ROOT));
	}

	public static WDObjet minuscule(WDObjet chaine) {
		return new WDChaineU(texte(chaine).toLowerCase(Locale.ROOT));
	}

	/** Caract(n): the character of code n. */
	public static WDObjet caract(int code) {
		return new WDChaineU(String.valueOf((char) code));
	}

	/** Asc(s): the code of the first character (0 for ""). */
	public static WDObjet asc(WDObjet chaine) {
		String s = texte(chaine);
		return new WDEntier(s.isEmpty() ? 0 : s.charAt(0));
	}

	/** Val(s): the number at the start of s (0 when none). */
	public static WDObjet val(WDObjet chaine) {
		return new WDReel(NumberParser.toDouble(texte(chaine)));
	}

	// ---------------------------------------------------------------- building and formatting

	/** ChaineConstruit(format, p1): %1 replaced by p1, %% by %. */
	public static WDObjet chaineConstruit(WDObjet format, WDObjet parametre) {
		return chaineConstruit(format, new String[] {texte(parametre)});
	}

	/**
	 * ChaineConstruit(format, [p1, p2...]): each %n replaced by the n-th parameter, %% by %. The longest
	 * number after % that names a parameter is taken (%10 is the tenth of ten, the first then "0" of one).
	 */
	public static WDObjet chaineConstruit(WDObjet format, String[] parametres) {
		String f = texte(format);
		int nb = parametres == null ? 0 : parametres.length;
		StringBuilder sb = new StringBuilder(f.length() + 16);
		int i = 0;
		while (i < f.length()) {
			char c = f.charAt(i);
			if (c != '%' || i + 1 >= f.length()) {
				sb.append(c);
				i++;
				continue;
			}
			if (f.charAt(i + 1) == '%') {
				sb.append('%');
				i += 2;
				continue;
			}
			int j = i + 1;
			while (j < f.length() && Character.isDigit(f.charAt(j))) {
				j++;
			}
			int k = j;
			while (k > i + 1 && !nomme(f.substring(i + 1, k), nb)) {
				k--;
			}
			if (k == i + 1) {
				sb.append(c);
				i++;
				continue;
			}
			String p = parametres[Integer.parseInt(f.substring(i + 1, k)) - 1];
			sb.append(p == null ? "" : p);
			i = k;
		}
		return new WDChaineU(sb.toString());
	}

	private static boolean nomme(String chiffres, int nb) {
		if (chiffres.length() > 9) {
			return false;
		}
		int n = Integer.parseInt(chiffres);
		return n >= 1 && n <= nb;
	}

	/** ChaineFormate(s, options): only {@link #CC_SANS_ESPACE_INTERIEUR} is known here. */
	public static WDObjet chaineFormate(WDObjet chaine, int options) {
		if ((options & ~CC_SANS_ESPACE_INTERIEUR) != 0) {
			WDErreurManager.raiseError("ChaineFormate: option " + options + " not supported");
		}
		String s = texte(chaine);
		if ((options & CC_SANS_ESPACE_INTERIEUR) != 0) {
			StringBuilder sb = new StringBuilder(s.length());
			boolean blanc = false;
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (estBlanc(c)) {
					blanc = true;
					continue;
				}
				if (blanc && sb.length() > 0) {
					sb.append(' ');
				}
				blanc = false;
				sb.append(c);
			}
			s = sb.toString();
		}
		return new WDChaineU(s);
	}

	// ---------------------------------------------------------------- code pages

	/**
	 * UnicodeVersAnsi(s): s as ANSI text; a character that the ANSI code page (windows-1252) has no
	 * byte for becomes '?'.
	 */
	public static WDObjet UnicodeVersAnsi(WDObjet chaine) {
		return new WDChaineA(new String(texte(chaine).getBytes(ANSI), ANSI));
	}

	/** AnsiVersUnicode(s): a buffer (or ANSI bytes) read in the ANSI code page; text is kept as it is. */
	public static WDObjet ansiVersUnicode(WDObjet chaine) {
		WDObjet v = chaine == null ? WDObjet.NULL : chaine.getValeur();
		if (v.isMemoBinaire()) {
			return new WDChaineU(new String(v.getDonneeBinaire(), ANSI));
		}
		return new WDChaineU(v.getString());
	}
}
