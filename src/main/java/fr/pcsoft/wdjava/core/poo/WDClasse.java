package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Base of WL classes. Its nested {@link Membre} describes one member (reference, Java and WL
 * names, flags) as structures and classes list them by index.
 */
public abstract class WDClasse extends WDObjet {

	/** One member of a structure or class, filled by {@code getMembreByIndex}. */
	public static class Membre {
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
	}

	/** The member named nom (lower case), or null; overridden by the generated classes. */
	protected WDObjet getMembreByName(String nom) {
		return null;
	}

	@Override
	public WDObjet get(String nom) {
		WDObjet m = getMembreByName(nom == null ? "" : nom.toLowerCase());
		if (m == null) {
			WDErreurManager.raiseError("Unknown member \"" + nom + "\" of class " + getNomType());
		}
		return m;
	}
}
