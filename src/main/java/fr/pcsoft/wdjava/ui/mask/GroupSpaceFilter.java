/*
 * Mask filter that puts a space before every third character counted from the left, so "1234567"
 * becomes "123 456 7". Characters are not checked, so spaces already present count as positions
 * too.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class GroupSpaceFilter implements MaskFilter 
{
   private final TextMask textMask;
   GroupSpaceFilter(TextMask mask) {
      textMask = mask;
   }

   @Override
   public String filter(String t, int pos, TextControl c) {
		int lgChaine = t.length();
		StringBuffer maChaine = new StringBuffer(2 + lgChaine);
		int position = 0;
		char charAnalyse;
		for (int i = 0; i < lgChaine; i++) {
			charAnalyse = t.charAt(i);
			if (position > 0 && position % 3 == 0)
				maChaine.append(' ');

			maChaine.append(charAnalyse);
			position++;
		}
		t = maChaine.toString();

		return t;
	}
}
