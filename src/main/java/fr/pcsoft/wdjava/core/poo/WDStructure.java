/*
 * Implements assignment, reset, cloning and text for generated structures, using only the two
 * lookups a subclass overrides. getMembres rebuilds the member list on every call by asking
 * getMembreByIndex for index 0, 1, ... until it answers false. Name lookups lower-case the name
 * first, so member access ignores case, and an unknown name raises a WDException.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated structures (GWDCST*): each declares its members as fields and lists them
 * through {@link #getMembreByName(String)} (by lower-case WL name) and
 * {@link #getMembreByIndex(int, WDClasse.Membre)} (0-based). Assigning a structure copies its
 * members by name; {@link #getValeur()} is the structure itself.
 */
public abstract class WDStructure extends WDObjet {

	protected WDStructure() {
		super();
	}

	/** The member with this lower-case WL name, or null (the base has none). */
	protected WDObjet getMembreByName(String nomMembre) {
		return null;
	}

	/** Describes the member at a 0-based index; false past the last one (the base has none). */
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre) {
		return false;
	}

	/** The members, in declaration order. */
	public List<WDClasse.Membre> getMembres() {
		List<WDClasse.Membre> membres = new ArrayList<>();
		for (int i = 0; ; i++) {
			WDClasse.Membre m = new WDClasse.Membre();
			if (!getMembreByIndex(i, m)) {
				return membres;
			}
			membres.add(m);
		}
	}

	/** The member with this WL name (any case), or null. */
	public WDObjet getMembre(String nom) {
		return getMembreByName(nom == null ? "" : nom.toLowerCase());
	}

	/** s.member: the member with this WL name. */
	@Override
	public WDObjet get(String nom) {
		WDObjet m = getMembre(nom);
		if (m == null) {
			WDErreurManager.raiseError("Unknown member \"" + nom + "\" of structure " + getNomType());
		}
		return m;
	}

	/** Copies the members of another structure, matched by WL name. */
	@Override
	public void setValeur(WDObjet valeur) {
		WDObjet v = valeurDe(valeur);
		// Assigning a structure to itself does nothing, which also avoids copying each member onto
		// itself.
		if (v == this) {
			return;
		}
		if (!(v instanceof WDStructure)) {
			WDErreurManager.raiseError("A structure can only be assigned a structure");
			return;
		}
		WDStructure autre = (WDStructure) v;
		for (WDClasse.Membre m : getMembres()) {
			// Static members and members without a variable are left untouched. A member the
			// source lacks keeps its own value, so structures of different types copy only the
			// names they share.
			if (m.m_bStatique || m.m_refMembre == null) {
				continue;
			}
			WDObjet source = autre.getMembre(m.m_strNomMembreWL);
			if (source != null) {
				m.m_refMembre.setValeur(source);
			}
		}
	}

	@Override
	public void razVariable() {
		for (WDClasse.Membre m : getMembres()) {
			if (!m.m_bStatique && m.m_refMembre != null) {
				m.m_refMembre.razVariable();
			}
		}
	}

	/** A new structure of the same type holding copies of the members. */
	@Override
	public WDStructure getClone() {
		try {
			java.lang.reflect.Constructor<? extends WDStructure> c = getClass().getDeclaredConstructor();
			// setAccessible lets the clone be made even when the generated no-argument constructor
			// is not public. A class without such a constructor makes getClone throw
			// IllegalStateException.
			c.setAccessible(true);
			WDStructure copie = c.newInstance();
			copie.setValeur(this);
			return copie;
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/** The members' texts, separated by tabs. */
	@Override
	public String getString() {
		// Example: members "Ann" and 42 give "Ann\t42". A member with no variable adds an empty
		// field, and static members are included.
		StringBuilder sb = new StringBuilder();
		for (WDClasse.Membre m : getMembres()) {
			if (sb.length() > 0) {
				sb.append('\t');
			}
			sb.append(m.m_refMembre == null ? "" : m.m_refMembre.getString());
		}
		return sb.toString();
	}

	@Override
	public String getNomType() {
		String n = getClass().getSimpleName();
		// Example: GWDCSTPoint gives Point; other class names are kept whole.
		return n.startsWith("GWDCST") ? n.substring(6) : n;
	}
}
