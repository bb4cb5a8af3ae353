/*
 * Writes an NfcCallback's data to a Tag in the background while the NFC activity shows a message,
 * then sets the activity's result and finishes it. The arguments are positional: the casts need
 * index 0 to be a Tag and index 1 an NfcCallback. The flow mirrors ReadTagTask, but the outcome
 * depends on lastError, not on a returned value.
 */
package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.content.Intent;
import android.nfc.Tag;
import android.os.AsyncTask;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

/**
 * Tache utilisee pour traiter l'ecriture du tag dans un thread
*/
class TagWriteTask extends AsyncTask<Object, Void, Void>
{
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
					cle = 111;
					break;
				case 1:
					cle = 121;
					break;
				case 2:
					cle = 5;
					break;
				case 3:
					cle = 115;
					break;
				default:
					cle = 8;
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
			tab[0] ^= 8;
		}
		return tab;
	}

	final WDNFCActivity activite;
	TagWriteTask(WDNFCActivity _activite)
	{
		super();
		activite = _activite;
	}
	@Override
	protected Void doInBackground(Object... _paramTagNFC)
	{
		try
		{
			((NfcCallback)_paramTagNFC[0x1]).ecrireTag((Tag)_paramTagNFC[0x0]);
		}
		catch (NfcException _e)
		{
			// Only NfcException is caught; a non-null lastError is what marks the write as failed.
			lastError = _e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void _result)
	{
		Intent intentResultat = new Intent();
		int code;
		// On success, the Intent carries no extras.
		if( lastError == null)
			code = Activity.RESULT_OK;
		else
		{
			// RESULT_FIRST_USER + 2 is one above the read task's failure code, so the caller can
			// tell the two apart.
			code = Activity.RESULT_FIRST_USER+0x2;
			intentResultat.putExtra(CHAINES[0x1], lastError.getMessage());
		}
		// Clears the task reference before setting the result and finishing.
		activite.tacheEnCours = null;
		activite.setResult(code, intentResultat);
		activite.finish();
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		activite.afficherMessage(ResourceMessages.getFormattedMessage(CHAINES[0x0]));
	}
	private NfcException lastError=null;
}
