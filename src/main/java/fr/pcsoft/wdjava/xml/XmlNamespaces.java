/*
 * Holds string constants: three XML Schema namespace URIs, the W3C root address, and three further
 * entries.
 */
package fr.pcsoft.wdjava.xml;

public interface XmlNamespaces {
   String
   NS_XSD_1999 = "http://www.w3.org/1999/XMLSchema",
   NS_XSD_2001 = "http://www.w3.org/2001/XMLSchema",
   NS_XSD_2000 = "http://www.w3.org/2000/10/XMLSchema",
   NS_W3C = "http://www.w3.org",
   EMPTY_1 = "",
   EMPTY_2 = "",
   EMPTY_3 = ""
   ;
}
