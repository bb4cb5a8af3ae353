/*
 * Shared contract for the ciphers FileCrypto picks by mode: byte-array and file-to-file encryption
 * and decryption.
 */
package fr.pcsoft.wdjava.crypt;

import java.io.File;

abstract class CipherStrategy {
	public abstract byte[] encrypt(final byte[] data) throws Exception;
	public abstract byte[] decrypt(final byte[] data) throws Exception;
	public abstract void encryptFile(final File source, final File dest) throws Exception;
	public abstract void decryptFile(final File source, final File dest) throws Exception;
}
