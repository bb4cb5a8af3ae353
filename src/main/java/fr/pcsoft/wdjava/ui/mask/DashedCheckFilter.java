/*
 * Guides entry of a dash-separated number one keystroke at a time. The displayed text is split on
 * '-', and the index of its last segment chooses the rule for the typed digit or dash. Dashes are
 * added automatically after the fifth, eighth and ninth digits. A digit typed into a full segment
 * is refused by returning an empty string. After the ninth digit a weighted modulo-11 check digit
 * is appended. Each automatic insertion stores the new position in the static TextMask.matchRange.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class DashedCheckFilter implements MaskFilter {
   final TextMask owner;

   DashedCheckFilter(TextMask owner) {
      this.owner = owner;
   }

   @Override
   public String filter(String texteChamp, int indiceCourant, TextControl zoneSaisie) {
      int len = texteChamp.length();
      if (len == 1) {
         char c = texteChamp.charAt(0);
         if (Character.isDigit(c) || c == '-') {
            String texteAffiche = zoneSaisie.getTexteAffiche();
            // The -1 limit keeps trailing empty segments, so text ending in '-' gives an empty
            // last segment and moves on to the next case.
            String[] aValues = texteAffiche.split("-", -1);
            int segment = aValues.length - 1;
            len = aValues[segment].length();
            switch(segment) {
            case 0:
               // The first segment holds at most five digits: a sixth non-dash is refused, and
               // typing the fifth digit brings its own dash.
               if (len == 5 && c != '-') {
                  texteChamp = "";
               } else if (Character.isDigit(c) && len == 4) {
                  texteChamp = texteChamp + '-';
                  TextMask.matchRange[0] = texteAffiche.length() + 2;
                  TextMask.matchRange[1] = texteAffiche.length() + 2;
               }
               break;
            case 1:
               // Subtracting the first segment's length caps the first two segments at eight
               // digits together, whatever split the user made by typing dashes; typing the eighth
               // digit adds the dash.
               if (len == 8 - aValues[0].length() && c != '-') {
                  texteChamp = "";
               } else if (Character.isDigit(c) && len == 7 - aValues[0].length()) {
                  texteChamp = texteChamp + '-';
                  TextMask.matchRange[0] = texteAffiche.length() + 2;
                  TextMask.matchRange[1] = texteAffiche.length() + 2;
               }
               break;
            case 2:
               if (len == 9 - (aValues[0].length() + aValues[1].length()) && c != '-') {
                  texteChamp = "";
               } else if (Character.isDigit(c) && len == 8 - (aValues[0].length() + aValues[1].length())) {
                  texteChamp = texteChamp + '-';
                  // The typed character is spliced into the displayed text at indiceCourant, then
                  // every dash is stripped, leaving the nine digits entered so far.
                  String sStart = texteAffiche.substring(0, indiceCourant);
                  String sEnd = texteAffiche.substring(indiceCourant);
                  String digits = StringUtils.replaceAll(sStart + texteChamp + sEnd, "-", "");
                  len = digits.length();
                  int sum = 0;

                  // Weighted modulo-11 check digit over the digits typed so far
                  for(int i = 0; i < len; ++i) {
                     // Weights run from 10 down to 2. For displayed "03064-061-" plus '5', the
                     // digits 030640615 sum to 27+42+24+24+3+10 = 130, and 130 % 11 = 9, so nr = 2
                     // and texteChamp becomes "5-2".
                     sum += Character.digit(digits.charAt(i), 10) * (10 - i);
                  }

                  int nr = 11 - sum % 11;
                  if (nr == 11) {
                     nr = 0;
                  }

                  // A remainder of 1 gives nr 10, and then no check digit is appended, leaving
                  // only the typed digit and dash.
                  if (nr != 10) {
                     texteChamp = texteChamp + nr;
                  } else {
                     texteChamp = texteChamp + "";
                  }

                  // In the example above this is 10 + 3 = 13, the position just past the check
                  // digit.
                  TextMask.matchRange[0] = texteAffiche.length() + texteChamp.length();
                  TextMask.matchRange[1] = texteAffiche.length() + texteChamp.length();
               }
               break;
            case 3:
               // Only digits and dashes reach this point, so in the last segment a dash is refused
               // and a digit passes.
               if (!Character.isDigit(c) && c != 'X') {
                  texteChamp = "";
               }
            }
         }
      }

      return texteChamp;
   }
}
