/*
 * A cursor over one string: every read starts at pos, skips what it must and advances only past
 * what it accepted, so a failed read leaves the text for another read. Absence is reported with
 * sentinels: NaN for floats, Integer.MIN_VALUE for ints, -1 for flags and commands, null for texts
 * and lengths. reset and release bracket each use and set the inUse flag, which lets the parser
 * take a free scanner instead of creating a new one.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Lecteur des valeurs d'attributs SVG (nombres, longueurs, commandes de tracé, listes, noms)
 * qu'utilise {@link SvgParser}. Un lecteur est « en service » de sa création ou de
 * {@link #reset(String)} jusqu'à {@link #release()} : le parseur en réutilise un libre.
 */
final class StringScanner {

	/**
	 * Never null, since reset maps null to an empty string.
	 */
	private String text;
	private int pos;
	/**
	 * Cached length of text; every bounds test compares with it.
	 */
	private int length;
	private boolean inUse;

	StringScanner(String text) {
		reset(text);
	}

	void reset(String text) {
		this.text = text != null ? text : "";
		this.length = this.text.length();
		this.pos = 0;
		this.inUse = true;
	}

	void release() {
		inUse = false;
		// Dropping the text releases the parsed string while the scanner waits to be reused.
		text = "";
		length = 0;
		pos = 0;
	}

	boolean isInUse() {
		return inUse;
	}

	boolean isEof() {
		return pos >= length;
	}

