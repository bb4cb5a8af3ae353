/*
 * Second ordinal-to-case table for RecordType, filled at class load, numbered in another order
 * than EnumSwitchMaps.typeOrdinals: TEXTE is 1 here but 2 there, so values from the two tables
 * cannot be swapped. Unlisted constants stay 0, and each entry is guarded against
 * NoSuchFieldError.
 */
package fr.pcsoft.wdjava.nfc;

class RecordTypeSwitchMap
{
  static final int[] ordinalMap = new int[RecordType.values().length];
  
  static
  {
    try
    {
      ordinalMap[RecordType.TEXTE.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      ordinalMap[RecordType.URI.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      ordinalMap[RecordType.MEDIA.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      ordinalMap[RecordType.VIDE.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      ordinalMap[RecordType.INCONNU.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {}
  }
}
