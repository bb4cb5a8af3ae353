/*
 * Converts bytes to Base64 text bytes and back by delegating to Base64Encoder and Base64Decoder;
 * the private constructor leaves only the static methods.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.IOException;

/**
 * Encodes bytes as Base64 text bytes and back (the form the ciphers give their results in).
 */
public final class ByteEncoder
{
	private ByteEncoder()
	{
	}

	public static byte[] encode(byte[] data) throws IOException
	{
		return Base64Encoder.encode(data);
	}

	public static byte[] decode(byte[] data) throws IOException
	{
		return Base64Decoder.decode(data);
	}
}
