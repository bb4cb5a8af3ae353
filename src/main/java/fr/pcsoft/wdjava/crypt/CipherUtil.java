/*
 * Encrypts and decrypts byte arrays with AES, DES or triple DES, chosen through integer constants
 * for algorithm, mode and padding. createCipher joins entries of messageKeys into a
 * name/mode/padding transformation string, createKey fits the key to the algorithm's length, and
 * the public encrypt and decrypt wrap the JCE calls. In CBC mode encrypt puts the cipher's
 * initialisation vector in front of the ciphertext and decrypt splits it back off, so the two only
 * work as a pair. Failures are reported as CipherException with a message looked up from a
 * resource key in messageKeys.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
	/**
	 * Judging by their use, entries 0 to 2 are JCE algorithm names, 6 and 10 mode names, 7 and 9
	 * padding names, and the rest resource keys for error messages.
	 */
	static private final String[] messageKeys;

	/**
	 * Selectors accepted by encrypt and decrypt; any other value makes createCipher or keySize
	 * throw a CipherException.
	 */
	public static final int MODE_ECB = 1;
	public static final int MODE_CBC = 2;
	public static final int PADDING_NONE = 1;
	public static final int PADDING_PKCS5 = 2;
	public static final int ALGORITHM_AES = 1;
	public static final int ALGORITHM_DES = 2;
	public static final int ALGORITHM_TRIPLE_DES = 3;

	static {
		messageKeys = new String[14];

		// Each entry is decoded once at class load, toMaskedChars first and unmask second, and is
		// only read afterwards.
		messageKeys[0] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[1] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[2] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[3] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[4] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[5] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[6] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[7] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[8] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[9] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[10] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[11] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[12] = unmask(toMaskedChars("")); //$NON-NLS-1$
		messageKeys[13] = unmask(toMaskedChars("")); //$NON-NLS-1$
	}

	/**
	 * The same name is used for the transformation string and for SecretKeySpec, so key and cipher
	 * agree on the algorithm.
	 */
	private static final String cipherName(int pAlgo) throws CipherException {
		String cipherName;
		switch(pAlgo) {
			case ALGORITHM_TRIPLE_DES:
				cipherName = messageKeys[1];
				break;
			case ALGORITHM_DES:
				cipherName = messageKeys[0];
				break;
			case ALGORITHM_AES:
				cipherName = messageKeys[2];
				break;
			default:
				throw new CipherException(ResourceMessages.getFormattedText(messageKeys[3]));
		}
		return cipherName;
	}

	/**
	 * Checks run algorithm, then mode, then padding, so with several bad arguments the first in
	 * that order is reported; AES, CBC, PKCS5 gives entries 2, 6 and 7 joined by slashes.
	 */
	private static final Cipher createCipher(int pAlgo, int pMode, int pPaddingMode) throws CipherException {
		StringBuilder algCipher = new StringBuilder();

		algCipher.append(cipherName(pAlgo)).append('/');
		switch(pMode) {
			case MODE_ECB:
				algCipher.append(messageKeys[10]);
				break;
			case MODE_CBC:
				algCipher.append(messageKeys[6]);
				break;
			default:
				throw new CipherException(ResourceMessages.getFormattedText(messageKeys[8]));
		}

		algCipher.append('/');
		switch(pPaddingMode) {
			case PADDING_PKCS5:
				algCipher.append(messageKeys[7]);
				break;
			case PADDING_NONE:
				algCipher.append(messageKeys[9]);
				break;
			default:
				throw new CipherException(ResourceMessages.getFormattedText(messageKeys[11]));
		}

		// Provider failures reuse the message keys of bad arguments, keeping the provider's text
		// as the tips.
		try {
			return Cipher.getInstance(algCipher.toString());
		} catch(NoSuchAlgorithmException e) {
			throw new CipherException(ResourceMessages.getFormattedText(messageKeys[3]), e.getMessage());
		} catch(NoSuchPaddingException e) {
			throw new CipherException(ResourceMessages.getFormattedText(messageKeys[11]), e.getMessage());
		}
	}

	/**
	 * Keys of the wrong length are cut or zero-filled rather than rejected: a 10-byte AES key
	 * becomes 16 bytes ending in six zeros, and a 30-byte triple DES key keeps its first 24 bytes.
	 */
	private static final SecretKey createKey(byte[] pKey, int pAlgo) throws CipherException {
		int keySizeRequired = keySize(pAlgo);
		int keySizeActual = pKey.length;
		if(keySizeActual != keySizeRequired) {
			//doit avoir la bonne taille pour fonctionner
			byte[] correctKeyLength = new byte[keySizeRequired];
			System.arraycopy(pKey, 0, correctKeyLength, 0, Math.min(keySizeRequired, keySizeActual));
			pKey = correctKeyLength;
		}
		return new SecretKeySpec(pKey, cipherName(pAlgo));
	}

	public static final byte[] decrypt(byte[] pBuffer, byte[] pKey, int pAlgo, int pMode, int pPaddingMode) throws CipherException {
		Cipher cipher = createCipher(pAlgo, pMode, pPaddingMode);

		try {
			if(pMode == MODE_ECB) {
				cipher.init(Cipher.DECRYPT_MODE, createKey(pKey, pAlgo));
			} else {
				// Le vecteur d'initialisation précède les données chiffrées
				int ivLength = cipher.getBlockSize();
				// The buffer must hold the vector plus at least one byte, so a buffer exactly one
				// block long is rejected.
				if(ivLength >= pBuffer.length) {
					throw new CipherException(ResourceMessages.getFormattedText(messageKeys[12]));
				}

				// With AES and its 16-byte blocks, a 48-byte buffer splits into a 16-byte vector
				// and 32 bytes of ciphertext.
				byte[] vectBytes = new byte[ivLength];
				byte[] bufBytes = new byte[pBuffer.length - ivLength];
				System.arraycopy(pBuffer, 0, vectBytes, 0, vectBytes.length);
				System.arraycopy(pBuffer, vectBytes.length, bufBytes, 0, bufBytes.length);
				pBuffer = bufBytes;
				IvParameterSpec spec = new IvParameterSpec(vectBytes);
				cipher.init(Cipher.DECRYPT_MODE, createKey(pKey, pAlgo), spec);
			}
			// With PADDING_NONE the zero bytes added by encrypt are not removed, so the result
			// keeps its block-aligned length.
			return cipher.doFinal(pBuffer);
		} catch(InvalidKeyException e) {
			// Key errors get their own message key; any other failure maps to a general decryption
			// message.
			throw new CipherException(ResourceMessages.getFormattedText(messageKeys[5]), e.getMessage());
		} catch(Exception e) {
			throw new CipherException(ResourceMessages.getFormattedText(messageKeys[13]), e.getMessage());
		}
	}

	/**
	 * Lengths in bytes that createKey pads or cuts keys to.
	 */
	private static final int keySize(int pAlgorithm) throws CipherException {
		switch(pAlgorithm) {
			case ALGORITHM_TRIPLE_DES:
				return 24;
			case ALGORITHM_DES:
				return 8;
			case ALGORITHM_AES:
				return 16;
			default:
				throw new CipherException(ResourceMessages.getFormattedText(messageKeys[3]));
		}
	}

	public static final byte[] encrypt(byte[] pInput, byte[] pKey, int pAlgo, int pMode, int pPaddingMode) throws CipherException {
		Cipher cipher = createCipher(pAlgo, pMode, pPaddingMode);

		try {
			// No vector is passed, so in CBC mode the provider picks one and getIV below returns
			// it.
			cipher.init(Cipher.ENCRYPT_MODE, createKey(pKey, pAlgo));
			if(pPaddingMode == PADDING_NONE) {
				// Sans remplissage par le chiffrement, complète les données avec des zéros jusqu'à un multiple de la taille de bloc
				int blockSize = cipher.getBlockSize();
				// With 16-byte blocks, 20 input bytes become 32 with the last 12 zero; 16 or 0
				// bytes are left as they are.
				if(pInput.length % blockSize != 0) {
					byte[] paddedInput = new byte[blockSize * (int) Math.ceil(pInput.length / (double) blockSize)];
					System.arraycopy(pInput, 0, paddedInput, 0, pInput.length);
					pInput = paddedInput;
				}
			}

			byte[] encryptedText = cipher.doFinal(pInput);
			byte[] iv = cipher.getIV();
			byte[] resultBytes;

			// Le vecteur d'initialisation est placé devant les données chiffrées
			if(iv != null && pMode != MODE_ECB) {
				resultBytes = new byte[encryptedText.length + iv.length];
				System.arraycopy(iv, 0, resultBytes, 0, iv.length);
				System.arraycopy(encryptedText, 0, resultBytes, iv.length, encryptedText.length);
			} else {
				resultBytes = encryptedText;
			}

			return resultBytes;
		} catch(InvalidKeyException e) {
			// Key errors get their own message key; any other failure maps to a general encryption
			// message.
			throw new CipherException(ResourceMessages.getFormattedText(messageKeys[5]), e.getMessage());
		} catch(Exception e) {
			throw new CipherException(ResourceMessages.getFormattedText(messageKeys[4]), e.getMessage());
		}
	}

	/**
	 * Décode une chaîne masquée par XOR
	 */
	private static String unmask(char[] pChars) {
		// Works in place: character i is XORed with one of five masks picked by i % 5, so index 7
		// uses the third mask, 98; the resulting string is interned.
		int length = pChars.length;
		for(int i = 0; length > i; i++) {
			char ch = pChars[i];
			int mask;
			switch(i % 5) {
				case 0:
					mask = 31;
					break;
				case 1:
					mask = 39;
					break;
				case 2:
					mask = 98;
					break;
				case 3:
					mask = 10;
					break;
				default:
					mask = 40;
					break;
			}
			pChars[i] = (char) (mask ^ ch);
		}
		return new String(pChars).intern();
	}

	private static char[] toMaskedChars(String pValue) {
		// A one-character value is XORed with 0x28 before unmask, and longer values pass through
		// unchanged; toCharArray gives a fresh array, so unmask can overwrite it without touching
		// the source string.
		char[] chars = pValue.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 0x28;
		}
		return chars;
	}
}
