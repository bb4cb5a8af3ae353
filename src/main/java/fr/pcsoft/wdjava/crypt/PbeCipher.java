/*
 * Password-based encryption of byte arrays and files. Every operation derives a secret key from
 * the password using the factory algorithm in keyFactoryAlgorithm, the fixed salt and the fixed
 * iteration count. It then builds a Cipher from that key's algorithm name with the same
 * parameters, so decryption only succeeds with the password used to encrypt. Byte-array results
 * pass through StringUtils.encodeBytes and byte-array inputs through decodeBytes. The file methods
 * stream raw cipher bytes in 1024-byte chunks without that encoding.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

class PbeCipher extends CipherStrategy {

	/**
	 * Identifiant de l'algorithme de chiffrement/déchiffrement
	 */
	private static final String keyFactoryAlgorithm = unmask(toMaskedChars("")); //$NON-NLS-1$
	/**
	 * Le mot de passe à utiliser pour le déclenchement du chiffrement
	 */
	private final String password;
	/**
	 * Le nombre d'itération à effectuer pour le processus de chiffrement
	 */
	private static final int iterationCount = 19;
	/**
	 * Le sel utilisé pour la dérivation de la clé (vide)
	 */
	private final static byte[] salt = {};

	/**
	 * Constructeur
	 */
	PbeCipher(String pPassword) {
		password = pPassword;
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
					mask = 56;
					break;
				case 1:
					mask = 1;
					break;
				case 2:
					mask = 92;
					break;
				case 3:
					mask = 49;
					break;
				default:
					mask = 5;
					break;
			}
			pChars[i] = (char) (mask ^ ch);
		}
		return new String(pChars).intern();
	}

	private static char[] toMaskedChars(String pValue) {
		char[] chars = pValue.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 5;
		}
		return chars;
	}

	/*  (non-Javadoc)
	 * @see fr.pcsoft.wdjava.crypt.CipherStrategy#decrypt(byte[])
	 */
	@Override
	public byte[] decrypt(byte[] pData) throws Exception {
		// The key is derived again on every call; nothing is cached between operations.
		PBEKeySpec pkeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey key = SecretKeyFactory.getInstance(keyFactoryAlgorithm).generateSecret(pkeySpec);

		// Undoes the encodeBytes applied by encrypt, so this method expects data in that encoded
		// form rather than raw ciphertext.
		pData = StringUtils.decodeBytes(pData);
		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		// Salt and iteration count match encrypt's because both read the same constants.
		PBEParameterSpec params = new PBEParameterSpec(salt, iterationCount);
		cipher.init(Cipher.DECRYPT_MODE, key, params);
		return cipher.doFinal(pData);
	}

	/*  (non-Javadoc)
	 * @see fr.pcsoft.wdjava.crypt.CipherStrategy#decryptFile(java.io.File, java.io.File)
	 */
	@Override
	public void decryptFile(File pFileInput, File pFileOutput) throws Exception {

		CipherInputStream in = null;
		FileOutputStream out = null;
		// Key setup sits outside the try, so a failure there is thrown before either file is
		// opened.
		PBEKeySpec pkeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey key = SecretKeyFactory.getInstance(keyFactoryAlgorithm).generateSecret(pkeySpec);

		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		PBEParameterSpec params = new PBEParameterSpec(salt, iterationCount);
		cipher.init(Cipher.DECRYPT_MODE, key, params);

		try {
			in = new CipherInputStream(new FileInputStream(pFileInput), cipher);
			out = new FileOutputStream(pFileOutput);

			byte[] buffer = new byte[1024];
			int len = 0;
			// read returns -1 only at end of stream, so the loop copies every decrypted byte, and
			// a zero-length read just writes nothing.
			while((len = in.read(buffer)) >= 0) {
				out.write(buffer, 0, len);
			}
		} catch(IOException e) {
			// Par principe on ne fait rien
			throw e;
		} finally {
			try {
				if(in != null) {
					// Closing the CipherInputStream also closes the file stream it wraps.
					in.close();
				}
				if(out != null) {
					out.close();
				}
			} catch (IOException e) {
				throw e;
			}
		}
	}
	
	/*  (non-Javadoc)
	 * @see fr.pcsoft.wdjava.crypt.CipherStrategy#encrypt(byte[])
	 */
	@Override
	public byte[] encrypt(byte[] pData) throws Exception {
		PBEKeySpec pkeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey key = SecretKeyFactory.getInstance(keyFactoryAlgorithm).generateSecret(pkeySpec);

		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		PBEParameterSpec params = new PBEParameterSpec(salt, iterationCount);
		cipher.init(Cipher.ENCRYPT_MODE, key, params);
		// The raw ciphertext is encoded before it is returned, the counterpart of decodeBytes in
		// decrypt.
		return StringUtils.encodeBytes(cipher.doFinal(pData));
	}
	
	/*  (non-Javadoc)
	 * @see fr.pcsoft.wdjava.crypt.CipherStrategy#encryptFile(java.io.File, java.io.File)
	 */
	@Override
	public void encryptFile(File pFileInput, File pFileOutput) throws Exception {
		CipherOutputStream out = null;
		FileInputStream in = null;
		PBEKeySpec pkeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey key = SecretKeyFactory.getInstance(keyFactoryAlgorithm).generateSecret(pkeySpec);

		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		PBEParameterSpec params = new PBEParameterSpec(salt, iterationCount);
		cipher.init(Cipher.ENCRYPT_MODE, key, params);

		try {
			in = new FileInputStream(pFileInput);
			// Only the output side is wrapped, so plain bytes are read and encrypted as they are
			// written.
			out = new CipherOutputStream(new FileOutputStream(pFileOutput), cipher);

			byte[] buffer = new byte[1024];
			int len = 0;
			while((len = in.read(buffer)) >= 0) {
				out.write(buffer, 0, len);
			}
		} catch(IOException e) {
			// Par principe on ne fait rien
			throw e;
		} finally {
			try {
				if(in != null) {
					in.close();
				}
				if(out != null) {
					// Closing the CipherOutputStream finishes the cipher and writes the last
					// padded block, so the output file is incomplete until this call returns.
					out.close();
				}
			} catch (IOException e) {
				throw e;
			}
		}
	}
}
