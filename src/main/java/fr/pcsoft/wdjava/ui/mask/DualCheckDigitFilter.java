/*
 * When a single ASCII digit is typed while the displayed text holds 7 or 12 characters, it appends
 * a check digit. StringUtils.computeCheckDigit derives it from the displayed text plus the typed
 * digit, and TextMask.matchRange then receives 8 and 9, or 13 and 14. Other input passes
 * unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class DualCheckDigitFilter implements MaskFilter {
   final TextMask owner;

   DualCheckDigitFilter(TextMask owner) {
      this.owner = owner;
   }

   @Override
   public String filter(String texteChamp, int indiceCourant, TextControl zoneSaisie) {
      int len = texteChamp.length();
      if (len == 1) {
         char c = texteChamp.charAt(0);
         if (Character.isDigit(c)) {
            String texteAffiche = zoneSaisie.getTexteAffiche();
            if (texteAffiche.length() == 7 && c > '/' && c < ':') {
               texteAffiche = texteAffiche + texteChamp;
               texteChamp = texteChamp + StringUtils.computeCheckDigit(texteAffiche);
               TextMask.matchRange[0] = 8;
               TextMask.matchRange[1] = 9;
            } else if (texteAffiche.length() == 12 && c > '/' && c < ':') {
               texteAffiche = texteAffiche + texteChamp;
               texteChamp = texteChamp + StringUtils.computeCheckDigit(texteAffiche);
               TextMask.matchRange[0] = 13;
               TextMask.matchRange[1] = 14;
            }
         }
      }

      return texteChamp;
   }
}
