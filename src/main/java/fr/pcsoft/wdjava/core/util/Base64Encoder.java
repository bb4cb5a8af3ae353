/*
 * Encodes bytes to standard Base64 text bytes. encode streams the input through a 512-byte buffer
 * and turns each complete 3-byte group into four characters, using the four sextet helpers and the
 * static alphabet table. Between reads it carries up to two leftover bytes to the front of the
 * buffer, and at the end it writes them with '=' padding.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Encoder {
	private static final char PAD_CHAR = '=';

	/**
	 * Filled by the static block: indices 0-25 hold 'A'-'Z', 26-51 hold 'a'-'z', 52-61 hold
	 * '0'-'9', 62 holds '+' and 63 holds '/'.
	 */
	private static byte[] ENCODE_TABLE = new byte[64];
	
	private static final int firstSextet(byte[] buf, int i) {
		return (buf[i] & 252) >> 2;
	}

	public static byte[] encode(byte[] data) throws IOException {
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte buf[] = new byte[512];

			int size = 0;
			while (true) {
				int remain = 512 - size;
				int read = in.read(buf, size, remain);
				if (read <= 0)
					break;
				if (size + read < 3) {
					size += read;
					continue;
				}
				size += read;
				int i;
				// Example: bytes 77, 97, 110 give sextets 19, 22, 5, 46, which are written as
				// "TWFu".
				for (i = 0; i + 3 <= size; i += 3) {
					int ch1 = firstSextet(buf, i);
					int ch2 = secondSextet(buf, i);
					int ch3 = thirdSextet(buf, i);
					int ch4 = fourthSextet(buf, i);
					out.write(ENCODE_TABLE[ch1]);
					out.write(ENCODE_TABLE[ch2]);
					out.write(ENCODE_TABLE[ch3]);
					out.write(ENCODE_TABLE[ch4]);
				}

				// Moves the 0 to 2 unencoded bytes to the front and zeroes the rest, so the
				// padding cases below read zeros in place of the missing bytes.
				for (int j = 0; j < 3; j++)
					buf[j] = j < size - i ? buf[i + j] : 0;

				size -= i;
			}
			// Empty input leaves size at 0, writes nothing here and yields an empty array.
			switch (size) {
			case 2:
				out.write(ENCODE_TABLE[firstSextet(buf, 0)]);
				out.write(ENCODE_TABLE[secondSextet(buf, 0)]);
				out.write(ENCODE_TABLE[thirdSextet(buf, 0)]);
				out.write(PAD_CHAR);
				break;

			case 1:
				out.write(ENCODE_TABLE[firstSextet(buf, 0)]);
				out.write(ENCODE_TABLE[secondSextet(buf, 0)]);
				out.write(PAD_CHAR);
				out.write(PAD_CHAR);
				break;
			}
			return out.toByteArray();
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (IOException ioe) {
					throw ioe;
				}
			if (out != null)
				try {
					out.close();
				} catch (IOException ioe) {
					throw ioe;
				}
		}
	}

	private static final int fourthSextet(byte[] buf, int i) {
		return buf[i + 2] & 63;
	}

	private static final int secondSextet(byte[] buf, int i) {
		return (buf[i] & 3) << 4 | (buf[i + 1] & 240) >>> 4;
	}

	private static final int thirdSextet(byte[] buf, int i) {
		return (buf[i + 1] & 15) << 2 | (buf[i + 2] & 192) >>> 6;
	}

	static {
		int k = 0;
		for (char ch = 'A'; ch <= 'Z'; ch++)
			ENCODE_TABLE[k++] = (byte) ch;

		for (char ch = 'a'; ch <= 'z'; ch++)
			ENCODE_TABLE[k++] = (byte) ch;

		for (char ch = '0'; ch <= '9'; ch++)
			ENCODE_TABLE[k++] = (byte) ch;

		ENCODE_TABLE[k++] = 43;
		ENCODE_TABLE[k++] = 47;
	}
}
