/*
 * Cipher for MODE_NONE: the byte methods only apply ByteEncoder encoding and decoding, with no
 * key. The file methods leave dest untouched because FileCrypto copies files itself.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.util.ByteEncoder;

import java.io.File;

class PassThroughCipher extends CipherStrategy {
	@Override
	public byte[] encrypt(final byte[] data) throws Exception {
		return ByteEncoder.encode(data);
	}
	@Override
	public byte[] decrypt(final byte[] data) throws Exception {
		return ByteEncoder.decode(data);
	}
	@Override
	public void encryptFile(File source, File dest) throws Exception {
		// pas de cryptage
	}
	@Override
	public void decryptFile(File source, File dest) throws Exception {
		// pas de décryptage
	}
}
