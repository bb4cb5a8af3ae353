/*
 * Persistable writer for nested output: values and named attributes are written between begin and
 * end calls for objects and arrays, and each step can fail with SerialException.
 */
package fr.pcsoft.wdjava.core.serial.stream;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.Persistable;
import fr.pcsoft.wdjava.core.serial.SerialException;

public interface StreamWriter extends Persistable{
	void writeValue(WDObjet value) throws SerialException;
	void writeAttribute(String name,WDObjet value) throws SerialException;
	void beginObject() throws SerialException;
	void endObject() throws SerialException;
	void beginArray() throws SerialException;
	void endArray() throws SerialException;		
}
