/*
 * Base node of the SVG tree, holding the link to its parent. The owning document is found through
 * that link.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Définition d'un élément composant d'un flux Svg.
 * <p>
 */
public abstract class SvgElement implements SvgNode {

   /**
    * Decoded once, when the class loads. Used as the text of the assertion in setParent.
    */
   private static final String assertMessage = decode(toChars(""));

   private SvgParent parent = null;

   // Déchiffrement des chaînes constantes
   private static String decode(char[] chars) {
      // Each character is XORed with one of five keys, picked by its position modulo 5. The result
      // is interned.
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 40;
               break;
            case 1:
               key = 34;
               break;
            case 2:
               key = 125;
               break;
            case 3:
               key = 33;
               break;
            default:
               key = 88;
               break;
         }
         chars[i] = (char) (key ^ chars[i]);
      }
      return new String(chars).intern();
   }

   private static char[] toChars(String aValue) {
      char[] chars = aValue.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 0x58;
      }
      return chars;
   }

   @Override
   public void reset() {
      parent = null;
   }

   @Override
   public void setParent( SvgParent aParent ) throws SvgException {
      // The node must have no parent yet, so reset() has to run before it is attached again. This
      // only asserts: the new parent is still stored.
      DebugLog.assertTrue( parent==null , assertMessage  );

      parent = aParent;
   }

   @Override
   public SvgDocument getDocument() {
	   // Asks the parent chain, one level at a time, for the document. Returns null as long as any
	   // node on the way up has no parent.
	   return parent!=null ? parent.getDocument() : null;
   }

   @Override
   public final SvgParent getParentNode() {
	   return parent;
   }
}
