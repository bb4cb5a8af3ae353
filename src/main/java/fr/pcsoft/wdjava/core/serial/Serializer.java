/*
 * Two-way contract: deserialize reads from an array accessor or an XML document, and serialize
 * writes to a stream writer or an XML writer. Only the XML write path reports IOException instead
 * of SerialException.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.serial.stream.ArrayAccessor;
import fr.pcsoft.wdjava.core.serial.stream.StreamWriter;
import fr.pcsoft.wdjava.core.serial.xml.XmlDocument;
import fr.pcsoft.wdjava.core.serial.xml.XmlWriter;

import java.io.IOException;

public interface Serializer {
	void deserialize(ArrayAccessor arrayAccessor) throws SerialException;

	void deserialize(XmlDocument xmlDocument) throws SerialException;

	void serialize(StreamWriter streamWriter) throws SerialException;

	void serialize(XmlWriter xmlWriter) throws IOException;
}
