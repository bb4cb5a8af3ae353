/*
 * Hashes a byte array with a MessageDigest looked up by name in the constructor; transform resets
 * it first and reuses that one instance across calls.
 */
package fr.pcsoft.wdjava.crypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class DigestAlgorithm extends CryptoAlgorithm {

	/**
	 * Service de hashage
	 */
	private MessageDigest messageDigest = null;

	public DigestAlgorithm(String pAlgorithm) throws NoSuchAlgorithmException {
		super(pAlgorithm);
		messageDigest = MessageDigest.getInstance(pAlgorithm);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.crypt.CryptoAlgorithm#transform(byte[])
	 */
	@Override
	public byte[] transform(byte[] pBuffer) {
		messageDigest.reset();
		return messageDigest.digest(pBuffer);
	}
}
