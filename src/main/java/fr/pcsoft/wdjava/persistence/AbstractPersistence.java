/*
 * Acts as the shared base of the persistence back ends and as their factory. create maps a storage
 * code to a concrete class: 1 gives PreferencesPersistence, 2 gives FilePersistence, and 3 and 4
 * give FroyoPersistence in two modes after a platform-level check. The lifecycle hooks are empty,
 * so subclasses override only what they need. buildPath is the one shared algorithm; subclasses
 * call it while naming a field's persistence node.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.SuperChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.UIElement;

public abstract class AbstractPersistence
  implements Persistence
{
  /**
   * Holds two message keys for ResourceMessages: slot 0 is reported for an unknown storage code
   * and slot 1 when the project is not compatible with the FROYO Android level.
   */
  private static final String[] messages;
  
  static 
  {
    String[]str=new String[2];
    str[0] = decode(toChars(""));
    str[1] = decode(toChars(""));
    messages = str;
  }
  

  protected AbstractPersistence()
  {
    super();
  }
  
  /**
   * storageTypeInfo must be non-null for codes 1 and 2, because toString() is called on it. For
   * any other code outside 1 to 4, result stays null, and that null is returned if raiseError
   * comes back.
   */
  public static Persistence create(int storageType, Object storageTypeInfo)
  {
    Persistence result = null;
    switch(storageType)
    {
      case 1:
      {
        result = new PreferencesPersistence(storageTypeInfo.toString());
        break;
      }
      case 2:
      {
        result = new FilePersistence(storageTypeInfo.toString());
        break;
      }
      case 3:
      {
        // Codes 3 and 4 share this check and differ only in the mode argument (0 or 1). The
        // FroyoPersistence is still built on the next line once raiseError returns.
        if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.getNumero()))
        {
          WDErreurManager.raiseError(new String[] { ResourceMessages.getMessage(messages[1]) });
        }
        result = new FroyoPersistence(storageTypeInfo,0);
        break;
      }
      case 4:
      {
        if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.getNumero()))
        {
          WDErreurManager.raiseError(new String[] { ResourceMessages.getMessage(messages[1]) });
        }
        result = new FroyoPersistence(storageTypeInfo,1);
        break;
      }
      default:
      {
        WDErreurManager.raiseError(new String[] { ResourceMessages.getMessage(messages[0]) });
        break;
      }
    }
    
    return result;
  }
  
  @Override
  public void release()
  {
  }
  
  @Override
  public void prepare(Champ champ, boolean doRestore)
  {
  }
  
  @Override
  public void attachWindow(WDFenetre win)
  {
  }
  
  /**
   * Walks up the chain of enclosing super-fields, one recursive call per level, and stops at the
   * first field whose getSuperChamp() is null. Each level prepends basePath and that super-field's
   * name. For field F inside S1, inside S2, with nodeName N and base B, the result is B + S2 + B +
   * S1 + N.
   */
  @Override
  public String buildPath(String nodeName, Champ champ, String basePath)
  {
    String buffer = nodeName;
    SuperChamp superChamp = champ.getSuperChamp();
    if (superChamp != null)
    {
      buffer = buildPath(basePath + superChamp.getNom() + buffer, superChamp, basePath);
    }
    return buffer;
  }
  
  /**
   * PreferencesPersistence does not override this, so its column node names are built from this
   * value alone.
   */
  @Override
  public String getNodePrefix(UIElement node)
  {
    return "";
  }
  
  // Decodes an XOR-obfuscated string literal.
  private static String decode(char[] str)
  {
    int size = str.length;
    for (int i = 0; size > i; i++)
    {
      // The five XOR chars repeat by index modulo 5. Applying the same char twice restores a char,
      // so running decode on its own output gives back the input.
      switch (i % 5)
      {
        case 0:
        {
          str[i] = ((char) (str[i] ^ 18));
          break;
        }
        case 1:
        {
          str[i] = ((char) (str[i] ^ 'J'));
          break;
        }
        case 2:
        {
          str[i] = ((char) (str[i] ^ '='));
          break;
        }
        case 3:
        {
          str[i] = ((char) (str[i] ^ 's'));
          break;
        }
        default:
        {
          str[i] = ((char) (str[i] ^ 'C'));
        }
      }
    }
    // intern() makes equal decoded strings share one instance.
    return new String(str).intern();
  }
  
  private static char[] toChars(String a)
  {
    char[] suite = a.toCharArray();
    // A one-char input gets an extra XOR with the char decode uses for indexes 4, 9 and so on,
    // before decode applies its index-0 char to it.
    if (suite.length == 1)
    {
      suite[0] = ((char) (suite[0] ^ 'C'));
    }
    return suite;
  }
}
