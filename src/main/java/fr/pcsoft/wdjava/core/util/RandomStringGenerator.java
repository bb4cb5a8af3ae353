/*
 * Builds random strings of a requested length. With a filter, each char is drawn from the filter.
 * Without one, the text is built from a letter followed by a digit, results of a template filled
 * with one digit, and a short run of digit chars. randomLetter and randomDigit draw from the two
 * alphabets entries, and all tables are built at class load through toDecryptChars and decrypt.
 * Each call to randomString creates a new Random.
 */
package fr.pcsoft.wdjava.core.util;

import java.util.Random;

public class RandomStringGenerator {
   private static final String[] alphabets = new String[]{
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars(""))
   };
   private static final String[] templates = new String[]{
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars("")),
         decrypt(toDecryptChars(""))
   };

   private static final char randomLetter(final Random random) {
      // The index runs from 0 to 38, so alphabets[1] must hold at least 39 chars.
      return alphabets[1].charAt(Math.abs(random.nextInt()) % 39);
   }

   public static final String randomString(final int lCount, final String lFilter) {
      String strRandom = "";
      // A count of 0 or less skips all drawing and returns strRandom unchanged.
      if (lCount > 0) {
         final Random random = new Random();
         if (StringUtils.isEmpty(lFilter)) {
            if (lCount == 1) {
               // A single char is a letter or a digit with equal chance.
               if (Math.abs(random.nextInt()) % 2 == 0) {
                  strRandom = String.valueOf(randomLetter(random));
               } else {
                  strRandom = String.valueOf(randomDigit(random));
               }
            } else {
               final StringBuilder sbRandom = new StringBuilder(lCount);
               String strSequence;
               int nSequenceLength;
               // digitRunStart lies in 0..lCount-1. lCount is at least 2 here, so lCount / 2 is at
               // least 1 and cannot divide by zero; digitRunLength lies in 0..4 and below lCount /
               // 2.
               final int digitRunStart = Math.abs(random.nextInt()) % lCount;
               final int digitRunLength = Math.abs(random.nextInt()) % (lCount / 2) % 5;
               // i advances by the length of what was appended, not by 1.
               for (int i = 0; i < lCount; i += nSequenceLength) {
                  // The start itself is excluded, so a run of length L gives at most L - 1 digit
                  // chars, and only at positions the loop reaches; start 3 and length 4 cover
                  // positions 4 to 6.
                  if (i > digitRunStart && i < digitRunStart + digitRunLength) {
                     // Appends a char with code 0x32 to 0x39, the ASCII digits 2 to 9.
                     sbRandom.append((char) (Math.abs(random.nextInt()) % 0x8 + 0x32));
                     nSequenceLength = 1;
                  } else {
                     nSequenceLength = 1;
                     // A template is tried, with even chance, only when exactly 3 or at least 5
                     // chars remain.
                     if (((lCount - i == 3) || (lCount - i >= 5)) && Math.abs(random.nextInt()) % 2 == 0) {
                        strSequence = StringUtils.format(templates[Math.abs(random.nextInt()) % templates.length], new String[]{String.valueOf(randomDigit(random))});
                        nSequenceLength = strSequence.length();
                     } else {
                        // A letter then a digit, or only a letter when one char remains, so this
                        // branch never passes lCount.
                        strSequence = String.valueOf(randomLetter(random)) + (lCount - i == 1 ? "" : String.valueOf(randomDigit(random)));
                        nSequenceLength = strSequence.length();
                     }
                     sbRandom.append(strSequence);
                  }
               }
               strRandom = sbRandom.toString();
            }
         } else {
            final int lFilterLength = lFilter.length();
            if (lFilterLength != 1) {
               final StringBuilder sbRandom = new StringBuilder(lCount);
               for (int i = 0; i < lCount; i++) {
                  // Each char is drawn independently by index into lFilter, so a char repeated in
                  // the filter comes up more often.
                  sbRandom.append(lFilter.charAt(Math.abs(random.nextInt()) % lFilterLength));
               }
               strRandom = sbRandom.toString();
            }
         }
      }
      return strRandom;
   }

   private static final char randomDigit(final Random random) {
      // The index runs from 0 to 10, so alphabets[0] must hold at least 11 chars.
      return alphabets[0].charAt(Math.abs(random.nextInt()) % 11);
   }

   /**
    * XORs each char in place with one of five keys picked by its index modulo 5, then interns the
    * result; the array passed in is overwritten.
    */
   private static String decrypt(char[] chars) {
      final int nbB = chars.length;
      for (int i = 0; nbB > i; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 87;
               break;
            case 1:
               key = 12;
               break;
            case 2:
               key = 110;
               break;
            case 3:
               key = 51;
               break;
            default:
               key = 24;
         }
         final int current = chars[i];
         final int decoded = key ^ current;
         chars[i] = (char) decoded;
      }
      return new String(chars).intern();
   }

   /**
    * A one-character input is XORed with 24 here, then with the index-0 key 87 in decrypt.
    */
   private static char[] toDecryptChars(String pStrToDecrypt) {
      final char[] chars = pStrToDecrypt.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 24);
      }
      return chars;
   }
}
