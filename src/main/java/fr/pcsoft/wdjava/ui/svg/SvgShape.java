/*
 * Base for every drawable element. It holds an id, a style that is created when first needed, and
 * a bounds rectangle. Each typed attribute setter here (float, path, rect, length, string) only
 * fires a debug assertion naming the attribute and the concrete class. Subclasses override the
 * setters for the attributes they accept. reset() chains up to clear the parent, and it releases
 * the style before dropping it.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import android.graphics.RectF;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Définition d'une forme SVG.
 * <p>
 */
public abstract class SvgShape extends SvgElement {

   /**
    * Two pieces placed around the attribute name and the class name in the assertion text of the
    * default setters.
    */
   private static final String[] messages = {decode(toChars("")), decode(toChars(""))};

   private String elementId = null;

   /**
    * Stays null until ensureStyle() first creates it. getStyle() can therefore return null.
    */
   private SvgStyle style = null;

   /**
    * Set only through setBounds, which stores the rectangle by reference.
    */
   private RectF bounds = null;

   // Déchiffrement des chaînes constantes
   private static String decode(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 106;
               break;
            case 1:
               key = 94;
               break;
            case 2:
               key = 72;
               break;
            case 3:
               key = 7;
               break;
            default:
               key = 58;
               break;
         }
         chars[i] = (char) (key ^ chars[i]);
      }
      return new String(chars).intern();
   }

   private static char[] toChars(String aValue) {
      char[] chars = aValue.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 0x3a;
      }
      return chars;
   }

   @Override
   public void reset() {
      // Clears the parent through SvgElement first. The style is released before it is dropped.
      super.reset();
      elementId = null;

      // On libère le style
      if (style != null) {
         style.release();
         style = null;
      }
   }

   public final void setBounds(RectF aRect) {
      bounds = aRect;
   }

   public void setFloatAttribute(SvgAttribute aAttribute, float aValue)
         throws SvgException {
      // An unsupported attribute is reported by assertion only. No SvgException is thrown, so
      // parsing goes on.
      DebugLog.assertFail( messages[0] + aAttribute.name() + messages[1]
            + getClass().getName());
   }

   public void setPathAttribute(SvgAttribute aAttribute, Path aPath)
         throws SvgException {
      DebugLog.assertFail( messages[0] + aAttribute.name() + messages[1]
            + getClass().getName());
   }

   public void setRectAttribute(SvgAttribute aAttribute, RectF aRect)
         throws SvgException {
      DebugLog.assertFail( messages[0] + aAttribute.name() + messages[1]
            + getClass().getName());
   }

   public void setLengthAttribute(SvgAttribute aAttribute, Length aLength)
         throws SvgException {
      DebugLog.assertFail( messages[0] + aAttribute.name() + messages[1]
            + getClass().getName());
   }

   public void setStringAttribute(SvgAttribute aAttribute, String aValue)
         throws SvgException {
      DebugLog.assertFail( messages[0] + aAttribute.name() + messages[1]
            + getClass().getName());
   }

   public final void setElementId(String aId) {
      elementId = aId;
   }

   public final SvgStyle getStyle() {
      return style;
   }

   public final SvgStyle ensureStyle() {
      // Creates the style on first use and returns the same instance on every later call, until
      // reset() releases it.
      if (style == null) {
         style = new SvgStyle();
      }
      return style;
   }

   public final String getElementId() {
      return elementId;
   }

   public final RectF getBounds() {
      return bounds;
   }
}
