package fr.pcsoft.wdjava.core.util;

/**
 * Classe de base (abstraite) pour les filtres
 */
abstract class VersionFilter {
   /**
    * Valeur du filtre (sert aussi à l'égalité et au hachage)
    */
   protected String name = "";

   /**
    * Constructeur pour ce (classe de base de) filtre
    * @param name Valeur du filtre
    */
   public VersionFilter(final String name) {
      this.name = name;
   }

   /**
    * Appelée pour déterminer si une date correspond bien à ce filtre
    * @param date La date à comparer à ce filtre
    * @return boolean Vrai si la date fournie correspond à ce filtre
    */
   public abstract boolean matches(final PackedDate date);

   @Override
   public boolean equals(Object o) {
      if(o instanceof VersionFilter) {
         return ((VersionFilter)o).name.equals(name);
      }
      return super.equals(o);
   }

   @Override
   public int hashCode() {
      return name.hashCode();
   }

}
