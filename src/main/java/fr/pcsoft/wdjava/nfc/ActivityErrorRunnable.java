/*
 * Runnable that clears the message shown by the NFC activity, reached through the stored callback,
 * and then displays a resource message built from a string computed once when the class loads.
 */
package fr.pcsoft.wdjava.nfc;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

class ActivityErrorRunnable implements Runnable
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
					cle = 76;
					break;
				case 1:
					cle = 126;
					break;
				case 2:
					cle = 49;
					break;
				case 3:
					cle = 99;
					break;
				default:
					cle = 20;
					break;
			}
			// The key cycles with the position modulo 5: positions 0 and 5 use 76, position 1 uses
			// 126, and so on. The array is overwritten in place.
			_tab[i] = (char) (cle ^ c);
		}
		return new String(_tab).intern();
	}

	private static char[] versCaracteres(String _s)
	{
		char[] tab = _s.toCharArray();
		if (tab.length == 1)
		{
			tab[0] ^= 0x14;
		}
		return tab;
	}

	final NdefMessageCallback callback;
	ActivityErrorRunnable(NdefMessageCallback _callback)
	{
		callback = _callback;
	}

	@Override
	public void run()
	{
		// Clearing comes first, so the new text replaces the previous message.
		callback.activity.effacerMessage();
		callback.activity.afficherMessage(ResourceMessages.getFormattedMessage(CHAINE));
	}
}
