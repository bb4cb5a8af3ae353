/*
 * Task that survives one out-of-memory failure. BaseTask.run catches only Exception, so an
 * OutOfMemoryError thrown by call reaches run here, skipping onCompleted. The task then notifies
 * the project of memory saturation, logs a message, requests garbage collection and runs once more
 * through runFallback, which subclasses may override. A second OutOfMemoryError is reported
 * through the error manager instead of being thrown.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

public abstract class MemorySafeTask<T> extends BaseTask<T>
{
  private static final String[] messages;

  static {
    final char[] first = prepareKey("");
    final char[] second = prepareKey("");
    messages = new String[] { decodeString(first), decodeString(second) };
  }

  // decodes an obfuscated string constant
  private static String decodeString(final char[] chars) {
    final int length = chars.length;
    int i = 0;
    while (length > i) {
      final char c = chars[i];
      int key;
      switch (i % 5) {
        default: {
          key = 22;
          break;
        }
        case 0: {
          key = 71;
          break;
        }
        case 1: {
          key = 71;
          break;
        }
        case 2: {
          key = 44;
          break;
        }
        case 3: {
          key = 17;
          break;
        }
      }
      chars[i] = (char)(key ^ c);
      ++i;
    }
    return new String(chars).intern();
  }

  private static char[] prepareKey(final String s) {
    final char[] charArray = s.toCharArray();
    if (charArray.length == 1) {
      charArray[0] ^= '\u0016';
    }
    return charArray;
  }

  /**
   * The default retry repeats the normal run, so call is invoked a second time.
   */
  protected void runFallback() {
    super.run();
  }

  @Override
  public void run() {
    try {
      super.run();
    }
    catch (OutOfMemoryError outOfMemoryError) {
      WDProjet.getInstance().notifSaturationMemoire();
      DebugLog.log(MemorySafeTask.messages[1]);
      // System.gc is only a request, so the retry may still run out of memory.
      System.gc();
      // one more attempt after freeing memory
      try {
        this.runFallback();
      }
      catch (OutOfMemoryError outOfMemoryError2) {
        WDErreurManager.reportError(ResourceMessages.getFormattedText(MemorySafeTask.messages[0]));
      }
    }
  }
}
