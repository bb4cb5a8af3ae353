/*
 * Supplies the message for an NFC push: when the adapter asks for it, it queues an
 * ActivityErrorRunnable on the activity's UI thread and returns the NDEF message built from the
 * NfcCallback.
 */
package fr.pcsoft.wdjava.nfc;

import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

final class NdefMessageCallback
  implements NfcAdapter.CreateNdefMessageCallback
{
  final WDNFCActivity activity;
  final NfcCallback tag;
  
  NdefMessageCallback(WDNFCActivity activity, NfcCallback tag)
  {
    this.activity = activity;
    this.tag = tag;
  }
  
  @Override
  public NdefMessage createNdefMessage(NfcEvent event)
  {
    // Queued before the message is built; the runnable runs later on the UI thread, apart from the
    // value returned.
    this.activity.runOnUiThread(new ActivityErrorRunnable(this));
    return this.tag.toNdefMessage();
  }
}
