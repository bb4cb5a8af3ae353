/*
 * Wraps a bare key name so it can travel as a WDObjet argument; resolving it is left to the file
 * given beside it.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A search key named without its file (an item or a composite key, as in
 * <code>HLitRecherchePremier(File, Key, value)</code>): the file given beside it resolves it.
 */
public final class WDCleHF extends WDObjet {

	/**
	 * Kept as given, null included; getNomCle and getString both return it.
	 */
	private final String m_strNom;

	public WDCleHF(String strNom) {
		m_strNom = strNom;
	}

	/** The key name. */
	public String getNomCle() {
		return m_strNom;
	}

	@Override
	public String getString() {
		return m_strNom;
	}

	@Override
	public String getNomType() {
		// The type name this object reports.
		return "HF key";
	}
}
