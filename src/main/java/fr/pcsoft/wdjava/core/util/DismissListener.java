/*
 * On dialog dismissal, posts a message to the MessagePump handler, using the code held in a shared
 * array.
 */
package fr.pcsoft.wdjava.core.util;

import android.content.DialogInterface;
import android.os.Message;

final class DismissListener implements DialogInterface.OnDismissListener
{
  final int[] idMessage;

  DismissListener(final int[] idMessage) {
    this.idMessage = idMessage;
  }

  @Override
  public void onDismiss(final DialogInterface dialogInterface) {
    // Element 0 is read at dismissal rather than at construction, so whoever holds the array can
    // change the code afterwards.
    Message.obtain(MessagePump.getHandler(), this.idMessage[0]).sendToTarget();
  }
}
