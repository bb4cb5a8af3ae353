package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceCache;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.BomReader;
import fr.pcsoft.wdjava.file.EncodingInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlUtils {
   /**
    * Nom du tag pour un commentaire
    */
   private static final String COMMENT_NODE_NAME;

   private final static String[] STRINGS = { 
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

   static {
      COMMENT_NODE_NAME = decode(toCharArray(""));
   }

   private static SoftReference<DocumentBuilder> builderCache = null;

   /**
    * Permet d'initialiser une instance du parser Xml
    */
   private static final DocumentBuilder createDocumentBuilder() {
      DocumentBuilder builder = null;
      try {
         final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         factory.setExpandEntityReferences(false);
         factory.setIgnoringComments(false);
         factory.setNamespaceAware(true);
         factory.setValidating(false);
         builder = factory.newDocumentBuilder();
         // On attache un gestionnaire d'entité à notre objet "parseur Xml"
         builder.setEntityResolver(new XmlEntityResolver());
      } catch (ParserConfigurationException except) {
         WDErreurManager.reportError(except.getMessage(), new String[] { ResourceMessages.getMessage(STRINGS[7]) });
      }
      return builder;
   }

   /**
    * Permet de créer (ou récupérer) une instance du parser Xml
    * 
    * @return Retourne le parser Xml (obtenu via
    *         {@link DocumentBuilderFactory}.newDocumentBuilder())
    */
   public static final DocumentBuilder getDocumentBuilder() {
      DocumentBuilder builder = (builderCache != null) ? builderCache.get() : null;
      if (builder == null) {
         builder = createDocumentBuilder();
         builderCache = new SoftReference<DocumentBuilder>(builder);
      }
      return builder;
   }

   /**
    * Permet de parser un Xml
    * 
    * @param builder
    *           Le builder utilis&eacute; pour le parsing du Xml
    * @param memo
    *           Le memo contenant le Xml à interpréter
    * @param defaultEncoding
    *           Encoding par défaut du document
    * @return Retourne l'objet {@link Document} de l'objet Xml indiqué
    * @throws XmlException
    *            Si le document Xml n'est pas valide
    */
   public static Document parseMemo(DocumentBuilder builder, WDObjet memo, String defaultEncoding) throws XmlException {
      Document doc = null;
      EncodingInfo encInfo = null;
      String encoding = null;
      byte[] buffer = null;
      try {
         if (memo.isMemoBinaire()) {
            buffer = memo.getDonneeBinaire();

            // On traitre un fichier xml depuis un memo binaire. Il est possible
            // de construire un document qui contient son propre encodage à partir
            // d'un StringReader mais ce n'est pas le cas pour ByteArrayInputStream
            // Le BOM contient peut-être l'information ....
            encInfo = FileUtils.detectEncoding(buffer);
            if (encInfo != null) {
               encoding = encInfo.getCharsetName();
            } else if (memo.isUnicode()) {
               encoding = STRINGS[8];
            } else {
               encoding = defaultEncoding;
            }

            if (encoding != null) {
               if (!Charset.isSupported(encoding)) {
                  encoding = System.getProperty(STRINGS[9]);
               }
            }

            if ((buffer != null) && (buffer.length > 0)) {
               ByteArrayInputStream stream = null;
               try {
                  stream = new ByteArrayInputStream(buffer);
                  if (encInfo != null) {
                     // Si on a trouvé un encodage, c'est qu'on doit avoir 
                     // aussi le BOM en début de flux
                     stream.read(new byte[encInfo.getBomLength()]);
                  }
                  // On retourne l'arbre issu du parser
                  final InputSource inputSource = new InputSource(stream);
                  if (encoding != null) {
                     inputSource.setEncoding(encoding);
                  }
                  doc = builder.parse(inputSource);
               } finally {
                  if (stream != null) {
                     stream.close();
                  }
               }
            } else {
               doc = builder.newDocument();
            }

         } else {
            String src = memo.getString();
            if (src == null) {
               src = "";
            } else {
               src = src.trim();
            }
            // On ne garde que si on a un document valide
            if (!src.equals("")) {
               // Puisque le memo n'est pas binaire (et donc "in fine" ne 
               // contient pas d'entête d'encodage car il est géré par le
               // langage), on utilise un reader
               StringReader reader = null;
               try {
                  reader = new StringReader(src);
                  doc = builder.parse(new InputSource(reader));
               } finally {
                  if (reader != null) {
                     reader.close();
                  }
               }
            } else {
               doc = builder.newDocument();
            }
         }

         return doc;

      } catch (Exception except) {
         throw new XmlException(ResourceMessages.getMessage(STRINGS[5]), except.getMessage());
      }
   }

   /**
    * Permet de parser un xml depuis un fichier xml et d'obtenir son document Xml
    * 
    * @param builder
    *           Le builder utilis&eacute; pour le parsing du Xml
    * @param filePath
    *           le chemin complet du fichier &agrave; charger
    * @return Retourne l'objet {@link Document} de l'objet Xml indiqué
    * @throws XmlException
    *            Si le document Xml n'est pas valide
    * @throws FileException
    *            en cas de probl&egrave;me de sp&eacute;cifications du fichier
    */
   public static Document parseFile(DocumentBuilder builder, String filePath) throws XmlException, FileException {
      BomReader reader = null;
      try {
         File file = FileUtils.getFile(filePath);
         if (!file.exists()) {
            throw new FileException(ResourceMessages.getMessageWithArg(STRINGS[6], filePath));
         }

         reader = new BomReader(new FileInputStream(file));
         reader.readBom();

         final InputSource inputSource = new InputSource(reader);
         if (reader.getEncoding() != null) {
            // Si on a trouvé un encodage, on le passe au parseur
            inputSource.setEncoding(reader.getEncoding().getCharsetName());
         }
         return builder.parse(inputSource);
      } catch (Exception except) {
         throw new XmlException(ResourceMessages.getMessage(STRINGS[5]), except.getMessage());
      } finally {
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException exceptClose) {
            }
         }
      }
   }

   /**
    * Permet de parser un xml depuis un url et d'obtenir son document Xml
    * 
    * @param xmlParserFactory
    *           Le builder utilis&eacute; pour le parsing du Xml
    * @param url
    *           l'url permettant de charger le xml
    * @return Retourne l'objet {@link Document} de l'objet Xml indiqué
    * @throws XmlException
    *            Si le document Xml n'est pas valide
    */
   public static Document parseUrl(DocumentBuilder xmlParserFactory, String url) throws XmlException {
      InputStream inputStream = null;
      inputStream = ResourceCache.openRawStream(url);
      if (inputStream == null) {
         try {
            URL urlToOpen = FileUtils.getUrl(url, null);
            if (urlToOpen == null) {
               throw new XmlException(STRINGS[10]);
            }
            inputStream = urlToOpen.openStream();
         } catch (IOException except) {
            throw new XmlException(except.getMessage());
         }
      }
      try {
         inputStream = new BomReader(inputStream);

         ((BomReader) inputStream).readBom();

         final InputSource inputSource = new InputSource(inputStream);
         // On repositionne l'url
         inputSource.setSystemId(url);
         // Et l'éventuel encoding trouvé
         if (((BomReader) inputStream).getEncoding() != null) {
            inputSource.setEncoding(((BomReader) inputStream).getEncoding().getCharsetName());
         }

         return xmlParserFactory.parse(inputSource);

      } catch (IOException except) {
         throw new XmlException(except.getMessage());
      } catch (SAXException except) {
         throw new XmlException(ResourceMessages.getMessage(STRINGS[5]), except.getMessage());
      } finally {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException e) {
            }
         }
      }
   }

   /**
    * Retourne le tag d'un xml. Le tag dépend du type de node (1 si DomNode.ELEMENT,
    * 2 si DomNode.ATTRIBUTE_NODE, 5 si DomNode.ENTITY_REFERENCE_NODE, 6 si
    * DomNode.ENTITY_NODE, 9 si DomNode.DOCUMENT_NODE, 12 si
    * DomNode.NOTATION_NODE)
    * 
    * @param node
    *           Node
    * @param useLocalName
    *           Si vrai, on utilise le nom complet du noeud au lieu du nom local
    *           (compatibilité avec les projets non migrés)
    * @return Retourne le tag du xml si c'est un xml d'un type compatible et une
    *         chaine vide sinon
    */
   public static final String getNodeName(Node node, boolean useLocalName) {
      String name = "";
      switch (node.getNodeType()) {
      case Node.ELEMENT_NODE:
      case Node.ATTRIBUTE_NODE:
      case Node.ENTITY_REFERENCE_NODE:
      case Node.ENTITY_NODE:
      case Node.DOCUMENT_NODE:
      case Node.NOTATION_NODE:
         name = !useLocalName && (node.getLocalName() != null) ? node.getLocalName() : node.getNodeName();
         break;

      case Node.COMMENT_NODE:
         name = COMMENT_NODE_NAME;
         break;
      }

      return name;
   }

   /**
    * Retourne la valeur d'un node. Le contenu dépend du type de node (1 si
    * DomNode.ELEMENT_NODE, 2 si DomNode.ATTRIBUTE, 3 si DomNode.TEXT_NODE, 4 si
    * DomNode.CDATA_SECTION_NODE)
    * 
    * @param node
    *           Node
    * @param includeCData
    *           Inclure le contenu des sections CDATA ?
    * @return Retourne la valeur du node si c'est un node d'un type compatible et
    *         une chaine vide sinon
    */
   public static final String getNodeText(Node node, boolean includeCData) {
      String value = "";
      switch (node.getNodeType()) {
      case Node.ELEMENT_NODE:
         value = getTextContent(node, includeCData);
         break;

      case Node.ATTRIBUTE_NODE:
      case Node.TEXT_NODE:
      case Node.CDATA_SECTION_NODE:
         value = node.getNodeValue();
         break;

      case Node.COMMENT_NODE:
         value = "";
         break;
      }
      return (value == null) ? "" : value;
   }

   /**
    * Indique si le noeud est un node de type texte
    * 
    * @param node
    *           Noeud à tester
    * @return Retourne vrai s'il s'agit d'un texte
    */
   public static final boolean isTextNode(Node node) {
      final short type = node.getNodeType();
      return (type == Node.TEXT_NODE) || (type == Node.CDATA_SECTION_NODE);
   }

   /**
    * Permet de récupérer le contenu texte d'un noeud et de ses subdivisions
    * 
    * @param node
    *           Node à traiter
    * @param bIsCData
    *           Inclure le contenu des sections CDATA ?
    * @return Retourne une chaine contenant les sous-éléments s'il y a lieu
    */
   private static final String getTextContent(Node node, boolean bIsCData) {
      final NodeList childs = node.getChildNodes();
      if ((childs == null) || (childs.getLength() == 0)) {
         return "";
      }
      final StringBuffer sb = new StringBuffer();
      Node child;
      short type;
      boolean bStopDetect = false;
      String nodeName;
      for (int i = 0; i < childs.getLength(); i++) {
         child = childs.item(i);
         type = child.getNodeType();
         // On n'inspecte que le contenu de type texte
         if ((type != Node.TEXT_NODE) && (!bIsCData || (type != Node.CDATA_SECTION_NODE))) {
            if (child.getNodeType() == Node.ENTITY_REFERENCE_NODE) {
               nodeName = child.getNodeName();
               if ((nodeName != null) && nodeName.matches(STRINGS[0])) { //$NON-NLS-1$
                  sb.append((char) NumberParser.parseInt(nodeName.substring(1)));
                  bStopDetect = true;
                  continue;
               }
            }
            if (bStopDetect) {
               break;
            }
         } else {
            // On ajoute la valeur du node
            sb.append(child.getNodeValue());
            bStopDetect = true;
         }
      }
      return sb.toString();
   }

   /**
    * Permet de créer un document Xml.
    * 
    * @return Xml Retourne le document
    */
   public static Document newDocument() {
      return createDocumentBuilder().newDocument();
   }

   /**
    * Retourne la valeur d'un attribut.
    * 
    * @param attrName
    *           Nom de l'attribut à chercher
    * @param namespaceURI
    *           ID du namespace
    * @param child
    *           Node dont on souhaite obtenir la valeur
    * 
    * @return Retourne la valeur de l'attribut ou null s'il est absent
    */
   public static final String getAttributeValue(String attrName, String namespaceURI, Element child) {
      Attr attr;
      if (namespaceURI != null) {
         attr = child.getAttributeNodeNS(namespaceURI, attrName);
      } else {
         attr = child.getAttributeNode(attrName);
      }

      return (attr != null) ? attr.getValue() : null;
   }

   /**
    * Recherche la valeur d'un attribut en remontant le node et ses ancêtres.
    */
   public static String findInheritedAttribute(Node p, String prefix) {
      Node node;
      switch (p.getNodeType()) {
      case Node.ATTRIBUTE_NODE:
         node = ((Attr) p).getOwnerElement();
         break;
      case Node.ELEMENT_NODE:
         node = p;
         break;
      default:
         node = p.getParentNode();
         break;
      }

      String value;
      while ((node != null) && (node.getNodeType() == Node.ELEMENT_NODE)) {
         if (prefix == null) {
            value = getAttributeValue(STRINGS[4], null, (Element) node);
         } else {
            value = getAttributeValue(prefix, STRINGS[3], (Element) node);
         }
         if (value != null) {
            return value;
         }
         node = node.getParentNode();
      }
      return null;
   }

   /**
    * Résout le nom qualifié (préfixe:nom) contenu dans un attribut en nom complet
    * avec son namespace.
    */
   public static final QualifiedName resolveQName(Element element, String attName, String namespaceURI, String qualifiedName) {
      QualifiedName qName = null;
      qualifiedName = getAttributeValue(attName, qualifiedName, element);
      if (qualifiedName != null) {
         String prefix = null;
         int posSeparator = qualifiedName.indexOf(':');
         if (posSeparator != -1) {
            prefix = qualifiedName.substring(0, posSeparator);
         }
         String localName = qualifiedName.substring(posSeparator + 1);
         if ((prefix != null) || (namespaceURI == null)) {
            namespaceURI = findInheritedAttribute(element, prefix);
         }
         if (namespaceURI != null) {
            qName = new QualifiedName(namespaceURI, localName);
         }
      }
      return qName;
   }

   /**
    * Transforme une chaine en nom Xml valide : les caractères non autorisés sont
    * remplacés par '_'.
    */
   public static final String toValidXmlName(String name) {
      final String normalized = StringUtils.normalize(name);
      final StringBuffer sb = new StringBuffer(normalized);
      final int length = sb.length();
      for (int i = 0; i < length; i++) {
         if (!isValidNameChar(sb.charAt(i), i == 0)) {
            sb.setCharAt(i, '_');
         }
      }
      return sb.toString();
   }

   /**
    * Indique si le caractère est autorisé dans un nom Xml.
    */
   private static final boolean isValidNameChar(char c, boolean first) {
      // Lettres, '_' et caractères étendus (hors '\u00d7' et '\u00f7') sont toujours acceptés
      if ((c == '_') || ((c >= 'A') && (c <= 'Z')) || ((c >= 'a') && (c <= 'z'))
            || ((c > '\u00bf') && (c != '\u00d7') && (c != '\u00f7'))) {
         return true;
      }
      // Les chiffres, '-' et '.' ne sont acceptés qu'après le premier caractère
      return !first && ((c == '-') || (c == '.') || ((c >= '0') && (c <= '9')));
   }

   /**
    * Nettoie le Xml des tags de types TEXT_NODE et CDATA_SECTION_NODE
    * 
    * @param xmlNode
    *           Node Xml à traiter
    */
   public static final void removeTextNodes(Node xmlNode) {
      final NodeList nodeChilds = xmlNode.getChildNodes();
      final int nbChilds = nodeChilds.getLength();
      Node child;
      short type;
      // On parcourt à rebours car la liste des enfants est mise à jour à chaque suppression
      for (int i = nbChilds - 1; i >= 0; i--) {
         child = nodeChilds.item(i);
         type = child.getNodeType();
         if ((type == Node.TEXT_NODE) || (type == Node.CDATA_SECTION_NODE)) {
            xmlNode.removeChild(child);
         }
      }
   }

   /**
    * Retourne le nombre d'enfants d'un node. On peut utiliser un filtre pour les
    * comments.
    *
    * @param p
    *           Node à inspecter
    * @param bIgnoreComments
    *           Doit on ignorer les commentaires ?
    * @return Retourne le nombre d'enfants
    * 
    */
   public static int countChildren(Node p, boolean bIgnoreComments) {
      int nb = 0;
      short type;
      Node child = p.getFirstChild();
      while (child != null) {
         // On détermine le type d'interprétation à effectuer
         if (!bIgnoreComments || ((type = child.getNodeType()) != Node.COMMENT_NODE)) {
            nb++;
         }
         // On prépare le prochain tour à passer
         child = child.getNextSibling();
      }
      return nb;
   }

   /**
    * Cette fonction renvoit la première occurrence correspondant aux types passé en
    * paramètres à un certain niveau.
    * 
    * @param node
    *           Node à inspecter
    * @param clazz
    *           Classe à détecter
    * @return Retourne l'occurrence trouvé du type recherché si présent ou null sans
    *         cas contraire
    */
   @SuppressWarnings("unchecked")
   public static final <T extends Node> T findFirstChildOfType(Node node, Class<T> clazz) {
      T childToFound = null;
      Node child = node.getFirstChild();
      while (child != null) {
         if (clazz.isInstance(child)) {
            childToFound = (T) child;
            break;
         }
         // On prépare le prochain tour à faire
         child = child.getNextSibling();
      }
      return childToFound;
   }

   /**
    * Cette fonction renvoit la première occurrence correspondant aux types passé en
    * paramètres à un certain niveau.
    * 
    * @param node
    *           Node à inspecter
    * @param clazz
    *           Classe à détecter
    * @return Xml Retourne l'occurrence trouvé du type recherché si présent ou null
    *         sans cas contraire
    */
   @SuppressWarnings("unchecked")
   public static final <T extends Node> T findNextSiblingOfType(Node node, Class<T> clazz) {
      T childToFound = null;
      Node child = node.getNextSibling();
      while (child != null) {
         if (clazz.isInstance(child)) {
            childToFound = (T) child;
            break;
         }
         // On prépare le prochain tour à faire
         child = child.getNextSibling();
      }
      return childToFound;
   }

   /**
    * Renvoie le nom qualifié (namespace et nom local) du node passé en paramètres.
    *
    * @param node
    *           Node à traiter
    * @return Retourne le nom qualifié du node
    * 
    */
   public static final QualifiedName getQNameOf(Node node) {
      return new QualifiedName(node.getNamespaceURI(), node.getLocalName());
   }

   /**
    * Retourne l'enfant d'un node à une position donnée. On peut utiliser un filtre
    * pour les comments.
    *
    * @param node
    *           Node à inspecter
    * @param pos
    *           l'index de l'élément à récupérer
    * @param ignoreComments
    *           Doit on ignorer les commentaires ?
    * @return Retourne l'enfant à la position indiquée ou null s'il n'existe pas
    * 
    */

   public static Node getChildAt(Node node, int pos, boolean ignoreComments) {
      Node childToFound = null;
      int nb = 0;
      short type;
      Node enfant = node.getFirstChild();
      while (enfant != null) {
         // On détermine le type d'interprétation à effectuer
         if (!ignoreComments || ((type = enfant.getNodeType()) != Node.COMMENT_NODE)) {
            if (nb == pos) {
               childToFound = enfant;
               break;
            }
            // On incrémente le compteur
            nb++;
         }
         // On prépare le prochain tour à passer
         enfant = enfant.getNextSibling();
      }
      return childToFound;
   }

   @SuppressWarnings("unchecked")
   public static final <T extends Node> T applyHoneycombFix(T node) {
      if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero())) {
         try {
            // Avant Honeycomb, on force la valeur d'un membre interne du node par réflexion
            Field field = node.getClass().getDeclaredField(STRINGS[2]);
            field.setAccessible(true);
            field.set(node, Boolean.TRUE);
         } catch (Exception e) {
            DebugLog.logError(STRINGS[1], e);
         }
      }
      return node;
   }

   private static String decode(char[] chars) {
      int length = chars.length;
      for (int i = 0; length > i; i++) {
         char c = chars[i];
         int key;
         switch (i % 5) {
         case 0:
            key = 66;
            break;
         case 1:
            key = 46;
            break;
         case 2:
            key = 69;
            break;
         case 3:
            key = 41;
            break;
         default:
            key = 26;
            break;
         }
         chars[i] = (char) (key ^ c);
      }
      return new String(chars).intern();
   }

   private static char[] toCharArray(String s) {
      char[] chars = s.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 0x1a;
      }
      return chars;
   }

}
