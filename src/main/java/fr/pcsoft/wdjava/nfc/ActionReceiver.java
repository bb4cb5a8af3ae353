/*
 * Turns one result broadcast into one call on the NfcReadLauncher it was built with: a tag read,
 * an error, a failure carrying a message, or a cancellation, chosen by an integer extra. Whatever
 * the outcome, it then unregisters itself from the launcher's activity and signals completion, so
 * each instance handles a single broadcast.
 */
package fr.pcsoft.wdjava.nfc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

class ActionReceiver
  extends BroadcastReceiver
{
  /**
   * Built once at class load; index 4 is the key of the result-code extra, 3 the tag extra, 1 the
   * message extra, and 0 and 2 are message resource keys.
   */
  private static final String[] labels = { decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")) };
  final NfcReadLauncher launcher;
  
  ActionReceiver(NfcReadLauncher launcher)
  {
    super();
    this.launcher = launcher;
  }
  
  // Decodes a string obfuscated with a rotating five-value XOR key.
  private static String decodeString(char[] chars)
  {
    int length = chars.length;
    // Each char is XORed in place with a key picked by its index mod 5, so index 7 uses the case-2
    // key 85.
    for (int index = 0; length > index; index++)
    {
      char c = chars[index];
      int key;
      switch (index % 5)
      {
      case 0: 
        key = 126;
        break;
      case 1: 
        key = 72;
        break;
      case 2: 
        key = 85;
        break;
      case 3: 
        key = 39;
        break;
      default: 
        key = 46;
        break;
      }
      chars[index] = ((char)(key ^ c));
    }
    return new String(chars).intern();
  }
  
  private static char[] toXorChars(String value)
  {
    char[] v = value.toCharArray();
    // Only a one-char input gets this extra XOR before decodeString; longer inputs pass through
    // unchanged.
    if (v.length == 1) {
      v[0] = ((char)(v[0] ^ '.'));
    }
    return v;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    try
    {
      // A missing extra reads as 0 and so takes the cancel branch; a code with no case calls
      // nothing, but the finally block still runs.
      switch (intent.getIntExtra(labels[4], 0))
      {
      case -1: 
        NfcReadLauncher.onTagRead(this.launcher, intent.getParcelableExtra(labels[3]));
        break;
      case 1: 
        NfcReadLauncher.onError(this.launcher, new NfcException(ResourceMessages.getFormattedText(labels[0])));
        break;
      case 2: 
        NfcReadLauncher.onReadFailedWithMessage(this.launcher, new NfcException(intent.getStringExtra(labels[1])));
        break;
      case 0: 
        NfcReadLauncher.onCancelled(this.launcher, new NfcException(ResourceMessages.getFormattedText(labels[2])));
      }
    }
    finally
    {
      // Runs even when a callback throws, so the receiver is always removed and the launcher
      // always told the read has ended.
      this.launcher.activite.unregisterReceiver(this);
      this.launcher.notifyCompletion();
    }
  }
}