	void skipWhitespace() {
		while (pos < length && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	/** Passe des blancs et au plus une virgule ; vrai si quelque chose a été passé. */
	boolean skipSeparator() {
		// Example: " ,  5" moves to the 5 and returns true, while ",," stops after the first
		// comma.
		final int start = pos;
		skipWhitespace();
		if (pos < length && text.charAt(pos) == ',') {
			pos++;
			skipWhitespace();
		}
		return pos > start;
	}

	boolean consume(char c) {
		if (pos < length && text.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	/** Fin du nombre qui commence en start (start s'il n'y en a pas). */
	private int scanNumber(int start) {
		int i = start;
		if (i < length && (text.charAt(i) == '+' || text.charAt(i) == '-')) {
			i++;
		}
		int digits = 0;
		while (i < length && Character.isDigit(text.charAt(i))) {
			i++;
			digits++;
		}
		// A dot counts when digits stand on either side, so "1." and ".5" are numbers while a lone
		// "." is not.
		if (i < length && text.charAt(i) == '.') {
			int j = i + 1;
			int decimals = 0;
			while (j < length && Character.isDigit(text.charAt(j))) {
				j++;
				decimals++;
			}
			if (decimals > 0 || digits > 0) {
				i = j;
				digits += decimals;
			}
		}
		// A sign alone or a lone dot gives no number, and the caller sees start unchanged.
		if (digits == 0) {
			return start;
		}
		// exponent, only when digits follow (1em is a length in em)
		if (i < length && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
			int j = i + 1;
			if (j < length && (text.charAt(j) == '+' || text.charAt(j) == '-')) {
				j++;
			}
			// Without digits after e and its sign the e stays unread, e.g. "2e" stops after 2
			// while "2e-3" takes all four characters.
			if (j < length && Character.isDigit(text.charAt(j))) {
				while (j < length && Character.isDigit(text.charAt(j))) {
					j++;
				}
				i = j;
			}
		}
		return i;
	}

	private void skipToValue() {
		skipWhitespace();
		// Unlike skipSeparator, any number of commas is passed.
		while (pos < length && text.charAt(pos) == ',') {
			pos++;
			skipWhitespace();
		}
	}

	/**
	 * Le nombre suivant (blancs et virgules qui le précèdent passés), ou NaN s'il n'y en a pas ;
	 * le caractère qui n'est pas un nombre reste à lire.
	 */
	float nextFloat() {
		skipToValue();
		final int end = scanNumber(pos);
		// The separators stay consumed even when no number follows; nextOptionalFloat undoes that.
		if (end == pos) {
			return Float.NaN;
		}
		// Float.parseFloat accepts every form scanNumber allows, such as "-.5", "1." or "1.5E3".
		final float value = Float.parseFloat(text.substring(pos, end));
		pos = end;
		return value;
	}

	/** Le nombre suivant s'il y en a un, NaN sinon sans rien lire. */
	float nextOptionalFloat() {
		final int start = pos;
		final float value = nextFloat();
		if (Float.isNaN(value)) {
			// Restores pos, undoing the separators that nextFloat skipped.
			pos = start;
		}
		return value;
	}

	/** L'entier suivant, ou Integer.MIN_VALUE s'il n'y en a pas. */
	int nextInt() {
		// Only whitespace is skipped here, not commas.
		skipWhitespace();
		int i = pos;
		if (i < length && (text.charAt(i) == '+' || text.charAt(i) == '-')) {
			i++;
		}
		final int digitsStart = i;
		while (i < length && Character.isDigit(text.charAt(i))) {
			i++;
		}
		if (i == digitsStart) {
			return Integer.MIN_VALUE;
		}
		try {
			// A value out of int range, e.g. "99999999999", throws and is reported as absent with
			// pos unchanged.
			final int value = Integer.parseInt(text.substring(pos, i));
			pos = i;
			return value;
		} catch (NumberFormatException e) {
			return Integer.MIN_VALUE;
		}
	}

	/** Un drapeau d'arc (0 ou 1), -1 s'il n'y en a pas. */
	int nextFlag() {
		skipToValue();
		if (pos < length && (text.charAt(pos) == '0' || text.charAt(pos) == '1')) {
			// Reads one character only, so packed flags such as "10" are read as 1 and then 0.
			return text.charAt(pos++) - '0';
		}
		return -1;
	}

	/** Vrai si le caractère suivant est une commande de tracé (tout ce qui n'est ni nombre ni séparateur). */
	boolean hasCommand() {
		if (pos >= length) {
			return false;
		}
		final char c = text.charAt(pos);
		// A letter such as 'M' is a command, while "-3" or ".5" start a number and are not.
		return !Character.isWhitespace(c) && c != ',' && scanNumber(pos) == pos;
	}

	/** La commande de tracé suivante, -1 s'il n'y en a pas. */
	int nextCommand() {
		skipWhitespace();
		// Returned as the character code, e.g. 'L' gives 76.
		return hasCommand() ? text.charAt(pos++) : -1;
	}

	/** Le nom qui suit (lettres, chiffres, tirets), parenthèse ouvrante qui le suit lue ; null s'il n'y en a pas. */
	String nextIdentifier() {
		skipWhitespace();
		final int start = pos;
		// Example: "rotate(45)" gives "rotate" and leaves pos on the 4.
		while (pos < length && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '-'
				|| text.charAt(pos) == '_')) {
			pos++;
		}
		if (pos == start) {
			return null;
		}
		final String name = text.substring(start, pos);
		skipWhitespace();
		// The parenthesis is optional, so a name with none after it is returned the same way.
		consume('(');
		return name;
	}

	/** La longueur suivante (nombre et unité), null s'il n'y en a pas. */
	Length nextLength() {
		final float value = nextOptionalFloat();
		if (Float.isNaN(value)) {
			return null;
		}
		if (consume('%')) {
			return new Length(value, LengthUnit.percent);
		}
		// Exactly the two characters after the number are tried as a unit, ignoring case: "12px"
		// gives 12 px, while "12 px" gives a Length of the value alone and leaves " px" unread.
		if (pos + 2 <= length) {
			final LengthUnit unit = LengthUnit.getUnitByName(text.substring(pos, pos + 2));
			if (unit != null) {
				pos += 2;
				return new Length(value, unit);
			}
		}
		return new Length(value);
	}

	/** Le texte jusqu'au caractère c (non lu) ou jusqu'à la fin, sans blancs autour ; null s'il est vide. */
	String readUntil(char c) {
		skipWhitespace();
		final int found = text.indexOf(c, pos);
		// c stays unread so the caller can consume it; when c is absent the rest of the text is
		// taken.
		final int end = found >= 0 ? found : length;
		final String value = text.substring(pos, end).trim();
		pos = end;
		return value.isEmpty() ? null : value;
	}

	/** Le texte entre guillemets (simples ou doubles) qui suit, null s'il ne commence pas par un guillemet. */
	String readQuoted() {
		skipWhitespace();
		if (pos < length && (text.charAt(pos) == '"' || text.charAt(pos) == '\'')) {
			final char quote = text.charAt(pos);
			final int close = text.indexOf(quote, pos + 1);
			final int end = close >= 0 ? close : length;
			final String value = text.substring(pos + 1, end);
			// An unclosed quote takes the rest of the text.
			pos = close >= 0 ? close + 1 : length;
			return value;
		}
		return null;
	}

	/** Le reste du texte, sans blancs autour ; tout est lu. */
	String remaining() {
		final String value = text.substring(Math.min(pos, length)).trim();
		pos = length;
		return value;
	}
}
