package fr.pcsoft.wdjava.core.util;

import android.text.ClipboardManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Utilitaires de gestion du presse-papier Android.
 */
public class ClipboardUtils
{
	/**
	 * Nom du service système utilisé.
	 */
	private static final String SERVICE_NAME = decrypt(toKeyChars(""));

	public synchronized static int hasClipboardText()
	{
		return getClipboard().hasText() ? 1 : -1;
	}

	/**
	 * Mise à jour du contenu textuel du presse-papier.
	 * @param pTexte Valeur textuelle à affecter au presse-papier.
	 * @return {@code true}
	 */
	public final synchronized static boolean setText(WDObjet pTexte)
	{
		getClipboard().setText(pTexte.getValeur().getString());
		return true;
	}

	/**
	 * Retourne le contenu TEXTUEL du presse-papier ou une chaîne vide si le
	 * presse-papier ne contient pas de texte.
	 * @return texte du presse-papier, ou chaîne vide.
	 */
	public final synchronized static String getText()
	{
		final ClipboardManager clipboardManager = getClipboard();
		return (clipboardManager.hasText() ? clipboardManager.getText().toString() : "");
	}

	/**
	 * Retourne l'objet de gestion du presse-papier Android.
	 * @return ClipboardManager Android.
	 */
	@SuppressWarnings("deprecation")
	private final static ClipboardManager getClipboard()
	{
		return (ClipboardManager)WDAppManager.getContext().getSystemService(SERVICE_NAME);
	}

	private static String decrypt(char[] pBuff)
	{
		for (int i = 0, l = pBuff.length; l > i; i++) {
			switch (i % 5) {
				case 0:
					pBuff[i] ^= 95;
					break;
				case 1:
					pBuff[i] ^= 98;
					break;
				case 2:
					pBuff[i] ^= 119;
					break;
				case 3:
					pBuff[i] ^= 82;
					break;
				default:
					pBuff[i] ^= 38;
			}
		}
		return new String(pBuff).intern();
	}

	private static char[] toKeyChars(String pString)
	{
		char[] pBuff = pString.toCharArray();
		if (pBuff.length == 1)
			pBuff[0] ^= 38;
		return pBuff;
	}
}
