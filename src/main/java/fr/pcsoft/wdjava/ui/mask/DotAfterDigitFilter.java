/*
 * Appends a '.' after a digit typed at the end of the text when nothing is selected and the
 * character before the caret is also a digit, so digits go in as dot-separated pairs. The target
 * position is written into the static TextMask.matchRange.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class DotAfterDigitFilter implements MaskFilter {
   final TextMask owner;

   DotAfterDigitFilter(TextMask owner) {
      this.owner = owner;
   }

   @Override
   public String filter(String texteChamp, int indiceCourant, TextControl zoneSaisie) {
      int len = texteChamp.length();
      if (len == 1) {
         String texteAffiche = zoneSaisie.getTexteAffiche();
         if (zoneSaisie.getDebutSelection() == zoneSaisie.getFinSelection() && indiceCourant >= 1 && indiceCourant == texteAffiche.length() && Character.isDigit(texteAffiche.charAt(indiceCourant - 1)) && Character.isDigit(texteChamp.charAt(0)) && texteAffiche.length() + 1 < 14) {
            texteChamp = texteChamp + '.';
            // Selection start plus 2 is just past the typed digit and the added dot.
            TextMask.matchRange[0] = zoneSaisie.getDebutSelection() + 2;
            TextMask.matchRange[1] = zoneSaisie.getDebutSelection() + 2;
         }
      }

      return texteChamp;
   }
}
