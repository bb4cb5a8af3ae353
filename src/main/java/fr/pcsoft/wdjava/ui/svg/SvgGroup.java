/*
 * Base for elements that hold an ordered list of child elements. The list is created only when it
 * is first needed, by addChild or setChildren. reset() first clears the shape state and then
 * resets each child in turn before dropping the list, so a whole subtree is cleared from its top.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Définition d'un élément groupe d'un flux Svg.
 * <p>
 */
abstract class SvgGroup extends SvgShape implements SvgParent {

   private static final String assertMessage = decode(toChars(""));

   /**
    * Stays null until the first child is added. Every reader checks for null.
    */
   private LinkedList<SvgElement> children = null;

   // Déchiffrement des chaînes constantes
   private static String decode(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 9;
               break;
            case 1:
               key = 2;
               break;
            case 2:
               key = 69;
               break;
            case 3:
               key = 116;
               break;
            default:
               key = 67;
               break;
         }
         chars[i] = (char) (key ^ chars[i]);
      }
      return new String(chars).intern();
   }

   private static char[] toChars(String aValue) {
      char[] chars = aValue.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 0x43;
      }
      return chars;
   }

   @Override
   public void reset() {
      // Clears the inherited state first. Then each child is reset before the list is cleared and
      // dropped.
      super.reset();
      // reset des éléments
      if (children != null) {
         final Iterator<SvgElement> iterator = children.iterator();
         while (iterator.hasNext()) {
            iterator.next().reset();
         }
         children.clear();
         children = null;
      }
   }

   @Override
   public void addChild(SvgElement aElement) throws SvgException {
      if (children == null) {
         children = new LinkedList<>();
      }
      children.add(aElement);
   }

   public final void setChildren( List<SvgElement>  aChildrens) {
      // Meant to be called only while the group is empty, which is checked by assertion only. A
      // LinkedList argument is adopted as it is, so the caller and the group share that list. Any
      // other list type is copied.
      DebugLog.assertTrue( children==null || children.size()==0, assertMessage );

      children = aChildrens instanceof LinkedList ? (LinkedList<SvgElement>)aChildrens : new LinkedList<>(aChildrens);
   }

   @Override
   public List<SvgElement> getChildren() {
      // Hands back the live list, so changes made by callers change the group. With no children it
      // returns the shared immutable empty list.
      return children != null ? children : Collections.<SvgElement>emptyList();
   }

   public final int getChildCount() {
      return children!=null ? children.size() : 0;
   }

   public final SvgElement getLastChild() {
      // Returns null when no list exists. If setChildren installed an empty list, getLast throws
      // NoSuchElementException.
      return children!=null ? children.getLast() : null;
   }
}
