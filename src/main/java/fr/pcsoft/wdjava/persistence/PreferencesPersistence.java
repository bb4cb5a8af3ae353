/*
 * Keeps field values and free entries in the app's Android SharedPreferences, fetched on each call
 * with the project's APK name. Entries are flat keys formed as node name plus separator plus
 * suffix. A field's value, QUID and checksum are written in one commit and read back only when the
 * QUID and checksum still match. The layout methods are empty or return null, so this back end
 * saves no window, column or flag data. When getPreferences returns null, every operation does
 * nothing and returns null or false.
 */
package fr.pcsoft.wdjava.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.UIElement;

import java.util.Map;
import java.util.StringTokenizer;

public class PreferencesPersistence extends AbstractPersistence
{
  /**
   * Entry suffixes and a strip pattern: slot 0 is the value, slot 1 the checksum, slot 2 the QUID,
   * and slot 3 is removed from keys in splitKey.
   */
  private static final String[] keys;
  
  static 
  {
    String[] str = new String[4];
    str[0] = decode(toChars(""));
    str[1] = decode(toChars(""));
    str[2] = decode(toChars(""));
    str[3] = decode(toChars(""));
    keys = str;
  }
  
  public PreferencesPersistence(String name)
  {
    super();
  }
  
  /**
   * Fetched again on every call instead of cached; callers still check for null.
   */
  private final SharedPreferences getPreferences()
  {
    return WDAppManager.getSharedPreferences(WDProjet.getInstance().getNomAPK());
  }
  
  // Decodes an XOR-obfuscated string literal.
  private static String decode(char[] str)
  {
    int size = str.length;
    for (int i = 0; size > i; i++)
    {
      switch (i % 5)
      {
        case 0:
        {
          str[i] = ((char)(str[i] ^ '1'));
          break;
        }
        case 1:
        {
          str[i] = ((char)(str[i] ^ '#'));
          break;
        }
        case 2:
        {
          str[i] = ((char)(str[i] ^ '4'));
          break;
        }
        case 3:
        {
          str[i] = ((char)(str[i] ^ 'd'));
          break;
        }
        default:
        {
          str[i] = ((char)(str[i] ^ 'x'));
        }
      }
    }
    return new String(str).intern();
  }
  
  private static char[] toChars(String a)
  {
    char[] suite = a.toCharArray();
    if (suite.length == 1)
    {
      suite[0] = ((char)(suite[0] ^ 'x'));
    }
    return suite;
  }
  
  /**
   * Built like the file back end's names, but a column uses only getNodePrefix and the final name
   * is lowercased. The name is cached on the node with storage type 0 for writeValue.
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
      sbStr.append(getNodePrefix(node));
    }
    else if (node.isChamp())
    {
      WDFenetre winMere = node.getFenetreMere();
      sbStr.append(winMere.getNomFenetre());
      sbStr.append(buildPath("", (Champ) node, ""));
      sbStr.append("");
      sbStr.append(node._getNom());
    }
    String nodeName = StringUtils.normalize(sbStr.toString()).toLowerCase();
    node.setNomNoeudPersistance(nodeName, getStorageType_());
    return nodeName;
  }
  
  @Override
  public WDEntier readInteger(Champ champ)
  {
    return null;
  }
  
  @Override
  public WDEntier[] readFieldInfo()
  {
    return null;
  }
  
  @Override
  public WDEntier[] readWindowInfo(WDFenetre win)
  {
    return null;
  }
  
  @Override
  public WDEntier[] readColumnInfo(UIElement col)
  {
    return null;
  }
  
  @Override
  public void writeFormat(String key, String face, String tailleEnPixel, String style, String formatNumerique)
  {
  }
  
  @Override
  public void writeFlags(String key, String labelCalc, boolean isTriable, boolean isMd5, boolean isLieCol, boolean isFen)
  {
  }
  
  @Override
  public void writeProperties(String key, String face, String tailleEnLargeurReelle, String tailleEnLigne, String tailleEnPixelCol, String style, String formatNumerique, String checksum, boolean isAllProperties)
  {
  }
  
  /**
   * The QUID entry defaults to 0 and the checksum entry to "" when absent. The value is returned
   * only when both equal the field's current QUID and checksum; otherwise the result is null.
   */
  @Override
  public String readValue(Champ champ)
  {
    String valeur = null;
    String hashReference = "";
    String nodeName = getNodeName((UIElement) champ);
    SharedPreferences pref = getPreferences();
    if (pref != null)
    {
      long id = pref.getLong(nodeName + getSeparator() + keys[2], 0);
      hashReference = pref.getString(nodeName + getSeparator() + keys[1], "");
      if ((id == champ.getQUID()) && (hashReference.equals(champ.getChecksum())))
      {
        valeur = pref.getString(nodeName + getSeparator() + keys[0], null);
      }
    }
    return valeur;
  }
  
