package fr.pcsoft.wdjava.xml.classic;

/**
 * A node of an XML document of the classic XML functions (the root an
 * {@link fr.pcsoft.wdjava.core.serial.xml.XmlDocument} reads a serialized value from).
 */
public interface XmlNode
{
}
