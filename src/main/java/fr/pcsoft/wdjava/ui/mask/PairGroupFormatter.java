/*
 * Mask filter that keeps only the digits of the text and regroups them in pairs from the right,
 * separated by dots. For example, "12345" becomes "1.23.45" and "1234" becomes "12.34".
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class PairGroupFormatter implements MaskFilter 
{
   private final TextMask textMask;
   PairGroupFormatter(TextMask mask) {
      textMask = mask;
   }

   @Override
   public String filter(String t, int pos, TextControl c) {
		// Empty text is returned as is, while non-empty text with no digit becomes empty.
		if (!t.equals("")) {
			StringBuffer maChaine = new StringBuffer();
			// On parcours la chaine initiale et on rajoute par groupe de 2
			// des separateurs ( '.' )
			int lgChaine = t.length();
			StringBuffer tampon = new StringBuffer();
			char charAnalyse;
			for (int i = 0; i < lgChaine; i++) {
				charAnalyse = t.charAt(i);
				if (Character.isDigit(charAnalyse))
					tampon.append(charAnalyse);
			}
			int lgBase = tampon.length();
			
			int debut = 0;
			// An odd count puts the first digit alone, so the loop always finds a full pair at i
			// and i + 1.
			if (0 != (lgBase % 2)) {
				debut = 1;
				maChaine.append(tampon.charAt(0));
				if (lgBase > 1)
					maChaine.append('.');
			}

			for (int i = debut; i < lgBase; i += 2) {
				maChaine.append(tampon.charAt(i));
				maChaine.append(tampon.charAt(i + 1));
				if (i + 2 < lgBase)
					maChaine.append('.');
			}
			t = maChaine.toString();
		}
		return t;
	}
}
