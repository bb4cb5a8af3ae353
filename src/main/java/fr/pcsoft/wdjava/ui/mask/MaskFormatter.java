/*
 * Formats input against a mask in which '#' takes a digit, 'U' takes a letter that is uppercased,
 * a quote makes the next character literal, and any other character is itself a literal.
 * setRawText must come first: it stores the mask and builds the display text with '_' in each
 * input slot. replaceRange then writes candidate characters into slots from a start index, passing
 * over literals, and records the cursor. It reads both rawText and formattedText, so after clear a
 * new setRawText call is required.
 */
package fr.pcsoft.wdjava.ui.mask;

import java.util.Arrays;

public class MaskFormatter {
   /**
    * Kept in sorted order ('#' before 'U') because Arrays.binarySearch requires sorted input.
    */
   private final char[] maskChars = new char[]{'#', 'U'};
   private final char placeholder;
   private String rawText;
   private String formattedText;
   private int cursorPosition;

   public MaskFormatter() {
      this.placeholder = '\'';
      this.rawText = "";
      this.formattedText = "";
      this.cursorPosition = 0;
   }

   // Returns the character fitted to the mask character, or 4 when it does not fit.
   private char applyMaskChar(char xc, char codePoint) {
      switch(codePoint) {
      case '#':
         if (!Character.isDigit(xc)) {
            xc = 4;
         }
         break;
      case 'U':
         if (Character.isLetter(xc)) {
            xc = Character.toUpperCase(xc);
         } else {
            xc = 4;
         }
         break;
      default:
         xc = 4;
      }

      return xc;
   }

   public void clear() {
      this.rawText = null;
      this.formattedText = null;
   }

   public void replaceRange(int start, int end, String candidate) {
      // Counts the quotes passed so far; maskIndex - escapedCount maps a mask index to the display
      // text, which has one character fewer per quote.
      int escapedCount = 0;
      int maskLength = this.rawText.length();
      StringBuffer sb = new StringBuffer(this.formattedText);
      int candidateIndex = 0;

      for(int maskIndex = 0; maskIndex < maskLength; ++maskIndex) {
         char maskControlChar = this.rawText.charAt(maskIndex);
         if (Arrays.binarySearch(this.maskChars, maskControlChar) <= -1) {
            if (maskControlChar == '\'') {
               ++escapedCount;
               // Skips the escaped character, so a quoted '#' or 'U' is treated as text and never
               // filled.
               ++maskIndex;
            } else if (maskIndex >= start && candidateIndex < candidate.length()) {
               char chr = candidate.charAt(candidateIndex);
               if (!Character.isDigit(chr)) {
                  switch(chr) {
                  case 'A':
                  case 'M':
                  case 'P':
                     // kept for a later 'U' position of the mask
                     if (this.rawText.indexOf('U') >= maskIndex) {
                        continue;
                     }
                     break;
                  default:
                     break;
                  }

                  ++candidateIndex;
               }
            }
         } else if (maskIndex >= start) {
            if (candidateIndex < candidate.length()) {
               char fitted = this.applyMaskChar(candidate.charAt(candidateIndex), maskControlChar);
               // A misfit abandons the whole call, and formattedText and cursorPosition keep their
               // previous values.
               if (fitted == 4) {
                  return;
               }

               sb.setCharAt(maskIndex - escapedCount, fitted);
               ++candidateIndex;
            } else {
               // Once the candidate is used up, slots are blanked until candidateIndex reaches
               // end. replaceAll passes the display length, so every later slot is cleared.
               if (candidateIndex >= end) {
                  break;
               }

               sb.setCharAt(maskIndex - escapedCount, '_');
               ++candidateIndex;
            }
         }
      }

      // Example with mask "##/##" and display "__/__": replaceRange(0, 5, "12/3") writes 1 and 2,
      // consumes '/' at the literal, writes 3 and blanks the last slot. That gives "12/3_" and a
      // cursor of min(5, 4) = 4.
      this.cursorPosition = Math.min(maskLength, candidate.length() + start);
      this.formattedText = sb.toString();
   }

   public void replaceAll(String value) {
      this.replaceRange(0, this.formattedText.length(), value);
   }

   public String getFormattedText() {
      return this.formattedText;
   }

   public void setRawText(String strMaskVal) {
      this.rawText = strMaskVal;
      int maxLength = strMaskVal.length();
      StringBuffer result = new StringBuffer(strMaskVal.length());

      // Mask "##/##" yields "__/__", and mask "'##" yields "#_" because the quote drops itself and
      // copies the next '#' as text.
      for(int i = 0; i < maxLength; ++i) {
         char maskControlChar = strMaskVal.charAt(i);
         if (Arrays.binarySearch(this.maskChars, maskControlChar) > -1) {
            result.append('_');
         } else if (maskControlChar == '\'') {
            ++i;
            if (i < maxLength) {
               result.append(strMaskVal.charAt(i));
            }
         } else {
            result.append(maskControlChar);
         }
      }

      this.formattedText = result.toString();
   }

   public int getCursorPosition() {
      return this.cursorPosition;
   }
}
