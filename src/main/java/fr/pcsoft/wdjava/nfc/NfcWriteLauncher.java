/*
 * Launches the NFC activity for a write, and the operation completes later. doWork registers a
 * TagEventReceiver for a broadcast action and then starts the activity with a mode extra and the
 * tag to write. The static hooks turn failure reports into errors on the operation through
 * setError.
 */
package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.core.util.AsyncOperation;

final class NfcWriteLauncher extends AsyncOperation<Void>
{
	final Activity activite;
	/**
	 * Selects the mode extra: true sends 3, false sends 2.
	 */
	private final boolean sendMode;
	private final NfcCallback tag;
	NfcWriteLauncher(Activity _activite, boolean _sendMode, NfcCallback _tag)
	{
		super();
		activite = _activite;
		sendMode = _sendMode;
		tag = _tag;
	}
	private final static String[] CHAINES = {decoder(versCaracteres("")),
			decoder(versCaracteres("")),
			decoder(versCaracteres(""))};

	// Dechiffre une chaine de la table
	private static String decoder(char[] _tab)
	{
		int longueur = _tab.length;
		for (int i = 0; longueur > i; i++)
		{
			char c = _tab[i];
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 10;
					break;
				case 1:
					cle = 74;
					break;
				case 2:
					cle = 76;
					break;
				case 3:
					cle = 94;
					break;
				default:
					cle = 27;
					break;
			}
			_tab[i] = (char) (cle ^ c);
		}
		return new String(_tab).intern();
	}

	private static char[] versCaracteres(String _s)
	{
		char[] tab = _s.toCharArray();
		if (tab.length == 1)
		{
			// A single character is XORed with 27 here and then with 10 by decoder at position 0,
			// a net XOR of 17.
			tab[0] ^= 0x1b;
		}
		return tab;
	}

	@Override
	protected void doWork()
	{
		final TagEventReceiver _actionReceiver = new TagEventReceiver(this);
        // The receiver is registered before startActivityForResult.
        activite.registerReceiver(_actionReceiver, new IntentFilter(CHAINES[0x1]));
        Intent i = WDNFCActivity.creerIntent(activite);   
        i.putExtra(CHAINES[0x2], sendMode?3:2);
        // This putExtra call compiles only because NfcCallback is Parcelable or Serializable.
        i.putExtra(CHAINES[0x0], tag);
        // Request code 4105 is the same one NfcReadLauncher uses, so read and write results share
        // it.
        activite.startActivityForResult(i, 4105);
	}

	// Résultats transmis par le récepteur de l'écriture (TagEventReceiver)

	/** L'écriture a échoué avec le message de l'activité d'écriture */
	static void onWriteFailedWithMessage(NfcWriteLauncher launcher, NfcException e)
	{
		// The three hooks behave identically: each stores the NfcException as the operation's
		// error.
		launcher.setError(e);
	}

	/** L'écriture a échoué */
	static void onWriteFailed(NfcWriteLauncher launcher, NfcException e)
	{
		launcher.setError(e);
	}

	/** L'écriture a été annulée */
	static void onWriteCancelled(NfcWriteLauncher launcher, NfcException e)
	{
		launcher.setError(e);
	}
}
