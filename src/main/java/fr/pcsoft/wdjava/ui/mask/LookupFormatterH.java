/*
 * Replaces one constant string with another in the filtered text, searching for lookupKeys[0] and
 * inserting lookupKeys[1]. Both keys are produced by XOR-decoding character arrays once during
 * static initialisation.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class LookupFormatterH implements MaskFilter {
	private static final String[] lookupKeys = {
			xorDecode(stringToChars("")),
			xorDecode(stringToChars(""))
		};
	final TextMask mask;
    LookupFormatterH(TextMask mask) {
        this.mask = mask;
    }
	/**
	 * Each char is XORed in place with a value cycling with the index modulo 5, and the decoded
	 * string is interned.
	 */
	private static String xorDecode( final char [] key ) {
		int cbKey,i;
		int x;
		cbKey = key.length;
		for ( i=0; cbKey>i; i++) {
			switch ( i%5 ) {
			case	0:			x = 62;		break;
			case	1:			x = 110;		break;
			case	2:			x = 60;		break;
			case	3:			x = 68;		break;
			default:	x = 19;		break;
			}
			key[i]^=x;
		}
		return new String(key).intern();
	}
	private static char [] stringToChars( final String value ) {
		final char [] result = value.toCharArray();
		// Only single-character arrays get this extra XOR with the default-branch value.
		if ( result.length == 1)
			result[0]^=0x13;
		return result;
	}
    @Override
    public String filter(String lookup, int caretPosition, TextControl champ) {
        // The text searched for is lookupKeys[0] and its replacement is lookupKeys[1].
        return StringUtils.replace(lookup,lookupKeys[0],lookupKeys[1]);
    }
}
