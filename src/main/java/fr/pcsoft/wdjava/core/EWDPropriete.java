/*
 * Names the WL properties that generated code passes to getProp and setProp on a WDObjet. Each
 * constant carries the property's WL spelling, which getNom returns unchanged.
 */
package fr.pcsoft.wdjava.core;

/**
 * The WL properties ("..Valeur", "..Jour", ...) that the generated code reads and writes through
 * {@link WDObjet#getProp(EWDPropriete)} and {@link WDObjet#setProp(EWDPropriete, WDObjet)}.
 */
public enum EWDPropriete {
	PROP_COULEURFOND("CouleurFond"),
	PROP_ETAT("Etat"),
	PROP_HAUTEUR("Hauteur"),
	PROP_HEURE("Heure"),
	PROP_IDENTIFIANT("Identifiant"),
	PROP_LARGEUR("Largeur"),
	PROP_MINUTE("Minute"),
	PROP_PIXEL("Pixel"),
	PROP_SECONDE("Seconde"),
	PROP_VALEUR("Valeur"),
	PROP_VISIBLE("Visible"),
	PROP_JOUR("Jour"),
	PROP_CONTENU("Contenu"),
	PROP_DONNEE("Donnee"),
	PROP_LANGUE("Langue"),
	PROP_LECTURESEULE("LectureSeule"),
	PROP_TAILLEMAX("TailleMax"),
	PROP_TYPE("Type"),
	PROP_TYPEMIME("TypeMime"),
	PROP_MOIS("Mois"),
	PROP_ANNEE("Annee"),
	PROP_MILLISECONDE("Milliseconde");

	/**
	 * The WL spelling given to the constructor, fixed for each constant.
	 */
	private final String nom;

	EWDPropriete(String nom) {
		this.nom = nom;
	}

	/** The WL name of the property, without the leading "..". */
	public String getNom() {
		return nom;
	}
}
