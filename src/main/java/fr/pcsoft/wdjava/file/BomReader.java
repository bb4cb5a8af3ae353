/*
 * Wraps a stream so that readBom, called before any other read, takes up to three bytes straight
 * from the underlying stream. It asks EncodingInfo which mark they start with, then pushes back
 * every byte after that mark. Later reads start at the text itself, and getEncoding tells the mark
 * found.
 */
package fr.pcsoft.wdjava.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * A stream that reads the byte order mark (BOM) at the start of a text: it tells the encoding
 * of the text and leaves out the mark; the text follows unchanged.
 */
public class BomReader extends PushbackInputStream
{
	private static final int TAILLE_MAX = 3;

	private EncodingInfo encoding = null;
	private boolean lu = false;

	public BomReader(InputStream in)
	{
		super(in, TAILLE_MAX);
	}

	/** Reads the mark at the start of the stream (once): the encoding it tells, and the mark is skipped. */
	public void readBom() throws IOException
	{
		if (lu)
			return;
		lu = true;
		byte[] debut = new byte[TAILLE_MAX];
		int n = 0;
		while (n < TAILLE_MAX)
		{
			int r = in.read(debut, n, TAILLE_MAX - n);
			if (r < 0)
				break;
			n += r;
		}
		encoding = EncodingInfo.fromBom(debut, n);
		int marque = encoding == null ? 0 : encoding.getBomLength();
		// The pushback buffer holds TAILLE_MAX bytes, enough for all of them. Example: FF FE 41
		// gives UTF16LE with a 2-byte mark, and 41 is pushed back.
		if (n > marque)
			unread(debut, marque, n - marque);
	}

	/** Same as {@link #readBom()}. */
	public void detectEncoding() throws IOException
	{
		readBom();
	}

	/** The encoding the mark told, or null when the text has none. */
	public EncodingInfo getEncoding()
	{
		return encoding;
	}
}