  /**
   * A null value is stored as "". The three puts go into one editor, so a single commit() writes
   * them together and synchronously.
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
    String value_ = value == null ? "" : value;
    SharedPreferences pref = getPreferences();
    if (pref != null)
    {
      SharedPreferences.Editor editor = pref.edit();
      editor.putString(nodeName + getSeparator() + keys[0], value_);
      editor.putLong(nodeName + getSeparator() + keys[2], champ.getQUID());
      editor.putString(nodeName + getSeparator() + keys[1], champ.getChecksum());
      editor.commit();
    }
  }
  
  /**
   * The key is the normalized, lowercased path from splitKey, so writeEntry and readEntry find the
   * same entry regardless of case.
   */
  @Override
  public void writeEntry(String entryPath, String value)
  {
    String[] chemin = splitKey(entryPath);
    SharedPreferences pref = getPreferences();
    if (pref != null)
    {
      SharedPreferences.Editor editor = pref.edit();
      editor.putString(chemin[0] + getSeparator() + chemin[1], value);
      editor.commit();
    }
  }
  
  @Override
  public String readEntry(String entryPath)
  {
    String result = null;
    String[] chemin = splitKey(entryPath);
    SharedPreferences pref = getPreferences();
    if (pref != null)
    {
      result = pref.getString(chemin[0] + getSeparator() + chemin[1], null);
    }
    return result;
  }
  
  /**
   * countTokens() counts the tokens still left, so every token but the last is appended to the
   * path and the last becomes the entry. Both parts are normalized and lowercased. A null key is
   * treated as empty.
   */
  @Override
  public String[] splitKey(String key)
  {
    String[] result = null;
    String key_ = key == null ? "" : key;
    key_ = key_.replaceAll(keys[3], "");
    StringTokenizer st = new StringTokenizer(key_, "");
    StringBuffer chemin = new StringBuffer("");
    String entry = "";
    while (st.hasMoreElements())
    {
      String sub = st.nextToken();
      if (st.countTokens() != 0)
      {
        if (!chemin.equals(""))
        {
          chemin.append("");
        }
        chemin.append(sub);
      }
      else
      {
        entry = sub;
      }
    }
    result = new String[] { StringUtils.normalize(chemin.toString()).toLowerCase(), StringUtils.normalize(entry.toString()).toLowerCase() };
    return result;
  }
  
  /**
   * An exact key is removed if present. Otherwise, every key that starts with the path and whose
   * last separator sits right after that path is removed, which clears all entries directly under
   * that path. commit() runs only when something was removed.
   */
  @Override
  public boolean removeEntry(String entryPath)
  {
    boolean returnValue = false;
    String[] chemin = splitKey(entryPath);
    SharedPreferences pref = getPreferences();
    if (pref != null)
    {
      SharedPreferences.Editor editor = pref.edit();
      String entry = chemin[0] + getSeparator() + chemin[1];
      if (pref.contains(entry))
      {
        editor.remove(entry);
        returnValue = true;
      }
      else
      {
        returnValue = false;
        Map<String, ?> list = pref.getAll();
        for (String name : list.keySet())
        {
          if ((name.startsWith(chemin[0])) && (name.lastIndexOf(getSeparator()) == chemin[0].length()))
          {
            editor.remove(name);
            returnValue = true;
          }
        }
      }
      if (returnValue)
      {
        editor.commit();
      }
    }
    return returnValue;
  }
  
  /**
   * Clears every entry in this app's preferences, not only those written by this class, and
   * returns true whenever the preferences were available.
   */
  @Override
  public boolean clearAll()
  {
    boolean returnValue = false;
    SharedPreferences pref = getPreferences();
    if (pref != null)
    {
      SharedPreferences.Editor editor = pref.edit();
      editor.clear();
      editor.commit();
      returnValue = true;
    }
    return returnValue;
  }
  
  /**
   * Tag stored with cached node names; a field named earlier by another back end is renamed on its
   * next writeValue.
   */
  @Override
  public int getStorageType_() {
    return 0;
  }
  
  @Override
  public String getSeparator() {
    return "";
  }
}
