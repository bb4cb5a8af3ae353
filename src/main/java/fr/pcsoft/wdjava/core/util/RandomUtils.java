package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.util.Random;
import java.util.UUID;

/**
 * Utilitaire de génération aléatoire.<br>
 * Encapsule la classe {@link Random}.<br>
 */
public class RandomUtils {
  /**
   * Format du guid simple sans délimiteurs.<br>
   */
  public static final int FORMAT_PLAIN = 0;
  /**
   * Format du guid dans des crochets.<br>
   */
  public static final int FORMAT_BRACED = 1;

  /**
   * Clés des messages d'erreurs (intervalle invalide).<br>
   */
  private static final String[] messageKeys = {
      decode(toChars("")),
      decode(toChars("")),
  };

  /**
   * Générateur aléatoire initialisé au lancement du programme
   */
  public static Random random = new Random();

  /**
   * Génère un nouveau nombre aléatoire de type <code>double</code>.<br>
   *
   * @return Nombre aléatoire compris entre 0 et 1.
   */
  final public static synchronized double nextDouble() {
    return random.nextDouble();
  }

  /**
   * Génère un nouveau nombre aléatoire compris dans une plage donnée.
   * Une erreur est déclenchée si le minimum est supérieur au maximum.
   *
   * @param _min valeur minimale acceptée
   * @param _max valeur maximale acceptée
   * @return Nombre entier aléatoire compris entre <code>min</code> et <code>max</code> (inclus)
   */
  final public static synchronized int nextIntInRange(int _min, int _max) {
    // Si la borne supérieure vaut Integer.MAX_VALUE
    if (_max == Integer.MAX_VALUE) {
      // On enlève une unité à la borne supérieure, sans regarder le biais éventuel...
      _max--;
    }
    if (_min > _max) {
      WDErreurManager.raiseError(ResourceMessages.getLabelWithArg(messageKeys[0], ResourceMessages.getMessage(messageKeys[1])));
    }
    // On décale le tirage à partir du minimum.
    return random.nextInt(Math.abs(_max - _min) + 1) + _min;
  }

  public static final String newGuid(int format) {
    String guid = UUID.randomUUID().toString();
    if (format == FORMAT_PLAIN) {
      guid = StringUtils.replace(guid, "", "");
    } else {
      // et on l'encapsule dans des crochets...
      StringBuilder sb = new StringBuilder(guid.length() + 2);
      sb.append('{');
      sb.append(guid);
      sb.append('}');
      guid = sb.toString();
    }
    return guid;
  }

  /**
   * Réinitialise la graine du générateur (-1 : horodatage courant).
   */
  public final static synchronized void setSeed(int _seed) {
    if (_seed == -1) {
      random.setSeed(System.currentTimeMillis());
    } else {
      random.setSeed(_seed);
    }
  }

  /**
   * Décode une chaîne masquée.
   */
  private static String decode(char[] chars) {
    int length = chars.length;
    for (int i = 0; length > i; i++) {
      char c = chars[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 22;
          break;
        case 1:
          key = 98;
          break;
        case 2:
          key = 114;
          break;
        case 3:
          key = 25;
          break;
        default:
          key = 100;
          break;
      }
      chars[i] = (char) (key ^ c);
    }
    return new String(chars).intern();
  }

  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x64;
    }
    return chars;
  }
}
