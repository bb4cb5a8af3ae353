/*
 * Encrypts and decrypts byte arrays and files with a javax.crypto Cipher, keyed by at most the
 * first 16 characters of the constructor string. Each operation builds a new SecretKeySpec from
 * NumberParser.toBytes(key) and a new Cipher for the shared static algorithm name, so calls share
 * no mutable state. Byte-array ciphertext goes through ByteEncoder.encode, and decrypt undoes that
 * encoding before deciphering. The file methods stream raw cipher bytes with no such encoding.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.util.ByteEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

class AesCipher extends CipherStrategy {
	private final String key;
	/**
	 * Decoded once at class load and interned; it is used both as the key spec's algorithm and as
	 * the Cipher transformation.
	 */
	private static final String algorithm = decodeString(toChars(""));
	AesCipher(final String key) {
		// la clé est limitée à 16 caractères
		this.key=key.length()>16?key.substring(0,16):key;
	}
	private static String decodeString(final char[] t) {
		final int cnt = t.length;
		for (int i = 0; i < cnt; i++) {
			switch (i%5) {
				case  0 : t[i] ^= 'Z';
				          break;
				case  1 : t[i] ^= '~';
				          break;
				case  2 : t[i] ^= '\u0018';
				          break;
				case  3 : t[i] ^= ';';
				          break;
				default : t[i] ^= 'M';
				          break;
			}
		}
		return (new String(t)).intern();
	}
	
	private static char[] toChars(String str) {
		final char[] t = str.toCharArray();
		// For a one-char input, the char is XORed with 'M' here and again with 'Z' at index 0 of
		// decodeString.
		if(t.length == 1) {
			t[0] ^= 'M';
		}
		return t;
	}
	@Override
	public byte[] encrypt(final byte[] data) throws Exception {
		final SecretKeySpec   aesKey = new SecretKeySpec(NumberParser.toBytes(key), algorithm);
		final Cipher       cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.ENCRYPT_MODE, aesKey);
		// Encoded so that decrypt's ByteEncoder.decode gives back the exact ciphertext.
		return ByteEncoder.encode(cipher.doFinal(data));
	}
	@Override
	public byte[] decrypt(final byte[] data) throws Exception {
		final SecretKeySpec   aesKey = new SecretKeySpec(NumberParser.toBytes(key), algorithm);
		// Reverses the encoding that encrypt applied, so data must be encrypt's output and not raw
		// ciphertext.
		final byte[]          encrypted = ByteEncoder.decode(data);
		final Cipher       cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.DECRYPT_MODE, aesKey);
		return cipher.doFinal(encrypted);
	}
	@Override
	public void encryptFile(final File source, final File dest) throws Exception {
		InputStream in = null;
		OutputStream out = null;
		
		final SecretKeySpec   aesKey = new SecretKeySpec(NumberParser.toBytes(key), algorithm);
		final Cipher          cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.ENCRYPT_MODE, aesKey);
		
		try {
			in = new FileInputStream(source);
			// Closing this CipherOutputStream in the finally block is what finishes the cipher and
			// writes the last block to dest.
			out = new CipherOutputStream(new FileOutputStream(dest), cipher);
			final byte[]              buffer = new byte[1024];
			
			int                       count;
			// read returns -1 only at end of stream, so the loop stops there; a count of 0 just
			// writes nothing.
			while((count = in.read(buffer)) >= 0) {
				out.write(buffer, 0, count);
			}
		}
		finally {
			if(in != null) {
				in.close();
			}
			if(out != null) {
				out.close();
			}
		}
	}
	@Override
	public void decryptFile(File source, File dest) throws Exception {
		InputStream in = null;
		OutputStream out = null;
		
		final SecretKeySpec   aesKey = new SecretKeySpec(NumberParser.toBytes(key), algorithm);
		final Cipher          cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.DECRYPT_MODE, aesKey);
		
		try {
			in = new CipherInputStream(new FileInputStream(source), cipher);
			out = new FileOutputStream(dest);
			final byte[]              buffer = new byte[1024];
			
			int                       count;
			while((count = in.read(buffer)) >= 0) {
				out.write(buffer, 0, count);
			}
		}
		finally {
			if(in != null) {
				in.close();
			}
			if(out != null) {
				out.close();
			}
		}
	}
}
