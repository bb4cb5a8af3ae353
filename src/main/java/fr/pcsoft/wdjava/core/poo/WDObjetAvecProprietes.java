/*
 * Gives property-based runtime objects a default that rejects everything. Reading or writing any
 * property, and assigning any value, all raise a WDException that names the type, so a subclass
 * answers its own properties by overriding getProp and setProp. getFormatVersion returns 0 unless
 * a subclass overrides it.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Base of the runtime's object types that are read through properties (an NFC tag, ...): the
 * subclass lists its properties and answers them; a property it does not know is an error, and
 * the object is assigned from another object of its type.
 */
public abstract class WDObjetAvecProprietes extends WDObjet
{
	/** True when the object may only be read (e.g. a tag handed to a callback). */
	private boolean verrouille = false;

	/** Locks the object (read-only) or unlocks it. */
	public void setVerrouille(boolean verrouille)
	{
		this.verrouille = verrouille;
	}

	/** The properties this type answers. */
	public abstract EWDPropriete[] getPropertyList();

	/** The type number of the object (..Type). */
	public abstract WDObjet getType();

	/** Version of the serialised form of the type. */
	protected int getFormatVersion()
	{
		return 0;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// raiseError always throws, so the return below is never reached.
		WDErreurManager.raiseError("La propriete " + propriete.getNom() + " n'existe pas pour le type " + getNomType());
		return null;
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		WDErreurManager.raiseError("La propriete " + propriete.getNom() + " n'existe pas pour le type " + getNomType());
	}

	/** Assigning another kind of value to an object is an error. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// A null value gives an empty type name in the message, so building the message does not
		// dereference it.
		WDErreurManager.raiseError("Impossible d'affecter une valeur de type " + (valeur == null ? "" : valeur.getNomType())
				+ " a une variable de type " + getNomType());
	}
}
