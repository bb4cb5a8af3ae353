/*
 * Maps each known mark to its charset name, and finds the mark that starts a run of bytes.
 */
package fr.pcsoft.wdjava.file;

/**
 * The encodings that a byte order mark (BOM) at the start of a text tells: the length of that mark
 * and the name of the charset.
 */
public enum EncodingInfo
{
	UTF8(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, "UTF-8"),
	UTF16LE(new byte[] {(byte) 0xFF, (byte) 0xFE}, "UTF-16LE"),
	UTF16BE(new byte[] {(byte) 0xFE, (byte) 0xFF}, "UTF-16BE");

	private final byte[] bom;
	private final String charsetName;

	EncodingInfo(byte[] bom, String charsetName)
	{
		this.bom = bom;
		this.charsetName = charsetName;
	}

	/** Number of bytes of the mark. */
	public int getBomLength()
	{
		return bom.length;
	}

	public String getCharsetName()
	{
		return charsetName;
	}

	/** The encoding whose mark starts the first n bytes, or null when they start with none. */
	public static EncodingInfo fromBom(byte[] data, int n)
	{
		// Marks are tried in declaration order, and the first whose bytes all match wins; a mark
		// longer than n is skipped. Example: EF BB with n = 2 is too short for UTF8 and gives
		// null.
		for (EncodingInfo e : values())
		{
			if (n < e.bom.length)
				continue;
			boolean egal = true;
			for (int i = 0; i < e.bom.length && egal; i++)
				egal = data[i] == e.bom[i];
			if (egal)
				return e;
		}
		return null;
	}
}
