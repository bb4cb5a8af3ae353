/*
 * Uppercases the typed text. When a single digit or space is typed while the displayed text holds
 * 4, 9 or 20 non-space characters, it appends a space, giving groups of 5, 5 and 11 characters.
 * TextMask.matchRange then receives the displayed length plus 2.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class UpperGroupSpaceFilter implements MaskFilter {
   final TextMask owner;

   UpperGroupSpaceFilter(TextMask owner) {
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
            // Example: displayed "ABCD" has 4 non-space characters, so typing '5' yields "5 " and
            // matchRange 6.
            if (len == 4 || len == 9 || len == 20) {
               texteChamp = texteChamp + ' ';
               TextMask.matchRange[0] = texteAffiche.length() + 2;
               TextMask.matchRange[1] = texteAffiche.length() + 2;
            }
         }
      }

      return texteChamp;
   }
}
