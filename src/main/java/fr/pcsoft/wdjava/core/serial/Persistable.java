/*
 * Contract for a tagged object that loads through a Serializer and can be closed.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;

public interface Persistable {
	void load(Serializer serializer, WDObjet context) throws SerialException;

	void close();

	String getTag();
}
