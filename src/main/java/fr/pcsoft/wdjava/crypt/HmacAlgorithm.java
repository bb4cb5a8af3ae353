/*
 * Computes keyed message authentication codes with a Mac looked up by algorithm name. The private
 * constructor creates the Mac and the public one then sets the key, so the Mac is initialised
 * before the first transform. transform resets it and processes one whole buffer per call. setKey
 * may be called again later to switch keys on the same Mac.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class HmacAlgorithm extends CryptoAlgorithm {
	/**
	 * Resource key for the error raised when setKey receives a null or empty key.
	 */
	private static final String messageKey = unmask(toMaskedChars("")); //$NON-NLS-1$

	private Mac mac = null;
	private byte[] key = null;

	private HmacAlgorithm(String pAlgorithm) throws NoSuchAlgorithmException {
		super(pAlgorithm);
		mac = Mac.getInstance(pAlgorithm);
	}

	/**
	 * Constructeur
	 * 
	 * @param pkey
	 *            La clé de hashage
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 */
	public HmacAlgorithm(String pAlgorithm, byte[] pkey) throws NoSuchAlgorithmException, InvalidKeyException {
		// The Mac must exist before setKey runs, since setKey initialises it.
		this(pAlgorithm);
		setKey(pkey);
	}

	/**
	 * Décode une chaîne masquée par XOR
	 */
	private static String unmask(char[] pChars) {
		int length = pChars.length;
		for(int i = 0; length > i; i++) {
			char ch = pChars[i];
			int mask;
			switch(i % 5) {
				case 0:
					mask = 39;
					break;
				case 1:
					mask = 77;
					break;
				case 2:
					mask = 81;
					break;
				case 3:
					mask = 43;
					break;
				default:
					mask = 34;
					break;
			}
			pChars[i] = (char) (mask ^ ch);
		}
		return new String(pChars).intern();
	}

	private static char[] toMaskedChars(String pValue) {
		char[] chars = pValue.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 0x22;
		}
		return chars;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.crypt.CryptoAlgorithm#transform(byte[])
	 */
	@Override
	public byte[] transform(byte[] pBuffer) {
		mac.reset();
		return mac.doFinal(pBuffer);
	}

	/**
	 * Cette méthode permet de modifier la clé de hashage du service
	 * 
	 * @param pKey
	 *            La clé de hashage
	 * @throws InvalidKeyException
	 */
	public void setKey(byte[] pKey) throws InvalidKeyException {
		// The Mac is reinitialised only when the key is null or differs in content from the stored
		// one, so passing an equal array again skips init; on the first call the stored key is
		// null, so init runs.
		if(pKey == null || (key != null && Arrays.equals(pKey, key)) == false) {
			if(pKey == null || pKey.length == 0) {
				WDErreurManager.raiseError(ResourceMessages.getFormattedText(messageKey));
			}
			key = pKey;
			SecretKeySpec secretKeySpec = new SecretKeySpec(pKey, getAlgorithm());
			mac.init(secretKeySpec);
		}
	}
}
