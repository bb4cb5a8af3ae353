/*
 * Answers every external entity or DTD request with an empty source, so documents parse without
 * loading any of them.
 */
package fr.pcsoft.wdjava.xml;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.StringReader;

/**
 * Resolver of the external entities of the XML documents that the runtime reads: a DTD or an
 * external entity is not fetched, it reads as empty text, so reading a document reaches no server
 * and does not validate it.
 */
class XmlEntityResolver implements EntityResolver
{
	@Override
	public InputSource resolveEntity(String publicId, String systemId)
	{
		// A new reader on each call, because a StringReader can be read only once and a shared
		// source would be spent after the first entity.
		InputSource vide = new InputSource(new StringReader(""));
		// Keeps the requested ids on the empty source, so the parser still knows which entity it
		// received.
		vide.setPublicId(publicId);
		vide.setSystemId(systemId);
		return vide;
	}
}
