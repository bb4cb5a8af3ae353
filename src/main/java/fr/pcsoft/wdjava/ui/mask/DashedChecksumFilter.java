/*
 * Mask filter for a dash-separated number that ends in a computed check digit. It acts only when a
 * single digit or dash is typed: it limits the length of each group of the displayed text, inserts
 * the dashes itself and writes the resulting end offset into both slots of the static
 * TextMask.matchRange. Any other input is returned unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class DashedChecksumFilter implements MaskFilter 
{
   private final TextMask textMask;
   DashedChecksumFilter(TextMask mask) {
      textMask = mask;
   }

   @Override
   public String filter(String t, int pos, TextControl c) {
		// On teste qu'on tente de saisir un seul caractere
		int lng1 = t.length();
		if (lng1==1) {
			char car = t.charAt(0);
			if (Character.isDigit(car) || car=='-') {
				// On stocke le contenu courant du champ saisi
				String contenu = c.getTexteAffiche();
				// The limit -1 keeps a trailing empty group, so "123-" splits into ["123", ""].
				// The group being typed is therefore always the last element, and its index equals
				// the number of dashes already shown.
				String[] chaineTEst = contenu.split("-",-1);
				int deriniereChaine = chaineTEst.length-1;
				int longDerChaine = chaineTEst[deriniereChaine].length();
				switch (deriniereChaine) {
				case 0:
					// First group: a fourth digit is rejected. Typing the third digit when the
					// group is "12" returns "3-" and sets both matchRange ends to the displayed
					// length plus 2.
					if (longDerChaine==3 && car!='-')
						t = "";
					else if (Character.isDigit(car) && longDerChaine==2) {
						t = t + "-";
						TextMask.matchRange[0] = contenu.length()+2;
						TextMask.matchRange[1] = contenu.length()+2;
					}
					break;
				case 1:
					if (longDerChaine==5 && car!='-')
						t = "";
					else if (Character.isDigit(car) && longDerChaine==4 ) {
							t = t + "-";
						TextMask.matchRange[0] = contenu.length()+2;
						TextMask.matchRange[1] = contenu.length()+2;
					}
					break;
				case 2:
					// Groups 1 and 2 together hold at most 8 digits, so the limit for group 2
					// depends on how long group 1 ended up.
					if (longDerChaine==8-chaineTEst[1].length() && car!='-')
						t = "";
					else if (Character.isDigit(car) && longDerChaine==7-chaineTEst[1].length() ) {
						t = t +	"-";
						TextMask.matchRange[0] = contenu.length()+2;
						TextMask.matchRange[1] = contenu.length()+2;
					}
					break;
				case 3:
					if (longDerChaine==9-(chaineTEst[1].length()+chaineTEst[2].length()) && car!='-')
						t = "";
					else if (Character.isDigit(car) && longDerChaine==8-(chaineTEst[1].length()+chaineTEst[2].length()) ) {
						t = t +	"-";
						// Rebuilds the text as it will be with t inserted at pos and drops the
						// dashes. It then sums the digits with weight 1 at even indexes and weight
						// 3 at odd indexes.
						String msgSi = contenu.substring(0,pos) + t + contenu.substring(pos);
						msgSi = StringUtils.replace(msgSi,"-","");
						int num = 0;
						int longm = msgSi.length();
						for (int i=0; i<longm; i++) {
							char car2 = msgSi.charAt(i);
							if (i % 2 == 0)
								num += Character.digit(car2, 10);
							else
								num += 3*Character.digit(car2, 10);
						}
						// The check digit brings the sum up to a multiple of 10: a sum of 47 gives
						// 3, and a sum of 40 gives 10, which becomes 0.
						num = 10 - (num % 10);
						if (num==10)
							num=0;
						String autreChaine;
						if (num!=10)
							autreChaine = t + num;
						else
							autreChaine = t + "";
						t = autreChaine;
						TextMask.matchRange[0] = contenu.length()+t.length();
						TextMask.matchRange[1] = contenu.length()+t.length();
					}
					break;
				// After four dashes only digits are accepted, with no length check; with more
				// dashes the input passes unchanged.
				case 4:
					if (!Character.isDigit(car))
						t = "";
					break;
				}
			}
		}
		return t;
	}
}
