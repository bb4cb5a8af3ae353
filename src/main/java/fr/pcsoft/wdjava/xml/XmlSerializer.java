/*
 * Serializes a DOM node to an in-memory string by running it through a default, stylesheet-less
 * JAXP Transformer. Output property names and values come from the STRINGS table, which is built
 * at class load by passing each literal through toCharArray and then decode. The document's
 * doctype identifiers and the xmlDecl and codePage arguments add more properties before the
 * transformation. A failed transformation is rethrown as an XmlException.
 */
package fr.pcsoft.wdjava.xml;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;

public class XmlSerializer {

   /**
    * Built once, in index order, during class initialization. serialize reads it only by index, so
    * reordering or inserting entries changes which property receives which value.
    */
   private static final String[] STRINGS = { 
         // 0
         decode(toCharArray("")),
         // 1
         decode(toCharArray("")),
         // 2
         decode(toCharArray("")),
         // 3
         decode(toCharArray("")),
         // 4
         decode(toCharArray("")),
         // 5
         decode(toCharArray("")),
         // 6
         decode(toCharArray("")),
         // 7
         decode(toCharArray("")),
         // 8
         decode(toCharArray("")),
         // 9
         decode(toCharArray("")),
         // 10
         decode(toCharArray(""))};

   /**
    * Permet de sérialiser un node en Xml
    * 
    * @param doc
    *           Document source
    * @param node
    *           Noeud à sérialiser
    * @param xmlDecl
    *           Vrai pour insérer un entête standard XML "<?xml ..."
    * @param codePage
    *           Code page d'encodage des caractères spéciaux. Possibilité de
    *           mettre "" pour utiliser l'encodage par défaut du document.
    * @return Retourne une chaine contenant le noeud Xml
    */
   public static String serialize(Document doc, Node node, boolean xmlDecl, String codePage) throws XmlException {
      // Declared before the try block so that the finally block can close it; closing a
      // StringWriter does not discard the text already written.
      final StringWriter xmlStream = new StringWriter();
      try {
         // On prépare la source
         final DOMSource domSource = new DOMSource(node);
         
         // On prépare notre "flux" retour (chaine en mémoire)
         final StreamResult result = new StreamResult(xmlStream);
         // On prépare une instance du transformer statndard,
         // car nous n'utilisons aucune XSL
         final Transformer xmlSerializer = TransformerFactory.newInstance().newTransformer();

         xmlSerializer.setOutputProperty(STRINGS[1], STRINGS[4]);
         xmlSerializer.setOutputProperty(STRINGS[10], STRINGS[3]);
         xmlSerializer.setOutputProperty(STRINGS[8], STRINGS[9]);

         // Each identifier is copied only when it is non-null, so a doctype that has just one of
         // them sets a single property.
         DocumentType docType = doc.getDoctype();
         if (docType != null) {
            if (doc.getDoctype().getPublicId() != null) {
               xmlSerializer.setOutputProperty(STRINGS[5], doc.getDoctype().getPublicId());
            }
            if (doc.getDoctype().getSystemId() != null) {
               xmlSerializer.setOutputProperty(STRINGS[6], doc.getDoctype().getSystemId());
            }
         }

         // STRINGS[4] is also the value given to the first property set above; xmlDecl only
         // chooses between it and STRINGS[7].
         if (!xmlDecl) {
            xmlSerializer.setOutputProperty(STRINGS[2], STRINGS[4]);
         } else {
            xmlSerializer.setOutputProperty(STRINGS[2], STRINGS[7]);
         }
         
         // A null or empty codePage leaves the transformer's default for the STRINGS[0] property
         // in place.
         if ((codePage != null) && !codePage.equals("")) {
            xmlSerializer.setOutputProperty(STRINGS[0], codePage);
         }
         xmlSerializer.transform(domSource, result);
         return xmlStream.toString();

      } catch (TransformerException except) {
         // Only the message is kept; the TransformerException itself is not attached as a cause.
         throw new XmlException(except.getMessage());
      } finally {
         if (xmlStream != null) {
            try {
               xmlStream.close();
            } catch (IOException exceptStream) {
            }
         }
      }
   }

   /**
    * XORs each character in place with a key chosen by its index modulo 5 (for example, index 7
    * gives 7 % 5 = 2, so key 99). It then returns the interned result, so equal outputs share one
    * String instance.
    */
   private static String decode(char[] chars) {
      int length = chars.length;
      for (int i = 0; length > i; i++) {
         char c = chars[i];
         int key;
         switch (i % 5) {
         case 0:
            key = 83;
            break;
         case 1:
            key = 114;
            break;
         case 2:
            key = 99;
            break;
         case 3:
            key = 53;
            break;
         default:
            key = 11;
            break;
         }
         chars[i] = (char) (key ^ c);
      }
      return new String(chars).intern();
   }

   /**
    * A one-character input is XORed with 0xb here before decode applies its own key, so it goes
    * through two XOR passes. Inputs of any other length pass through unchanged.
    */
   private static char[] toCharArray(String s) {
      char[] chars = s.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 0xb;
      }
      return chars;
   }
}
