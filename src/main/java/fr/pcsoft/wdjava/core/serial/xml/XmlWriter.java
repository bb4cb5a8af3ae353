package fr.pcsoft.wdjava.core.serial.xml;

/**
 * Writer of the XML form of a serialized value (what
 * {@link fr.pcsoft.wdjava.core.serial.Serializer#serialize(XmlWriter)} writes to).
 */
public interface XmlWriter
{
}
