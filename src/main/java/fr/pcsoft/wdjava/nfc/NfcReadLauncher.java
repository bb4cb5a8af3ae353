package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.core.util.AsyncOperation;

final class NfcReadLauncher extends AsyncOperation<NfcCallback>
{
	final Activity activite;
	NfcReadLauncher(Activity _activite)
	{
		activite = _activite;
	}
	private final static String[] CHAINES = {decoder(versCaracteres("")),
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
					cle = 98;
					break;
				case 1:
					cle = 72;
					break;
				case 2:
					cle = 103;
					break;
				case 3:
					cle = 42;
					break;
				default:
					cle = 40;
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
			tab[0] ^= 0x28;
		}
		return tab;
	}

	@Override
	protected void doWork()
	{
		final ActionReceiver _actionReceiver = new ActionReceiver(this);
		activite.registerReceiver(_actionReceiver, new IntentFilter(CHAINES[0x1]));
		Intent i = WDNFCActivity.creerIntent(activite);
		i.putExtra(CHAINES[0x0], 1);
		activite.startActivityForResult(i, 4105);
	}

	// Résultats transmis par le récepteur de la lecture (ActionReceiver)

	/** Le tag a été lu */
	static void onTagRead(NfcReadLauncher launcher, NfcCallback tag)
	{
		launcher.setResult(tag);
	}

	/** La lecture a échoué */
	static void onError(NfcReadLauncher launcher, NfcException e)
	{
		launcher.setError(e);
	}

	/** La lecture a échoué avec le message de l'activité de lecture */
	static void onReadFailedWithMessage(NfcReadLauncher launcher, NfcException e)
	{
		launcher.setError(e);
	}

	/** La lecture a été annulée */
	static void onCancelled(NfcReadLauncher launcher, NfcException e)
	{
		launcher.setError(e);
	}
}
