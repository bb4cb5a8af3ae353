/*
 * Looks up two things once, when the class is initialized, through the current thread's context
 * class loader: an object held in a public static field of one class, and a public method of
 * another class that takes a CharSequence and an instance of the first class. The getters only
 * expose what that lookup stored. If no loader is set or any lookup throws, the class stays
 * unloaded and both references are null.
 */
package fr.pcsoft.wdjava.core.util;

import java.lang.reflect.Method;

/**
 * Accès par réflexion à une instance et à une méthode chargées
 * par le classloader du thread courant, lorsqu'elles sont disponibles.<br>
 */
class ExternalBridge {
  private static boolean loaded = false;

  private static Method bridgeMethod = null;
  private static Object bridgeInstance = null;

  static {
    try {
      ClassLoader c = Thread.currentThread().getContextClassLoader();
      if (c != null) {
        Class<?> clazz = c.loadClass(decode(toChars("")));
        bridgeInstance = clazz.getField(decode(toChars(""))).get(null);
        bridgeMethod = c.loadClass(decode(toChars("")))
            .getMethod(decode(toChars("")), CharSequence.class, clazz);
        // Set only after every lookup has returned, so a true flag means bridgeMethod is resolved.
        loaded = true;
      }
    } catch (Exception e) {
      // Any failure resets all three fields together, so a partial lookup never leaves a stored
      // method behind.
      loaded = false;
      bridgeMethod = null;
      bridgeInstance = null;
    }
  }

  private ExternalBridge() {}

  static boolean isLoaded() {
    return loaded;
  }

  static Object getBridgeInstance() {
    return bridgeInstance;
  }

  static Method getBridgeMethod() {
    return bridgeMethod;
  }

  /**
   * Décode une chaîne masquée.
   */
  private static String decode(char[] chars) {
    int length = chars.length;
    for (int i = 0; length > i; i++) {
      char c = chars[i];
      int key;
      // The key repeats every five characters, and XOR with the same key reverses itself.
      switch (i % 5) {
        case 0:
          key = 60;
          break;
        case 1:
          key = 118;
          break;
        case 2:
          key = 11;
          break;
        case 3:
          key = 21;
          break;
        default:
          key = 44;
          break;
      }
      chars[i] = (char) (key ^ c);
    }
    return new String(chars).intern();
  }

  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    // A single-character input is XORed here and then XORed again with the index-0 key in decode.
    if (chars.length == 1) {
      chars[0] ^= 0x2c;
    }
    return chars;
  }
}
