/*
 * Uppercases the typed text. For a single typed digit or space, it appends a space whenever that
 * keystroke completes a group of four non-space characters, up to the tenth group. The displayed
 * length plus 2 goes into TextMask.matchRange.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class UpperSpaceFilter implements MaskFilter {
   final TextMask owner;

   UpperSpaceFilter(TextMask owner) {
      this.owner = owner;
   }

   @Override
   public String filter(String texteChamp, int indiceCourant, TextControl zoneSaisie) {
      texteChamp = texteChamp.toUpperCase();
      int len = texteChamp.length();
      if (len == 1) {
         char c = texteChamp.charAt(0);
         if (Character.isDigit(c) || c == ' ') {
            String texteAffiche = zoneSaisie.getTexteAffiche();
            String res = StringUtils.replaceAll(texteAffiche, " ", "");
            len = res.length();
            // Example: "1234 567" has 7 non-space characters and 7 % 4 == 3, so typing '8' gives
            // "8 " and matchRange 10. 39 is the last count passing len < 42.
            if (len % 4 == 3 && len < 42) {
               texteChamp = texteChamp + ' ';
               TextMask.matchRange[0] = texteAffiche.length() + 2;
               TextMask.matchRange[1] = texteAffiche.length() + 2;
            }
         }
      }

      return texteChamp;
   }
}
