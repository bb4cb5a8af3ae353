/*
 * Reads a tag in the background while the NFC activity shows a message, then returns the outcome
 * to the activity's caller. onPreExecute shows the message. doInBackground calls lireTag and keeps
 * any NfcException in lastError. onPostExecute builds the result Intent, clears the activity's
 * task reference, sets the result and finishes the activity.
 */
package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.content.Intent;
import android.nfc.Tag;
import android.os.AsyncTask;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

/**
 * Tache utilisee pour traiter la lecture du tag dans un thread
*/
class ReadTagTask extends AsyncTask<Tag, Void, NfcCallback>
{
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
					cle = 72;
					break;
				case 1:
					cle = 55;
					break;
				case 2:
					cle = 113;
					break;
				case 3:
					cle = 2;
					break;
				default:
					cle = 99;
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
			tab[0] ^= 0x63;
		}
		return tab;
	}

	final WDNFCActivity activite;
	ReadTagTask(WDNFCActivity _activite)
	{
		super();
		activite = _activite;
	}
	@Override
	protected NfcCallback doInBackground(Tag... _tagNFC)
	{
		Tag tag = _tagNFC[0x0];
		NfcCallback tagRet = null;
		if (tag != null)
		{
			try
			{
				tagRet = NfcCallback.lireTag(tag);
			}
			catch (NfcException _e)
			{
				// This runs on the worker thread; AsyncTask makes the write visible to
				// onPostExecute.
				lastError = _e;
			}
		}
		return tagRet;
	}

	@Override
	protected void onPostExecute(NfcCallback _result)
	{
		Intent intentResultat = new Intent();
		int code;
		// Success depends only on a non-null result, so a null tag and a failed read both take the
		// error branch.
		if( _result != null)
		{
			code = Activity.RESULT_OK;
			intentResultat.putExtra(CHAINES[0x2], _result);
		}
		else
		{
			// RESULT_FIRST_USER + 1 marks a read failure. When no exception was stored, as with a
			// null tag, a literal empty string is sent as the message.
			code = Activity.RESULT_FIRST_USER+0x1;
			intentResultat.putExtra(CHAINES[0x1], lastError!=null?lastError.getMessage():"");
		}
		// This is cleared before finish, so the activity no longer references the task.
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
