package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.exception.CodedException;

/**
 * Cette classe représente une exception xml.
 */
public class XmlException extends CodedException {
   /**
    * Constructeur de XmlException.
    * @param msg Message associé à l'exception
    */
   public XmlException(String msg) {
      super(msg);
   }

   /**
    * Constructeur de XmlException.
    * @param msg Message associé à l'exception
    * @param detail Détail sur l'erreur supplémentaire (facultatif)
    */
   public XmlException(String msg, String detail) {
      super(msg, detail);
   }
}
