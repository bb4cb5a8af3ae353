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

	/** Number of bytes of the signature. */
	public int getLength()
	{
		return signature.length;
	}

	/** True when the data start with the signature. */
	public boolean matches(byte[] data)
	{
		if (data == null || data.length < signature.length)
			return false;
		for (int i = 0; i < signature.length; i++)
		{
			if (data[i] != signature[i])
				return false;
		}
		return true;
	}
}
