/*
 * Mask filter that passes entered text through StringUtils.normalize and then upper-cases it with
 * the default locale; a null input is returned unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class CodeUpperCaseFilter implements MaskFilter 
{
   private final TextMask textMask;
   CodeUpperCaseFilter(TextMask mask) {
      textMask = mask;
   }

   @Override
   public String filter(String t, int pos, TextControl c) {
		if (t!=null)
			t = StringUtils.normalize(t).toUpperCase();
		
		return t;
	}
}
