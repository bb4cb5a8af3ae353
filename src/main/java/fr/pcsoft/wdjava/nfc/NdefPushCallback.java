package fr.pcsoft.wdjava.nfc;

import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

final class NdefPushCallback implements NfcAdapter.OnNdefPushCompleteCallback
{
	final WDNFCActivity activite;
	NdefPushCallback(WDNFCActivity _activite)
	{
		activite = _activite;
	}

	@Override
	public void onNdefPushComplete(NfcEvent _event)
	{
		// La suite est executee sur le thread de l'interface
		activite.runOnUiThread(new FinishActivityTask(this));
	}
}
