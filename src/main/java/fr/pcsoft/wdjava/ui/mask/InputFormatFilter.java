/*
 * Rewrites text about to be inserted at pos. It reads the character already shown just before pos,
 * then walks the inserted text, upper-casing each letter that follows whitespace, a hyphen or an
 * apostrophe. The inserted characters feed the same test, so a paste of several words is handled
 * in one pass.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Filtre du masque « 1ère lettre en majuscule » ({@link TextMask#MODE_1}) : une lettre saisie au
 * début du texte ou après un espace, un tiret ou une apostrophe passe en majuscule ; les autres
 * lettres restent telles qu'elles sont saisies.
 */
class InputFormatFilter implements MaskFilter {

	private final TextMask textMask;

	InputFormatFilter(TextMask mask) {
		textMask = mask;
	}

	@Override
	public String filter(String t, int pos, TextControl c) {
		if (t == null || t.isEmpty()) {
			return t;
		}
		// the character before the inserted text, in the text shown by the control
		char previous = ' ';
		if (c != null && pos > 0) {
			final String shown = c.getTexteAffiche();
			if (shown != null && pos <= shown.length()) {
				previous = shown.charAt(pos - 1);
			}
		}
		final StringBuilder sb = new StringBuilder(t.length());
		for (int i = 0; i < t.length(); i++) {
			char ch = t.charAt(i);
			// Non-letters after a word start are kept as they are, and they become the new
			// previous character.
			if (isWordStart(previous) && Character.isLetter(ch)) {
				ch = Character.toUpperCase(ch);
			}
			sb.append(ch);
			// Each character, upper-cased or not, becomes the previous one, e.g. inserting
			// "jean-luc d'arc" at the start gives "Jean-Luc D'Arc".
			previous = ch;
		}
		return sb.toString();
	}

	private static boolean isWordStart(char previous) {
		return Character.isWhitespace(previous) || previous == '-' || previous == '\'';
	}
}
