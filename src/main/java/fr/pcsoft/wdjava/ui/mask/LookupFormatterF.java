/*
 * Replaces one constant string with another in the filtered text through StringUtils.replace. Both
 * constants are XOR-decoded a single time during static initialisation, and the caret and the
 * control do not affect the result.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class LookupFormatterF implements MaskFilter {
	private static final String[] lookupKeys = {
			xorDecode(stringToChars("")),
			xorDecode(stringToChars(""))
		};
	final TextMask mask;
    LookupFormatterF(TextMask mask) {
        this.mask = mask;
    }
	/**
	 * Each char is XORed in place with a value chosen by its index modulo 5, and the decoded
	 * string is then interned.
	 */
	private static String xorDecode( final char [] key ) {
		int cbKey,i;
		int x;
		cbKey = key.length;
		for ( i=0; cbKey>i; i++) {
			switch ( i%5 ) {
			case	0:			x = 87;		break;
			case	1:			x = 111;		break;
			case	2:			x = 85;		break;
			case	3:			x = 27;		break;
			default:	x = 73;		break;
			}
			key[i]^=x;
		}
		return new String(key).intern();
	}
	private static char [] stringToChars( final String value ) {
		final char [] result = value.toCharArray();
		// Single-character arrays receive an extra XOR with the default-branch value.
		if ( result.length == 1)
			result[0]^=0x49;
		return result;
	}
    @Override
    public String filter(String lookup, int caretPosition, TextControl champ)
    {
        // The text searched for is lookupKeys[1] and its replacement is lookupKeys[0].
        return StringUtils.replace(lookup,lookupKeys[1],lookupKeys[0]);
    }
}
