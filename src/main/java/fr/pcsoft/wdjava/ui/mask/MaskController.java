/*
 * Contract for a mask engine bound to a text control. It offers two format overloads, the longer
 * one taking read-only and force-update flags, plus setText, reset, position, maximum-length and
 * validity queries.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

public interface MaskController {
   int getMaxLength();
   String format(TextControl textControl, String name, int id, int type, MaskController maskController);
   String format(TextControl textControl, String name, int id, int type, boolean isReadOnly, boolean forceUpdate, MaskController maskController);
   void setText(String text);
   void reset();
   int getPosition();
   boolean isValid();
}
