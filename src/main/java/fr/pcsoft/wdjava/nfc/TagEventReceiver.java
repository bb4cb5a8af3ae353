/*
 * Maps the integer result code of a write broadcast onto a failure, cancellation or
 * failure-with-message call on the NfcWriteLauncher it was built with. In a finally block it then
 * unregisters itself from the launcher's activity and signals completion, so each instance handles
 * a single broadcast.
 */
package fr.pcsoft.wdjava.nfc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

class TagEventReceiver
  extends BroadcastReceiver
{
  /**
   * Index 0 is the result-code extra key, 1 and 2 are message resource keys, and 3 is the key of
   * the message-text extra.
   */
  private static final String[] labels = { decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")) };
  final NfcWriteLauncher launcher;
  
  TagEventReceiver(NfcWriteLauncher launcher)
  {
    super();
    this.launcher = launcher;
  }
  
  // Decodes a string obfuscated with a rotating five-value XOR key.
  private static String decodeString(char[] chars)
  {
    int length = chars.length;
    // In-place XOR with a key picked by index mod 5, using this class's own keys.
    for (int index = 0; length > index; index++)
    {
      char c = chars[index];
      int key;
      switch (index % 5)
      {
      case 0: 
        key = 50;
        break;
      case 1: 
        key = 2;
        break;
      case 2: 
        key = 26;
        break;
      case 3: 
        key = 32;
        break;
      default: 
        key = 57;
        break;
      }
      chars[index] = ((char)(key ^ c));
    }
    return new String(chars).intern();
  }
  
  private static char[] toXorChars(String value)
  {
    char[] v = value.toCharArray();
    if (v.length == 1) {
      // A single-char input is first XORed with '9'; longer inputs pass through.
      v[0] = ((char)(v[0] ^ '9'));
    }
    return v;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    try
    {
      // A missing extra reads as 0 and is treated as a failure; code 2 and any other value match
      // no case and call nothing.
      switch (intent.getIntExtra(labels[0], 0))
      {
      case 0: 
        NfcWriteLauncher.onWriteFailed(this.launcher, new NfcException(ResourceMessages.getFormattedText(labels[1])));
        break;
      case 1: 
        NfcWriteLauncher.onWriteCancelled(this.launcher, new NfcException(ResourceMessages.getFormattedText(labels[2])));
        break;
      case 3: 
        NfcWriteLauncher.onWriteFailedWithMessage(this.launcher, new NfcException(intent.getStringExtra(labels[3])));
      }
    }
    finally
    {
      // Runs after every branch, including unmatched codes and callbacks that throw, so the
      // launcher is always told the write has ended.
      this.launcher.activite.unregisterReceiver(this);
      this.launcher.notifyCompletion();
    }
  }
}
