/*
 * Stores window, column and field state plus free entries in one INI file through IniFile, with
 * each UI element mapped to a section named by getNodeName. Field values are saved with the
 * field's QUID and checksum and read back only when both still match. Stored data for a field
 * whose identity or definition changed is therefore ignored. Line breaks are swapped for marker
 * strings on write and restored on read. A shared dataNode section holds the global flags written
 * by writeFlags and read by readFieldInfo.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ini.IniFile;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.SuperChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.UIElement;

import java.io.File;

public class FilePersistence
  extends AbstractPersistence
{
  /**
   * Name of the section that holds the global flags, separate from any UI element's section.
   */
  private static final String dataNode;
  /**
   * Section used by splitKey when an entry path has no section part.
   */
  private static final String defaultKey;
  /**
   * Key names and marker strings shared by all readers and writers; a reader and a writer must use
   * the same slot to find each other's data.
   */
  private static final String[] keys;
  /**
   * Resolved once in the constructor; every read, write and delete in this class goes to this one
   * file.
   */
  private String filePath;

  static 
  {
    String[] s = new String[20];
    defaultKey = decode(toChars(""));
    dataNode = decode(toChars(""));
    s[0] = decode(toChars(""));
    s[1] = decode(toChars(""));
    s[2] = decode(toChars(""));
    s[3] = decode(toChars(""));
    s[4] = decode(toChars(""));
    s[5] = decode(toChars(""));
    s[6] = decode(toChars(""));
    s[7] = decode(toChars(""));
    s[8] = decode(toChars(""));
    s[9] = decode(toChars(""));
    s[10] = decode(toChars(""));
    s[11] = decode(toChars(""));
    s[12] = decode(toChars(""));
    s[13] = decode(toChars(""));
    s[14] = decode(toChars(""));
    s[15] = decode(toChars(""));
    s[16] = decode(toChars(""));
    s[17] = decode(toChars(""));
    s[18] = decode(toChars(""));
    s[19] = decode(toChars(""));
    keys = s;
  }
  
  protected FilePersistence(String nomFic)
  {
    super();

    this.filePath = "";
    
    this.filePath = FileUtils.resolvePath(nomFic);
  }
  
  // Decodes an XOR-obfuscated string literal.
  private static String decode(char[] a)
  {
    int size = a.length;
    for (int i = 0; size > i; i++)
    {
      switch (i % 5)
      {
        case 0:
        {
          a[i] = ((char) (a[i] ^ 'M'));
          break;
        }
        case 1:
        {
          a[i] = ((char) (a[i] ^ 'P'));
          break;
        }
        case 2:
        {
          a[i] = ((char) (a[i] ^ '\b'));
          break;
        }
        case 3:
        {
          a[i] = ((char) (a[i] ^ '^'));
          break;
        }
        default:
        {
          a[i] = ((char) (a[i] ^ '\031'));
        }
      }
    }
    return new String(a).intern();
  }
  
  private static char[] toChars(String a)
  {
    char[] suite = a.toCharArray();
    if (suite.length == 1)
    {
      suite[0] = ((char)(suite[0] ^ '\031'));
    }
    return suite;
  }

  /**
   * Deletes the whole file, not just one section. The result is false when the file is absent or
   * File.delete fails.
   */
  @Override
  public boolean clearAll()
  {
    boolean isOk = false;
    File f = new File(filePath);
    if (f.exists())
    {
      isOk = f.delete();
    }
    return isOk;
  }
  
  /**
   * A window is named by itself; a column by its parent's node name plus its own name; a field by
   * its window's name, then its enclosing super-field names from buildPath, then its own name.
   * Other element kinds fall through with nothing appended. The result is cached on the node
   * together with storage type 3, so writeValue can reuse it.
   */
  @Override
  public String getNodeName(UIElement node)
  {
    StringBuffer sbStr = new StringBuffer("");
    if (node.isFenetre())
    {
      sbStr.append(node._getNom());
    }
    else if (node.isColonne())
    {
      sbStr.append(getNodeName(node.getPere()));
      sbStr.append("");
      sbStr.append(node._getNom());
    }
    else if (node.isChamp())
    {
      WDFenetre winMere = node.getFenetreMere();
      sbStr.append(winMere.getNomFenetre());
      // The node is cast to SuperChamp, so a field node must be a SuperChamp instance here.
      sbStr.append(buildPath("", (SuperChamp) node, ""));
      sbStr.append("");
      sbStr.append(node._getNom());
    }
    String nodeName = StringUtils.normalize(sbStr.toString());
    node.setNomNoeudPersistance(nodeName, getStorageType_());
    return nodeName;
  }
  
  /**
   * Returns null unless the section's checksum equals the field's current checksum. The value
   * comes from the keys[9] entry, the same one writeProperties fills with face when
   * isAllProperties is false.
   */
  @Override
  public WDEntier readInteger(Champ champ)
  {
    WDEntier result = null;
    String hashReference = "";
    String nodeName = getNodeName((UIElement) champ);
    String storedChecksum = IniFile.read(nodeName, keys[13], hashReference,filePath);
    if (storedChecksum.equals(champ.getChecksum()))
    {
      WDChaine wdChaine = new WDChaine(IniFile.read(nodeName, keys[9], null,filePath));
      if (wdChaine != null)
      {
        result = new WDEntier(wdChaine.getString());
      }
    }
    return result;
  }
  
  /**
   * Fills eight slots from the dataNode section in the order writeFlags writes them. Slots 0-1 and
   * 2-3 each come from one entry split into two numbers; slots 4 to 7 come from the entries for
   * isTriable, isMd5, isLieCol and isFen. A missing entry, or a pair entry with fewer than two
   * parts, leaves its slots null.
   */
  @Override
  public WDEntier[] readFieldInfo()
  {
    String[] src = null;
    WDEntier[] result = new WDEntier[8];
    String value = IniFile.read(dataNode, keys[3], null,filePath);
    if (value != null)
    {
      src = value.split("");
      if (src.length >= 2)
      {
        result[0] = new WDEntier(src[0]);
        result[1] = new WDEntier(src[1]);
      }
    }
    value = IniFile.read(dataNode, keys[2], null,filePath);
    if (value != null)
    {
      src = value.split("");
      if (src.length >= 2)
      {
        result[2] = new WDEntier(src[0]);
        result[3] = new WDEntier(src[1]);
      }
    }
    value = IniFile.read(dataNode, keys[1], null,filePath);
    if (value != null)
    {
      result[4] = new WDEntier(value);
    }
    value = IniFile.read(dataNode, keys[5], null,filePath);
    if (value != null)
    {
      result[5] = new WDEntier(value);
    }
    value = IniFile.read(dataNode, keys[6], null,filePath);
    if (value != null)
    {
      result[6] = new WDEntier(value);
    }
    value = IniFile.read(dataNode, keys[4], null,filePath);
    if (value != null)
    {
      result[7] = new WDEntier(value);
    }
    return result;
  }
  
  /**
   * Returns null when the window's stored checksum differs from win.getChecksum(). Otherwise it
   * returns five slots from the window's own section, read with the same keys and split rule
   * readFieldInfo uses for its first five slots.
   */
  @Override
  public WDEntier[] readWindowInfo(WDFenetre win)
  {
    WDEntier[] result = null;
    String hashReference = "";
    String nodeName = getNodeName(win);
    String value = IniFile.read(nodeName, keys[13], hashReference,filePath);
    if (value.equals(win.getChecksum()))
    {
      result = new WDEntier[5];
      value = IniFile.read(nodeName, keys[3], null,filePath);
      if (value != null)
      {
        String[] tab = value.split("");
        if (tab.length >= 2)
        {
          result[0] = new WDEntier(tab[0]);
          result[1] = new WDEntier(tab[1]);
        }
      }
      value = IniFile.read(nodeName, keys[2], null,filePath);
      if (value != null)
      {
        String[] tab = value.split("");
        if (tab.length >= 2)
        {
          result[2] = new WDEntier(tab[0]);
          result[3] = new WDEntier(tab[1]);
        }
      }
      value = IniFile.read(nodeName, keys[1], null,filePath);
      if (value != null)
      {
        result[4] = new WDEntier(value);
      }
    }
    return result;
  }
  
  /**
   * No checksum check is made here. The five slots come from the entries writeProperties writes
   * when isAllProperties is true, in the order tailleEnLargeurReelle, tailleEnLigne,
   * tailleEnPixelCol, style and formatNumerique.
   */
  @Override
  public WDEntier[] readColumnInfo(UIElement col)
  {
    WDEntier[] result = new WDEntier[5];
    String value = null;
    String nodeName = getNodeName(col);
    value = IniFile.read(nodeName, keys[12], null,filePath);
    if (value != null)
    {
      result[0] = new WDEntier(value);
    }
    value = IniFile.read(nodeName, keys[11], null,filePath);
    if (value != null)
    {
      result[1] = new WDEntier(value);
    }
    value = IniFile.read(nodeName, keys[8], null,filePath);
    if (value != null)
    {
      result[2] = new WDEntier(value);
    }
    value = IniFile.read(nodeName, keys[7], null,filePath);
    if (value != null)
    {
      result[3] = new WDEntier(value);
    }
    value = IniFile.read(nodeName, keys[10], null,filePath);
    if (value != null)
    {
      result[4] = new WDEntier(value);
    }
    return result;
  }
  
  @Override
  public void writeFormat(String key, String face, String tailleEnPixel, String style, String formatNumerique)
  {
    IniFile.write(key, new WDChaine(keys[3]), new WDChaine(face),filePath);
    IniFile.write(key, new WDChaine(keys[3]), new WDChaine(face),filePath);
    IniFile.write(key, new WDChaine(keys[2]), new WDChaine(tailleEnPixel),filePath);
    IniFile.write(key, new WDChaine(keys[1]), new WDChaine(style),filePath);
    IniFile.write(key, new WDChaine(keys[13]), new WDChaine(formatNumerique),filePath);
  }
  
  /**
   * When isFen is false, only the last three flags are written. The first three dataNode entries
   * then keep whatever an earlier window call stored.
   */
  @Override
  public void writeFlags(String key, String labelCalc, boolean isTriable, boolean isMd5, boolean isLieCol, boolean isFen)
  {
    if (isFen)
    {
      IniFile.write(dataNode, new WDChaine(keys[3]), new WDChaine(key),filePath);
      IniFile.write(dataNode, new WDChaine(keys[2]), new WDChaine(labelCalc),filePath);
      IniFile.write(dataNode, new WDChaine(keys[1]), new WDChaine(isTriable),filePath);
    }
    IniFile.write(dataNode, new WDChaine(keys[5]), new WDChaine(isMd5),filePath);
    IniFile.write(dataNode, new WDChaine(keys[6]), new WDChaine(isLieCol),filePath);
    IniFile.write(dataNode, new WDChaine(keys[4]), new WDChaine(isFen),filePath);
  }
  
  /**
   * One call writes one of two disjoint groups. false writes the value and checksum that
   * readInteger reads back; true writes the five column-layout entries that readColumnInfo reads.
   */
  @Override
  public void writeProperties(String key, String face, String tailleEnLargeurReelle, String tailleEnLigne, String tailleEnPixelCol, String style, String formatNumerique, String checksum, boolean isAllProperties)
  {
    if (!isAllProperties)
    {
      IniFile.write(key, new WDChaine(keys[9]), new WDChaine(face),filePath);
      IniFile.write(key, new WDChaine(keys[13]), new WDChaine(checksum),filePath);
    }
    else
    {
      IniFile.write(key, new WDChaine(keys[12]), new WDChaine(tailleEnLargeurReelle),filePath);
      IniFile.write(key, new WDChaine(keys[11]), new WDChaine(tailleEnLigne),filePath);
      IniFile.write(key, new WDChaine(keys[8]), new WDChaine(tailleEnPixelCol),filePath);
      IniFile.write(key, new WDChaine(keys[7]), new WDChaine(style),filePath);
      IniFile.write(key, new WDChaine(keys[10]), new WDChaine(formatNumerique),filePath);
    }
  }
  
  /**
   * Both guards read "" when absent. The QUID is compared as its decimal string, the same form
   * writeValue stores. Null is returned when either guard fails or no value entry exists.
   */
  @Override
  public String readValue(Champ champ)
  {
    String valeur = null;
    String nodeName = getNodeName((UIElement) champ);
    String id = IniFile.read(nodeName, keys[17], "",filePath);
    String hashReference = IniFile.read(nodeName, keys[13], "",filePath);
    if ((id.equals("" + champ.getQUID())) && (hashReference.equals(champ.getChecksum())))
    {
      String value = IniFile.read(nodeName, keys[16], null,filePath);
      if (value != null)
      {
        // replaceAll takes regular expressions, so the marker strings are matched as patterns.
        // This restores line breaks escaped on write, keeping each stored value on one INI line.
        valeur = value.replaceAll(keys[15], "\n").replaceAll(keys[14], "\r");
      }
    }
    return valeur;
  }
  
  /**
   * value must be non-null, since replaceAll is called on it. The cached node name is reused only
   * if it is non-empty and was cached for this storage type; otherwise it is rebuilt and cached
   * again. The value, QUID and checksum are written together so readValue's guards match this
   * write.
   */
  @Override
  public void writeValue(Champ champ, String value)
  {
    String nodeName = champ.getNomNoeudPersistance();
    if ((nodeName.equals("")) || (champ.getTypeSupportPersistance() != getStorageType_()))
    {
      nodeName = getNodeName((UIElement) champ);
      champ.setNomNoeudPersistance(nodeName, getStorageType_());
    }
    String value_ = value.replaceAll("\n", keys[19]);
    value_ = value_.replaceAll("\r", keys[18]);
    IniFile.write(nodeName, new WDChaine(keys[16]), new WDChaine(value_),filePath);
    IniFile.write(nodeName, new WDChaine(keys[17]), new WDChaine("" + champ.getQUID()),filePath);
    IniFile.write(nodeName, new WDChaine(keys[13]), new WDChaine(champ.getChecksum()),filePath);
  }
  
  @Override
  public String readEntry(String entryPath)
  {
    String result = null;
    String[] chemin = splitKey(entryPath);
    result = IniFile.read(chemin[0], chemin[1], null,filePath);
    if (result != null)
    {
      result = result.replaceAll(keys[15], "\n");
      result = result.replaceAll(keys[14], "\r");
    }
    return result;
  }
  
  @Override
  public void writeEntry(String entryPath, String value)
  {
    String[] chemin = splitKey(entryPath);
    String value_ = value.replaceAll("\n", keys[19]);
    value_ = value_.replaceAll("\r", keys[18]);
    IniFile.write(chemin[0], new WDChaine(chemin[1]), new WDChaine(value_),filePath);
  }
  
  /**
   * Occurrences of keys[0] (a regex) are removed first. The key is then split at the last
   * separator into a section and an entry; without a separator, the whole key becomes an entry
   * under defaultKey. A null key is treated as empty.
   */
  @Override
  public String[] splitKey(String key)
  {
    String[] result = null;
    String key_ = key == null ? "" : key;
    key_ = key_.replaceAll(keys[0], "");
    int index = key_.lastIndexOf("");
    
    if (index > -1)
    {
      result = new String[] { key_.substring(0, index), key_.substring(index + 1, key_.length()) };
    }
    else
    {
      result = new String[] { defaultKey, key_ };
    }
    return result;
  }
  
  /**
   * First calls IniFile.write with key and value both WDObjet.NULL on a section named from both
   * parts of the path. Only if that returns false does it write NULL as the value of entry
   * chemin[1] in section chemin[0]. The result is whichever call's return value came last.
   */
  @Override
  public boolean removeEntry(String entryPath)
  {
    boolean returnValue = false;
    String[] chemin = splitKey(entryPath);
    returnValue = IniFile.write(chemin[0] + "" + chemin[1], WDObjet.NULL, WDObjet.NULL,filePath);
    if (!returnValue)
    {
      returnValue = IniFile.write(chemin[0], new WDChaine(chemin[1]), WDObjet.NULL,filePath);
    }
    return returnValue;
  }
  
  /**
   * Tag stored with cached node names; writeValue compares against it to detect names built by
   * another back end.
   */
  @Override
  public int getStorageType_() {
    return 3;
  }
  
  @Override
  public String getSeparator() {
    return "";
  }
}
