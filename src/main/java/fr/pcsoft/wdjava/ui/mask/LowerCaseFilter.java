/*
 * Mask filter that lower-cases entered text with the default locale; a null input is returned
 * unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class LowerCaseFilter implements MaskFilter 
{
   private final TextMask textMask;
   LowerCaseFilter(TextMask mask) {
      textMask = mask;
   }
	@Override
	public String filter(String t, int pos, TextControl c) {
		if (t!=null)
			t = t.toLowerCase();

		return t;
	}
}
