/*
 * Top element of an SVG stream. It stores its position, size and viewBox, and passes the version
 * attribute on to its document. Length attributes are routed through AttributeIndexMap: x, y,
 * width and height each go to their own field, and a negative width or height throws. Any other
 * attribute only asserts. reset() clears the group state first and then clears and drops each
 * Length.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.RectF;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Définition d'un élément racine d'un flux Svg.
 * <p>
 */
public final class SvgRoot extends SvgGroup {

   /**
    * Messages referred to by index: 0 and 1 are the negative height and width errors, 2 is the
    * prefix for unknown attributes, and 3 and 4 are the assertions for version.
    */
   private static final String[] messages = {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

   // hauteur de la zone
   Length height = null;
   // largeur de la zone
   Length width = null;
   // position en X
   Length posX = null;
   // position en Y
   Length posY = null;
   // ViewBox
   private RectF viewBox;

   // Déchiffrement des chaînes constantes
   private static String decode(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 75;
               break;
            case 1:
               key = 118;
               break;
            case 2:
               key = 112;
               break;
            case 3:
               key = 31;
               break;
            default:
               key = 16;
               break;
         }
         chars[i] = (char) (key ^ chars[i]);
      }
      return new String(chars).intern();
   }

   private static char[] toChars(String aValue) {
      char[] chars = aValue.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 0x10;
      }
      return chars;
   }

   @Override
   public void reset() {
      // Clears the children and the style first. Then each Length is cleared before its reference
      // is dropped.
      super.reset();

      viewBox = null;

      if( posX!=null ) {
         posX.clear();
         posX = null;
      }

      if( posY!=null ) {
         posY.clear();
         posY = null;
      }

      if( width!=null ) {
         width.clear();
         width = null;
      }

      if( height!=null ) {
         height.clear();
         height = null;
      }
   }

   @Override
   public void setRectAttribute(SvgAttribute aAttribute, RectF aRect)
         throws SvgException {
      // viewBox is the only rectangle attribute accepted here. The rectangle is stored by
      // reference.
      if (aAttribute == SvgAttribute.viewBox) {
         viewBox = aRect;
      } else {
         DebugLog.assertFail( messages[2] + aAttribute.name());
      }
   }

   @Override
   public void setLengthAttribute(SvgAttribute aAttribute, Length aLength)
         throws SvgException {
      // Example: width maps to 5 and is stored in the width field. cx maps to 9, which has no case
      // here, so it only asserts.
      switch (AttributeIndexMap.attributeIndex[aAttribute.ordinal()]) {
	      case 1: {
	         posX = aLength;
	      }
	      break;
	      case 2: {
	         posY = aLength;
	      }
	      break;
	      case 5: {
	         // The length is stored before its sign is checked, so it stays set even when the
	         // exception is thrown. A value of 0 is accepted.
	         width = aLength;
	         if (aLength.getValue() < 0.0f) {
	            throw new SvgException(messages[1]);
	         }
	      }
	      break;
	      case 6: {
	         height = aLength;
	         if (aLength.getValue() < 0.0f) {
	            throw new SvgException(messages[0]);
	         }
	      }
	      break;
	      default: {
	         DebugLog.assertFail( messages[2] + aAttribute.name());
	      }
	      break;
      }
   }

   @Override
   public void setStringAttribute(SvgAttribute aAttribute, String aValue)
         throws SvgException {
      // The version is passed on only when this root is attached and its document reports this
      // root as its own. An unattached root gets a null document and only asserts.
      if (aAttribute == SvgAttribute.version) {
         final SvgDocument document = getDocument();
         if (document != null) {
            if (document.getRoot() == this) {
               document.setVersion(aValue);
            } else {
               DebugLog.assertFail( messages[3]);
            }
         } else {
            DebugLog.assertFail( messages[4]);
         }
      } else {
         DebugLog.assertFail( messages[2] + aAttribute.name());
      }
   }

   public final RectF getViewBox() {
      return viewBox;
   }
}
