/*
 * Replaces each occurrence of one constant string in the typed text with another, then trims the
 * result, whatever the caret or control. Both constants are prepared at class load:
 * toScrambledChars gives a char array, and decodeString XORs it in place with a repeating five-key
 * sequence and interns it. filter searches for encodedStrings[1], writes encodedStrings[0], and
 * returns the text with leading and trailing whitespace removed.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class TrimReplaceFilter implements MaskFilter {
   final TextMask owner;
   /**
    * Decoded once in the static initializer; index 1 is the searched text and index 0 the
    * replacement.
    */
   private static final String[] encodedStrings = new String[]{decodeString(toScrambledChars("")), decodeString(toScrambledChars(""))};

   TrimReplaceFilter(TextMask owner) {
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
            key = 104;
            break;
         case 1:
            key = 83;
            break;
         case 2:
            key = 80;
            break;
         case 3:
            key = 114;
            break;
         default:
            key = 60;
         }

         // The key depends on the index modulo 5, and the array is changed in place before being
         // made into a string.
         name[i] = (char)(c ^ key);
      }

      return (new String(name)).intern();
   }

   /**
    * A one-character literal is XORed with 60 here, and decodeString then XORs it with 104 at
    * index 0.
    */
   private static char[] toScrambledChars(String name) {
      char[] chars = name.toCharArray();
      if (chars.length == 1) {
         char first = chars[0];
         chars[0] = (char)(first ^ '<');
      }

      return chars;
   }

   @Override
   public String filter(String texteChamp, int indiceCourant, TextControl zoneSaisie) {
      // String.trim runs after the replacement, so leading or trailing characters up to the space
      // code are also removed from the typed text.
      return StringUtils.replace(texteChamp, encodedStrings[1], encodedStrings[0]).trim();
   }
}
