/*
 * Substitutes one string for another in the filtered text through StringUtils.replace. Both
 * strings are built once during static initialisation by XOR-masking constant character arrays, so
 * no decoding happens per call.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class LookupFormatterB implements MaskFilter {
	private static final String[] lookupKeys = {
			xorDecode(stringToChars("")),
			xorDecode(stringToChars(""))
		};
	final TextMask mask;
    LookupFormatterB(TextMask mask) {
        this.mask = mask;

    }
	/**
	 * Each char is XORed in place with a value chosen by its index modulo 5, so the mask repeats
	 * every five characters. The decoded string is interned.
	 */
	private static String xorDecode( final char [] key ) {
		int cbKey,i;
		int x;
		cbKey = key.length;
		for ( i=0; cbKey>i; i++) {
			switch ( i%5 ) {
			case	0:			x = 87;		break;
			case	1:			x = 39;		break;
			case	2:			x = 13;		break;
			case	3:			x = 93;		break;
			default:	x = 2;		break;
			}
			key[i] ^= (char)x;
		}
		return new String(key).intern();
	}
	private static char [] stringToChars( final String value ) {
		final char [] result = value.toCharArray();
		// A lone character gets an extra XOR with the same value as xorDecode's default branch
		// before being decoded.
		if ( result.length == 1)
			result[0]^=0x02;
		return result;
	}
    @Override
    public String filter(String lookup, int caretPosition, TextControl champ)
    {
        // The text searched for is lookupKeys[1] and its replacement is lookupKeys[0].
        return StringUtils.replace(lookup,lookupKeys[1],lookupKeys[0]);
    }
}
