/*
 * Mask filter that upper-cases entered text with the default locale; a null input is returned
 * unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class UpperCaseFilter implements MaskFilter 
{
   private final TextMask textMask;
   UpperCaseFilter(TextMask mask) {
      textMask = mask;
   }

   @Override
   public String filter(String t, int pos, TextControl c) {
		if (t!=null)
			t = t.toUpperCase();

		return t;
	}
}
