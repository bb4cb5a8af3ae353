/*
 * Lookup tables, filled once at class load, that map RecordType and EWDPropriete ordinals to case
 * numbers starting at 1, so a switch can branch on a fixed number instead of an ordinal. Constants
 * not listed keep the value 0.
 */
package fr.pcsoft.wdjava.nfc;

import fr.pcsoft.wdjava.core.EWDPropriete;

class EnumSwitchMaps
{
  static final int[] typeOrdinals = new int[RecordType.values().length];
  static final int[] propertyOrdinals;
  
  static
  {
    try
    {
      // Each entry has its own try so a NoSuchFieldError for one constant leaves the others
      // filled; here VIDE maps to 1 and TEXTE to 2.
      typeOrdinals[RecordType.VIDE.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      typeOrdinals[RecordType.TEXTE.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      typeOrdinals[RecordType.URI.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      typeOrdinals[RecordType.MEDIA.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      typeOrdinals[RecordType.INCONNU.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {}
    // Sized from EWDPropriete.values() so every ordinal is a valid index, even for properties that
    // get no case number.
    propertyOrdinals = new int[EWDPropriete.values().length];
    try
    {
      propertyOrdinals[EWDPropriete.PROP_TYPE.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      propertyOrdinals[EWDPropriete.PROP_TYPEMIME.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      propertyOrdinals[EWDPropriete.PROP_LANGUE.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      propertyOrdinals[EWDPropriete.PROP_CONTENU.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
  }
}
