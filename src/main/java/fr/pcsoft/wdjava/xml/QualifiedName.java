package fr.pcsoft.wdjava.xml;

/**
 * Permet de stocker un nom qualifié:
 * <ul>
 * <li>le préfixe (peut être vide)</li>
 * <li>l'espace de nom (peut être vide)</li>
 * <li>le nom (qualifié ou non; vide s'il n'est pas fourni)</li>
 * </ul>
 */
public class QualifiedName {
   /**
    * Pour spécifier un préfixe vide.
    */
   private static final String EMPTY_PREFIX = "";
   /**
    * Flag non utilisé.
    */
   private static final boolean FLAG_UNUSED = false;
   /**
    * Pour spécifier un espace de nom vide.
    */
   private static final String EMPTY_NAMESPACE = "";
   /**
    * L'espace de nom.
    */
   private final String namespace;
   /**
    * Le nom du noeud ou de l'attribut.
    */
   private final String name;
   /**
    * Le préfixe de l'espace de nom (i.e. un identifiant court pour remplacer l'URL de l'espace de nom).
    */
   private final String prefix;

   /**
    * Constructeur spécifiant uniquement le nom.
    * @param pName le nom non qualifié du noeud ou de l'attribut
    */
   public QualifiedName(String pName) {
      // An unqualified name gets an empty namespace and prefix, so it equals only other names with
      // an empty namespace.
      this(EMPTY_NAMESPACE, pName, EMPTY_PREFIX);
   }

   /**
    * Constructeur spécifiant l'espace de nom et le nom du noeud ou de l'attribut.
    * @param pNamespace l'espace de nom
    * @param pName le nom du noeud ou de l'attribut
    */
   public QualifiedName(String pNamespace, String pName) {
      this(pNamespace, pName, EMPTY_PREFIX);
   }

   /**
    * Constructeur complet.
    * @param pNamespace l'espace de nom
    * @param pName le nom du noeud ou de l'attribut
    * @param pPrefix le préfixe de l'espace de nom
    */
   public QualifiedName(String pNamespace, String pName, String pPrefix) {
      super();
      // Nulls become empty strings, so equals and hashCode can call methods on all three fields
      // without a null check.
      this.namespace=pNamespace==null?EMPTY_NAMESPACE:pNamespace;
      this.name=pName==null?"":pName;
      this.prefix=pPrefix==null?EMPTY_PREFIX:pPrefix;
   }

   public final String getName() {
      return name;
   }

   public final String getNamespace() {
      return namespace;
   }

   public final String getPrefix() {
      return prefix;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean equals(Object pObject) {
      boolean lResult;

      lResult=false;
      // A null or any other type gives false. Equality ignores the prefix and letter case, so
      // "a:Item" and "b:ITEM" in the same namespace are equal.
      if (pObject instanceof QualifiedName) {
         final QualifiedName pOtherQName=(QualifiedName) pObject;
         // La comparaison se fait (1) sur le namespace et le nom mais pas sur le préfixe;
         // (2) sans prendre en compte la casse
         lResult=namespace.equalsIgnoreCase(pOtherQName.namespace) && name.equalsIgnoreCase(pOtherQName.name);
      }
      return lResult;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int hashCode() {
      // Both parts are lowercased so that names differing only in case hash alike, as equals
      // requires; the prefix is left out for the same reason.
      return namespace.toLowerCase().hashCode() ^ name.toLowerCase().hashCode();
   }
}
