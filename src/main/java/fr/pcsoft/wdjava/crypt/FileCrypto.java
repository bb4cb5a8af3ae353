/*
 * Checks the key and mode, picks a CipherStrategy, and applies it to byte arrays or files, turning
 * failures into CipherException or FileException with messages from ResourceMessages. MODE_NONE
 * uses PassThroughCipher for bytes and a FileCopier copy for files. MODE_ALTERNATE uses PbeCipher
 * and MODE_AES uses AesCipher. The default-key methods skip checkArgs and use PbeCipher with
 * defaultKey; they log errors and return an empty array instead of throwing. All four byte-array
 * methods return empty input unchanged.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.file.FileCopier;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.IOException;

public class FileCrypto {
	public static final int MODE_NONE=0;
	public static final int MODE_AES=1;
	/**
	 * checkArgs accepts only the range MODE_NONE to MODE_ALTERNATE.
	 */
	public static final int MODE_ALTERNATE=2;
	
	/**
	 * The fixed key given to PbeCipher by encryptWithDefaultKey and decryptWithDefaultKey.
	 */
	private static final String defaultKey = decodeString(toChars(""));
	/**
	 * Entries 0 and 1 are log tags for DebugLog; entries 2 to 9 are message identifiers passed to
	 * ResourceMessages.
	 */
	private static final String[] labels = {
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars(""))
	};
	
	/**
	 * Same in-place XOR-by-index-mod-5 scheme as the other crypt classes, with its own five chars.
	 */
	private static String decodeString(final char[] t) {
		final int cnt = t.length;
		for (int i = 0; i < cnt; i++) {
			switch (i%5) {
				case  0 : t[i] ^= 'N';
				          break;
				case  1 : t[i] ^= '\u001c';
				          break;
				case  2 : t[i] ^= 'J';
				          break;
				case  3 : t[i] ^= '+';
				          break;
				default : t[i] ^= 'z';
				          break;
			}
		}
		return (new String(t)).intern();
	}
	
	private static char[] toChars(String str) {
		final char[] t = str.toCharArray();
		if(t.length == 1) {
			t[0] ^= 'z';
		}
		return t;
	}
	
	/**
	 * The default branch covers MODE_AES. This returns null for an empty key outside MODE_NONE,
	 * but the public methods call checkArgs first, which already throws in that case.
	 */
	private static CipherStrategy createCipher(final int mode, final String key) {
		CipherStrategy c = null;
		switch(mode) {
			case FileCrypto.MODE_NONE:
				c = new PassThroughCipher();
				break;
			case FileCrypto.MODE_ALTERNATE:
				if(!key.equals("")) {
					c = new PbeCipher(key);
				}
				break;
			default:
				if(!key.equals("")) {
					c = new AesCipher(key);
				}
				break;
		}
		return c;
	}
	
	private static void checkArgs(final String key, final int mode) throws CipherException {
		// The empty-key check comes first, so an empty key with an out-of-range mode reports the
		// key message, not the mode message.
		if(key.equals("") && mode != MODE_NONE) {
			throw new CipherException(ResourceMessages.getFormattedText(labels[8]));
		}
		if(mode < MODE_NONE || mode > MODE_ALTERNATE) {
			throw new CipherException(ResourceMessages.getFormattedText(labels[9]));
		}
	}
	
	public static byte[] encrypt(final byte[] data, final String key, final int mode) throws CipherException {
		checkArgs(key, mode);
		
		byte[] ret;
		// Returns the same array instance without building a cipher.
		if(data.length == 0) {
			ret = data;
		}
		else {
			final CipherStrategy cipher = createCipher(mode, key);
			if(cipher == null) {
				ret = new byte[0];
			}
			else {
				try {
					ret = cipher.encrypt(data);
				} catch (Exception e) {
					// Only the message is kept; the original exception is not attached.
					throw new CipherException(e.getMessage());
				}
			}
		}
		return ret;
	}
	
	public static void encryptFile(final String inputFile, final String destFile, final String key, final int mode) throws CipherException, FileException {
		checkArgs(key, mode);

		final File input = FileUtils.toFile(inputFile);
		if(!input.exists()) {
			throw new FileException(
					ResourceMessages.getLabelWithArg(labels[4], inputFile),
					ResourceMessages.getFormattedText(labels[3]));
		}
		
		// PassThroughCipher's file methods do nothing, so this mode copies the file directly.
		if(mode == MODE_NONE) {
			FileCopier.copy(inputFile, destFile, 0, true, false);
		}
		else {
			final File                     dest = FileUtils.toFile(destFile);
			
			try {
				final CipherStrategy cipher = createCipher(mode, key);
				if(cipher != null) {
					cipher.encryptFile(input, dest);
				}
			}
			catch (Exception e) {
				// An IOException adds a second message from labels[5]; any other failure passes an
				// empty detail string.
				throw new CipherException(
						ResourceMessages.getFormattedText(labels[6]),
						(e instanceof IOException)?ResourceMessages.getFormattedText(labels[5]):"");
			}
		}
	}
	
	public static byte[] encryptWithDefaultKey(final byte[] data) {
		byte[] ret;
		if(data.length == 0) {
			ret = data;
		}
		else {
			// Decrypting needs this same defaultKey, which decryptWithDefaultKey uses.
			PbeCipher cipher = new PbeCipher(defaultKey);
			try {
				ret = cipher.encrypt(data);
			} catch (Exception e) {
				DebugLog.logException(labels[1], e);
				// An empty result means either empty input or a failure; only the debug log tells
				// them apart.
				ret = new byte[0];
			}
		}
		return ret;
	}
	
	public static byte[] decrypt(final byte[] data, final String key, final int mode) throws CipherException {
		checkArgs(key, mode);
		
		byte[] ret;
		if(data.length == 0) {
			ret = data;
		}
		else {
			final CipherStrategy cipher = createCipher(mode, key);
			if(cipher == null) {
				ret = new byte[0];
			}
			else {
				try {
					ret = cipher.decrypt(data);
				} catch (Exception e) {
					// Unlike encrypt, this discards the underlying message and reports the generic
					// labels[7] text.
					throw new CipherException(ResourceMessages.getFormattedText(labels[7]));
				}
			}
		}
		return ret;
	}
	
	public static byte[] decryptWithDefaultKey(final byte[] data) {
		byte[] ret;
		if(data.length == 0) {
			ret = data;
		}
		else {
			PbeCipher cipher = new PbeCipher(defaultKey);
			try {
				ret = cipher.decrypt(data);
			} catch (Exception e) {
				DebugLog.logException(labels[0], e);
				ret = new byte[0];
			}
		}
		return ret;
	}
	
	public static void decryptFile(final String inputFile, final String destFile, final String key, final int mode) throws CipherException, FileException {
		checkArgs(key, mode);

		final File input = FileUtils.toFile(inputFile);
		if(!input.exists()) {
			throw new FileException(
					ResourceMessages.getLabelWithArg(labels[4], inputFile),
					ResourceMessages.getFormattedText(labels[3]));
		}
		
		// Like encryptFile, this copies the file and never calls PassThroughCipher's empty file
		// methods.
		if(mode == MODE_NONE) {
			FileCopier.copy(inputFile, destFile, 0, true, false);
		}
		else {
			final File                     dest = FileUtils.toFile(destFile);
			
			try {
				final CipherStrategy cipher = createCipher(mode, key);
				if(cipher != null) {
					cipher.decryptFile(input, dest);
				}
			}
			catch (Exception e) {
				throw new CipherException(
						ResourceMessages.getFormattedText(labels[2]),
						(e instanceof IOException)?ResourceMessages.getFormattedText(labels[5]):"");
			}
		}
	}
}
