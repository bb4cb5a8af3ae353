/*
 * Mask filter that runs entered text through StringUtils.replaceChars with two strings decoded at
 * class load, passing STR_1 first and STR_0 second.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class SwapReplaceFilter implements MaskFilter 
{
   private final TextMask textMask;
   SwapReplaceFilter(TextMask mask) {
      textMask = mask;
   }
	/**
	 * Static fields initialize in textual order, so STR_1 and STR_0 exist before REPLACE_ARGS
	 * copies them.
	 */
	private final static String STR_1 = decodeChars(toXorChars(""));
	private final static String STR_0 = decodeChars(toXorChars(""));
	
	private final static String[] REPLACE_ARGS = new String[] { STR_0, STR_1 };

	/**
	 * XORs each char in place with the key chosen by its index modulo 5 and returns the interned
	 * result, so equal decoded strings share one instance.
	 */
	private static String decodeChars(char[] chars) {
		int length = chars.length;
		for (int i=0;length>i;i++) {
			char c = chars[i];
			int v = 0;
			switch(i % 5) {
			case 0:
				v = 60 ^ c;
				break;
			case 1:
				v = 115 ^ c;
				break;
			case 2:
				v = 1 ^c;
				break;
			case 3:
				v = 90 ^ c;
				break;
			default:
				v = 124 ^ c;
			
			}
			chars[i] = (char)v;
		}
	
		return new String(chars).intern();
	}

	/**
	 * Only a one-char string is changed. It gets the key that decodeChars uses at index 4, so
	 * after decoding it carries both that key and the index-0 key.
	 */
	private static char[] toXorChars(String content) {
		char[] chars = content.toCharArray();
		if (chars.length == 1)
			chars[0]^=0x7c;
			
		return chars;
	}

	@Override
	public String filter(String t, int pos, TextControl c) {
		return StringUtils.replaceChars(t,REPLACE_ARGS[1],REPLACE_ARGS[0]);
	}
}
