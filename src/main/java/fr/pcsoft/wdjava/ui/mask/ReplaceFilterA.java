/*
 * Rewrites typed text by replacing each occurrence of one fixed string with another, whatever the
 * caret position or control. Both strings are built once when the class loads: toScrambledChars
 * turns a literal into a char array, and decodeString XORs it into an interned constant stored in
 * encodedStrings. filter passes the text through StringUtils.replace, searching for the second
 * entry and putting the first in its place.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class ReplaceFilterA implements MaskFilter {
   final TextMask owner;
   /**
    * Filled during class initialization, before any instance exists, so every instance shares
    * these two values.
    */
   private static final String[] encodedStrings = new String[]{decodeString(toScrambledChars("")), decodeString(toScrambledChars(""))};

   ReplaceFilterA(TextMask owner) {
      this.owner = owner;
   }

   // Reverses the cyclic XOR applied to the string constants.
   private static String decodeString(char[] name) {
      int i = 0;

      for(int len = name.length; len > i; ++i) {
         char c = name[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 113;
            break;
         case 1:
            key = 12;
            break;
         case 2:
            key = 86;
            break;
         case 3:
            key = 33;
            break;
         default:
            key = 95;
         }

         // With a key cycle of five, characters at indices 0, 5, 10 and so on share the first key.
         name[i] = (char)(c ^ key);
      }

      return (new String(name)).intern();
   }

   /**
    * Only a one-character literal is changed here, XORed with 95; decodeString then applies its
    * index-0 key 113 to that same character.
    */
   private static char[] toScrambledChars(String name) {
      char[] chars = name.toCharArray();
      if (chars.length == 1) {
         char first = chars[0];
         chars[0] = (char)(first ^ '_');
      }

      return chars;
   }

   @Override
   public String filter(String texteChamp, int indiceCourant, TextControl zoneSaisie) {
      return StringUtils.replace(texteChamp, encodedStrings[1], encodedStrings[0]);
   }
}
