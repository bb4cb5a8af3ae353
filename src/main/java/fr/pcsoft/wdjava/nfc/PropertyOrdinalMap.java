/*
 * Maps each EWDPropriete ordinal to a case number from 1 to 5 for the tag properties, and leaves 0
 * for all others.
 */
package fr.pcsoft.wdjava.nfc;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinalMap
{
	final static int[] ordinalMap;
	static
	{
		ordinalMap = new int[EWDPropriete.values().length];
		// Each entry has its own try, so a NoSuchFieldError on one constant leaves that slot 0 and
		// still fills the rest.
		try
		{
			ordinalMap[EWDPropriete.PROP_TYPE
					.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_TAILLEMAX
					.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_DONNEE
					.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_IDENTIFIANT
					.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_LECTURESEULE
					.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
