/*
 * Holds a private copy of a signature's bytes, empty when given null, so later changes by the
 * caller don't reach it.
 */
package fr.pcsoft.wdjava.file;

/**
 * A signature of bytes that starts a content of a given kind (a file or text format), which
 * tells that kind from the first bytes of the content.
 */
public abstract class ByteSignature
{
	private final byte[] signature;

	protected ByteSignature(byte[] signature)
	{
		this.signature = signature == null ? new byte[0] : signature.clone();
	}
}
