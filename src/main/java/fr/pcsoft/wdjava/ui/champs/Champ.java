/*
 * The identity a persistence layer reads from a control (QUID, checksum, super-control), plus the
 * persistence node name and storage kind. Both of those are set together through
 * setNomNoeudPersistance and read back separately.
 */
package fr.pcsoft.wdjava.ui.champs;

/**
 * Un champ tel que la persistance le lit et l'écrit : son identifiant (QUID), sa somme de contrôle,
 * son noeud de persistance et son super-champ. Implémenté par {@link WDChamp}.
 */
public interface Champ {

	String getChecksum();

	long getQUID();

	String getNomNoeudPersistance();

	void setNomNoeudPersistance(String nom, int typeSupport);

	int getTypeSupportPersistance();

	/** Le super-champ qui contient ce champ, ou null. */
	SuperChamp getSuperChamp();
}
