/*
 * Creates empty date, time and date-time values by type code, and allocateFromString then fills
 * the new value from text through its own setValeur. An unknown code raises a WL error.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.ValueType;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDHeure;

/**
 * Allocates the values the runtime works on for itself (internal variables, which the date
 * functions may change in place), by type code.
 */
public final class TypeAllocator
{
	/** Type code of a date for the date functions. */
	public static final int DATE = 24;

	private TypeAllocator()
	{
	}

	/** A new empty value of that type: a date ({@link #DATE} or TYPE_DATE), a time or a date-time. */
	public static WDObjet allocate(int type)
	{
		switch (type)
		{
		case DATE:
		case ValueType.TYPE_DATE:
			WDDate date = new WDDate();
			// Only a date is flagged as an internal variable; the time and date-time branches
			// return plain new values.
			date.setVariableInterne(true);
			return date;
		case ValueType.TYPE_HEURE:
			return new WDHeure();
		case ValueType.TYPE_DATEHEURE:
			return new WDDateHeure();
		default:
			WDErreurManager.raiseError("No value of the type " + type + " can be allocated.");
			// Reached only if raising the error returns; the caller then gets WDObjet.NULL, and
			// allocateFromString would call setValeur on it.
			return WDObjet.NULL;
		}
	}

	/** A new value of that type holding the text. */
	public static WDObjet allocateFromString(int type, String valeur)
	{
		WDObjet v = allocate(type);
		v.setValeur(valeur);
		return v;
	}
}
