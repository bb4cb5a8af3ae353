/*
 * Object reader over an XML tree: it exposes the root node and attributes by name, reads from a
 * given root node into an Object, and shares tag and attribute name constants with its
 * implementations.
 */
package fr.pcsoft.wdjava.core.serial.xml;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.ObjectReader;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.classic.XmlNode;

public interface XmlDocument extends ObjectReader{
	String DOCUMENT_TAG = "DOCUMENT";
	String TYPE_ATTR = "type";
	String ARRAY_TYPE_ATTR = "arrayType";
	String EMPTY = "";
	String HREF_ATTR = "href";
	XmlNode getDocument();

	WDObjet getAttribute(String name);

	Object read(XmlNode root) throws SerialException,XmlException;
}
