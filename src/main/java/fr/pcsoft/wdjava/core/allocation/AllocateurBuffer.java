/*
 * Builds Buffer values: allouer wraps the given bytes in a new WDBuffer, one new object per call.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;

/**
 * Alloue les valeurs de type Buffer.
 */
public final class AllocateurBuffer
{
	private AllocateurBuffer()
	{
	}

	/**
	 * Un Buffer contenant les octets donnes (un Buffer vide pour null).
	 */
	public static WDObjet allouer(byte[] octets)
	{
		return new WDBuffer(octets);
	}
}
