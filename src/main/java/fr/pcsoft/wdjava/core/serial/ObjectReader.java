/*
 * Reads from a source object with a Serializer; failures raise SerialException.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;

public interface ObjectReader {
	void readFrom(WDObjet source, Serializer serializer) throws SerialException;
}
