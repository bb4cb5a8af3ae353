/*
 * Installs both push callbacks for the given activity: one for push completion, one that builds
 * the message from cb.
 */
package fr.pcsoft.wdjava.nfc;

import android.nfc.NfcAdapter;

public class NfcPushHelper 
extends NfcManager
{
	public static final void enablePush(NfcAdapter adapter,NfcCallback cb,WDNFCActivity activity)
	{
		adapter.setOnNdefPushCompleteCallback(new NdefPushCallback(activity),activity);
		adapter.setNdefPushMessageCallback(new NdefMessageCallback(activity,cb),activity);
	}
}
