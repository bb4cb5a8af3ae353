/*
 * Holds parsed DOM documents in a concurrent map keyed by the upper-cased name, each with the
 * element the last search selected. xmlDocument builds a new non-validating parser for each call
 * and stores the parsed result. xmlRecherche walks the tree depth first from the root and stores
 * the first match, which xmlDonnee reads. xmlTermine drops the entry, and the other functions send
 * an unknown name to raiseError.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The classic XML functions of the WL on named documents held in memory (org.w3c.dom):
 * XMLDocument parses a text or buffer under a name, XMLRecherche moves to the first element of a given
 * name (document order; a namespace prefix is ignored), XMLDonnee gives the text of the current
 * element ("" when none is current), XMLTermine frees the document.
 */
public class WDAPIXmlClassic {

	/** A parsed document and its current element (null when the last search found nothing). */
	private static final class DocumentXML {
		final Document document;
		/**
		 * Volatile so a search made on one thread is seen by XMLDonnee on another; each search
		 * replaces it.
		 */
		volatile Element courant;

		DocumentXML(Document document) {
			this.document = document;
		}
	}

	private static final Map<String, DocumentXML> documents = new ConcurrentHashMap<>();

	private WDAPIXmlClassic() {
	}

	private static String cle(String nom) {
		// Locale.ROOT upper-casing makes names case-insensitive the same way on every device:
		// "Doc" and "DOC" are one document. A null name counts as the empty name.
		return nom == null ? "" : nom.toUpperCase(Locale.ROOT);
	}

	private static DocumentXML document(String nom, String fonction) {
		DocumentXML d = documents.get(cle(nom));
		if (d == null) {
			WDErreurManager.raiseError(fonction + ": unknown XML document \"" + nom + "\"");
		}
		return d;
	}

	private static DocumentBuilder analyseur() throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getNodeName returns the tag as written, prefix included,
		// and chercher strips that prefix itself.
		f.setNamespaceAware(false);
		f.setValidating(false);
		try {
			// An HTML page with a DOCTYPE must not make the parser fetch its DTD.
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception e) {
			// parser without that feature: it loads no external DTD anyway
		}
		// A new builder for each call, so no parser is shared between threads.
		DocumentBuilder b = f.newDocumentBuilder();
		// External entities and DTDs resolve to empty text: no file or other host is read.
		b.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// Errors come back as exceptions (XMLDocument returns false), not as text on the console.
		b.setErrorHandler(new ErrorHandler() {
			@Override
			public void warning(SAXParseException e) {
			}

			@Override
			public void error(SAXParseException e) throws SAXException {
				throw e;
			}

			@Override
			public void fatalError(SAXParseException e) throws SAXException {
				throw e;
			}
		});
		return b;
	}

	/**
	 * XMLDocument(nom, source): parses the XML of a buffer (its encoding declaration is followed) or of
	 * a text under that name, replacing a document of the same name. False (ErreurInfo set) when the
	 * source is no well-formed XML.
	 */
	public static WDObjet xmlDocument(String nom, WDObjet source) {
		WDObjet v = source == null ? WDObjet.NULL : source.getValeur();
		try {
			// A buffer goes in as bytes so the parser finds the encoding from the declaration;
			// text is already decoded and goes in as characters.
			InputSource entree = v.isMemoBinaire() ? new InputSource(new ByteArrayInputStream(v.getDonneeBinaire()))
					: new InputSource(new StringReader(v.getString()));
			documents.put(cle(nom), new DocumentXML(analyseur().parse(entree)));
			return new WDBooleen(true);
		} catch (Exception e) {
			// A failed parse also drops any earlier document of that name, so later calls treat it
			// as unknown.
			documents.remove(cle(nom));
			WDErreurManager.enregistrerErreur("XMLDocument: invalid XML for \"" + nom + "\" (" + e.getMessage() + ")", 0);
			return new WDBooleen(false);
		}
	}

	/**
	 * XMLRecherche(nom, element, options): makes the first element named element the current one;
	 * true when found. The options (search in elements) don't change anything here.
	 */
	public static WDObjet xmlRecherche(String nom, WDObjet element, int options) {
		DocumentXML d = document(nom, "XMLRecherche");
		String cherche = element == null ? "" : element.getValeur().getString();
		// Replaced even when nothing matches, so after a failed search XMLDonnee gives "".
		d.courant = chercher(d.document.getDocumentElement(), cherche);
		return new WDBooleen(d.courant != null);
	}

	private static Element chercher(Node n, String nom) {
		if (n == null) {
			return null;
		}
		if (n.getNodeType() == Node.ELEMENT_NODE) {
			String balise = n.getNodeName();
			int deuxPoints = balise.indexOf(':');
			// With no ':' indexOf gives -1 and substring(0) is the whole tag. So "Body" finds both
			// <Body> and <soap:Body>, while "soap:Body" finds only the latter.
			if (balise.equals(nom) || balise.substring(deuxPoints + 1).equals(nom)) {
				return (Element) n;
			}
		}
		// Children are searched in order, each fully before the next, so the first match in
		// document order wins, the root included.
		for (Node f = n.getFirstChild(); f != null; f = f.getNextSibling()) {
			Element e = chercher(f, nom);
			if (e != null) {
				return e;
			}
		}
		return null;
	}

	/** XMLDonnee(nom): the text of the current element, "" when there is none. */
	public static WDObjet xmlDonnee(String nom) {
		Element e = document(nom, "XMLDonnee").courant;
		// getTextContent joins the text of all descendants, so an element with child elements
		// gives their text run together.
		return new WDChaineU(e == null ? "" : e.getTextContent());
	}

	/** XMLTermine(nom): frees the document (nothing happens for a name that holds none). */
	public static void xmlTermine(String nom) {
		documents.remove(cle(nom));
	}
}
