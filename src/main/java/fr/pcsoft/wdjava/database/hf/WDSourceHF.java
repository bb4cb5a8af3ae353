/*
 * Base of everything the HF functions browse. It holds the engine, the logical name, the found
 * flag and one WDRubrique per item name, and leaves reading, writing and browsing to subclasses.
 * Field access through get yields a WDRubrique bound to this source, and reads and writes of items
 * are left to lireRubrique and ecrireRubrique. Operations a source cannot do record an error on
 * the engine and return false.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.database.WDRubrique;

import java.util.HashMap;
import java.util.Map;

/**
 * What the HF functions browse: a data file, a query or a data source. It has a current record
 * whose items ({@link WDRubrique}) the program reads and writes, and a found state (HTrouve). As a value,
 * it is its logical name.
 */
public abstract class WDSourceHF extends WDObjet {

	protected final WDHFMoteur m_moteur;
	private final String m_strNom;
	private final Map<String, WDRubrique> m_rubriques = new HashMap<>();
	/**
	 * HTrouve; subclasses set it after each read, and reinitialiser clears it.
	 */
	protected boolean m_bTrouve;

	protected WDSourceHF(WDHFMoteur moteur, String strNom) {
		m_moteur = moteur;
		m_strNom = strNom;
	}

	/** Logical name of the file or query. */
	public String getNomLogique() {
		return m_strNom;
	}

	/** The name, as a value (..Nom). */
	public WDObjet getNom() {
		return new WDChaineU(m_strNom);
	}

	/** The item of that name of the current record (case- and accent-insensitive). */
	public WDRubrique getRubriqueSansCasseNiAccent(String nom) {
		String n = WDNomHF.normaliser(nom);
		// One cache entry per normalised name, so Nom and NOM share one WDRubrique, and
		// verifierRubrique runs only on the first request; that object keeps the spelling of that
		// first request.
		WDRubrique r = m_rubriques.get(n);
		if (r == null) {
			verifierRubrique(nom);
			r = new WDRubrique(this, nom);
			m_rubriques.put(n, r);
		}
		return r;
	}

	@Override
	public WDObjet get(String nom) {
		return getRubriqueSansCasseNiAccent(nom);
	}

	@Override
	public String getString() {
		return m_strNom;
	}

	@Override
	public String getNomType() {
		return "HF";
	}

	/** HTrouve: true when the last read reached a record. */
	public boolean isTrouve() {
		return m_bTrouve;
	}

	// ---------------------------------------------------------------- items

	/** Raises a WL error when the source has no item of that name. */
	protected abstract void verifierRubrique(String nom);

	/** The value of the item (name normalised) in the current record, typed like the item. */
	public abstract WDObjet lireRubrique(String nomNormalise);

	/** Assigns the item (name normalised) of the current record. */
	public abstract void ecrireRubrique(String nomNormalise, WDObjet valeur);

	// ---------------------------------------------------------------- browsing

	/** HLitPremier: first record, by the key of that name or in natural order when null. */
	public abstract boolean litPremier(String cle);

	/** HLitSuivant: next record of the current browse. */
	public abstract boolean litSuivant();

	/**
	 * HLitRecherchePremier: first record whose key (an item or a composite key) equals the values
	 * (one value a component of the key; fewer values search on the first components).
	 */
	public abstract boolean litRecherchePremier(String cle, WDObjet[] valeurs);

	/** HNbEnr. */
	public abstract long nbEnr();

	/** HRaz: empties the record buffer. */
	public boolean raz() {
		// Nothing to empty at this level, so it succeeds as is.
		return true;
	}

	/** HAjoute. */
	public boolean ajoute() {
		return nonApplicable("HAjoute");
	}

	/** HModifie. */
	public boolean modifie() {
		return nonApplicable("HModifie");
	}

	/** HSupprime. */
	public boolean supprime() {
		return nonApplicable("HSupprime");
	}

	/**
	 * Records a WDErreurHF on the engine, so the caller gets false and can read the error
	 * afterwards.
	 */
	protected boolean nonApplicable(String fonction) {
		m_moteur.setErreur(new WDErreurHF(WDErreurHF.OPERATION, fonction + " does not apply to " + m_strNom, m_strNom, ""));
		return false;
	}

	/** Called by the engine when the connection of the files changes: the current record is lost. */
	protected void reinitialiser() {
		// Only the found flag is cleared here.
		m_bTrouve = false;
	}
}
