/*
 * Reads an NFC tag on a background thread. On the UI thread it then hands the result, wrapped in a
 * locked WDNFCTag, to the dispatch's callback. If that callback returns true, it stops the
 * dispatch. A failed read is only logged, and the result stays null, so the callback still runs;
 * it receives a WDNFCTag built from null, which wraps a fresh NfcCallback.
 */
package fr.pcsoft.wdjava.nfc;

import android.nfc.Tag;
import android.os.AsyncTask;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Classe qui execute le traitement de chargement dans un Thread
 */
class NfcTagLoadTask extends AsyncTask<Tag, Void, NfcCallback>
{
	private static final String CHAINE = decoder(versCaracteres(""));

	// Dechiffre une chaine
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
					cle = 97;
					break;
				case 1:
					cle = 72;
					break;
				case 2:
					cle = 106;
					break;
				case 3:
					cle = 109;
					break;
				default:
					cle = 96;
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
			tab[0] ^= 0x60;
		}
		return tab;
	}

	final ForegroundDispatch dispatch;
	NfcTagLoadTask(ForegroundDispatch _dispatch)
	{
		super();
		dispatch = _dispatch;
	}

	@Override
	protected NfcCallback doInBackground(Tag... _params)
	{
		NfcCallback recAnswer = null;
		// Only the first argument is read. A null tag skips lireTag, and the result is null.
		Tag tagIntentResult = _params[0x0];
		if( tagIntentResult != null)
		{
			try
			{
				recAnswer = NfcCallback.lireTag(tagIntentResult);
			}
			catch (NfcException _e)
			{
				DebugLog.logException(CHAINE,_e);
			}
		}
		return recAnswer;
	}

	@Override
	protected void onPostExecute(NfcCallback _result)
	{
		WDObjet[] aParamList = null;
		// The callback's parameter count sizes the array. With 0 no tag is built; with 2 the array
		// is [tag, null].
		int paramCount = ForegroundDispatch.getCallback(dispatch).getParameterCount();
		aParamList = new WDObjet[paramCount];
		if( paramCount >= 0x1)
		{
			WDNFCTag wdTag = new WDNFCTag(_result);
			wdTag.setVerrouille(true);
			aParamList[0x0] = wdTag;
		}
		try
		{
			// A null return is ignored. Only a result whose boolean value is true stops the
			// dispatch.
			WDObjet result = ForegroundDispatch.getCallback(dispatch).execute(aParamList, 0);
			if( result != null)
			{
				try
				{
					if (result.getBoolean())
						// Le callback a renvoye vrai : arret
						ForegroundDispatch.stopDispatch(dispatch);
				}
				finally
				{
				}
			}
		}
		catch (Exception _e)
		{
			// An exception from execute or getBoolean is reported by its message alone, and
			// stopDispatch is not called.
			WDErreurManager.signalerErreur(_e.getMessage());
		}
		
	}

}
