/*
 * Wraps a possibly absent object and forwards reading, text, members and properties to it, with
 * WDObjet.NULL standing in when it is empty. Assignment does one of four things: it shares another
 * instance's object, clears the slot, writes into the held object, or adopts the assigned value
 * itself as the object.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A variable that holds an object (an Image, a tag, a colour...): {@code new WDInstance(new
 * WDImage())}. It reads and writes through the object; assigning another instance makes both
 * share the same object.
 */
public class WDInstance extends WDObjet {

	private WDObjet objet;

	public WDInstance(WDObjet objet) {
		this.objet = objet;
	}

	@Override
	public WDObjet getValeur() {
		return objet == null ? NULL : objet;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		if (valeur instanceof WDInstance) {
			objet = ((WDInstance) valeur).objet;
		} else if (valeur == null || valeur == NULL || valeur.isNull() && objet == null) {
			objet = null;
		} else if (objet != null) {
			objet.setValeur(valeur);
		} else {
			objet = valeur;
		}
	}

	@Override
	public void setValeur(String valeur) {
		getValeur().setValeur(valeur);
	}

	@Override
	public String getString() {
		return getValeur().getString();
	}

	@Override
	public boolean isNull() {
		return objet == null || objet.isNull();
	}

	@Override
	public WDObjet get(String nom) {
		return getValeur().get(nom);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		return getValeur().getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		getValeur().setProp(propriete, valeur);
	}

	@Override
	public void razVariable() {
		if (objet != null) {
			objet.razVariable();
		}
	}

	@Override
	public String getNomType() {
		return objet == null ? "Instance" : objet.getNomType();
	}
}
