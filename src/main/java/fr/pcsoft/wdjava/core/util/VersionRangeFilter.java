package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.NumberParser;

/**
 * Filtre sur un mois et un jour
 */
final class VersionRangeFilter extends VersionFilter {
   /**
    * Constructeur par défaut
    * @param pRange Mois et jour à comparer (format mmjj, par exemple 0301)
    */
   VersionRangeFilter(String pRange) {
      super(pRange);
   }

   @Override
   public boolean matches(final PackedDate date) {
      return date.getMonth() == NumberParser.toInt(name.substring(0, 2)) && date.getDay() == NumberParser.toInt(name.substring(2, 4));
   }
}
