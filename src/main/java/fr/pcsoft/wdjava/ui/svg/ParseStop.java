/*
 * SAXException subtype that carries no message and is told apart from other SAX failures only by
 * its type.
 */
package fr.pcsoft.wdjava.ui.svg;

import org.xml.sax.SAXException;

public final class ParseStop extends SAXException {

	public ParseStop() {
		super();
	}

}
