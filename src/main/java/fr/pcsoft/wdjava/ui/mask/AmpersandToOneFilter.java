/*
 * Mask filter that replaces every '&' in the entered text with '1'; a null input is returned as
 * is.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class AmpersandToOneFilter implements MaskFilter 
{
   private final TextMask textMask;
   AmpersandToOneFilter(TextMask mask) {
      textMask = mask;
   }
	@Override
	public String filter(String t, int pos, TextControl c) {
		if (t!=null)
			t = StringUtils.replace(t,"&","1");

		return t;
	}
}
