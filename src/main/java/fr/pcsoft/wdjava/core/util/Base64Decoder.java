/*
 * Decodes Base64 text, given as bytes, into the raw bytes it stands for. decode reads the input in
 * 512-byte chunks and maps each byte to a 6-bit value through decodeSymbol. It gathers four such
 * values into a group, and the three decodeXxxByte helpers turn each group into up to three output
 * bytes. Bytes outside the alphabet are skipped and a padding symbol ends decoding early. A
 * partial group left over at the end raises an IOException whose message is built once, when the
 * class loads.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Decoder {
    private static final char PAD_CHAR = '=';
    private static final String errorMessage = decodeString(prepareKey(""));

    // decodes an obfuscated string constant
    private static String decodeString(final char[] chars) {
        final int length = chars.length;
        int i = 0;
        while (length > i) {
            final char c = chars[i];
            int key;
            // The key repeats every five characters: positions 0 to 3 each have their own value
            // and position 4 falls to the default.
            switch (i % 5) {
                default: {
                    key = 24;
                    break;
                }
                case 0: {
                    key = 12;
                    break;
                }
                case 1: {
                    key = 61;
                    break;
                }
                case 2: {
                    key = 74;
                    break;
                }
                case 3: {
                    key = 102;
                    break;
                }
            }
            chars[i] = (char)(key ^ c);
            ++i;
        }
        return new String(chars).intern();
    }

    private static char[] prepareKey(final String s) {
        final char[] charArray = s.toCharArray();
        // Only a one-character input gets this extra XOR before decodeString applies its position
        // key; longer inputs pass through unchanged.
        if (charArray.length == 1) {
            charArray[0] ^= '\u0018';
        }
        return charArray;
    }

    // returns the 6-bit value of a Base64 character, 65 for the padding character, -1 for any other character
    static final int decodeSymbol(final int symbol) {
        int value = 65;
        // Ranges follow ASCII: 'A'-'Z' give 0-25, 'a'-'z' give 26-51 and '0'-'9' give 52-61, so
        // 'T' (84) gives 19 and 'u' (117) gives 46.
        if (symbol >= 65 && symbol <= 90) {
            value = symbol - 65;
        } else if (symbol >= 97 && symbol <= 122) {
            value = symbol - 97 + 26;
        } else if (symbol >= 48 && symbol <= 57) {
            value = symbol - 48 + 52;
        } else {
            switch (symbol) {
                case 43: {
                    value = 62;
                    break;
                }
                case 47: {
                    value = 63;
                    break;
                }
                // 65 lies outside the 0-63 range, so it can mark padding without clashing with a
                // real symbol value.
                case PAD_CHAR: {
                    break;
                }
                default: {
                    value = -1;
                    break;
                }
            }
        }
        return value;
    }
    
    private static final int decodeFirstByte(final byte[] array, final int n) {
        // The top six bits come from the first value and the low two bits from the second; for
        // "TWFu" (19, 22, 5, 46) this gives 19<<2 | 1 = 77.
        return ((array[n] & 0x3F) << 2 | (array[n + 1] & 0x30) >>> 4);
    }
    
    private static final int decodeSecondByte(final byte[] array, final int n) {
        // Low four bits of the second value and top four of the third: (6<<4) | 1 = 97 in the same
        // example.
        return ((array[n + 1] & 0xF) << 4 | (array[n + 2] & 0x3C) >>> 2);
    }
    
    private static final int decodeThirdByte(final byte[] array, final int n) {
        // Low two bits of the third value and all six of the fourth: (1<<6) | 46 = 110, so "TWFu"
        // decodes to the bytes 77, 97, 110.
        return ((array[n + 2] & 0x3) << 6 | (array[n + 3] & 0x3F));
    }

    public static byte[] decode(final byte[] array) throws IOException {
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            final byte[] buffer = new byte[512];
            final byte[] group = new byte[4];
            // count carries over between chunk reads, so a group split at the 512-byte boundary is
            // completed from the next chunk.
            int count = 0;
            int read;
            while ((read = byteArrayInputStream.read(buffer)) > 0) {
                int j = 0;
                while (j < read) {
                    // gather four symbols, skipping characters outside the alphabet
                    while (count < 4 && j < read) {
                        // buffer holds signed bytes, so values above 127 arrive negative and, like
                        // any unknown character, decode to -1 and are dropped.
                        final int symbol = decodeSymbol(buffer[j++]);
                        if (symbol >= 0) {
                            group[count++] = (byte) symbol;
                        }
                    }
                    if (count < 4) {
                        break;
                    }
                    // a padding character ends the data
                    if (group[2] == 65) {
                        byteArrayOutputStream.write(decodeFirstByte(group, 0));
                        return byteArrayOutputStream.toByteArray();
                    }
                    if (group[3] == 65) {
                        byteArrayOutputStream.write(decodeFirstByte(group, 0));
                        byteArrayOutputStream.write(decodeSecondByte(group, 0));
                        return byteArrayOutputStream.toByteArray();
                    }
                    byteArrayOutputStream.write(decodeFirstByte(group, 0));
                    byteArrayOutputStream.write(decodeSecondByte(group, 0));
                    byteArrayOutputStream.write(decodeThirdByte(group, 0));
                    count = 0;
                }
            }
            // Input that ends mid-group, such as three symbols with no padding, fails instead of
            // returning partial data.
            if (count != 0) {
                throw new IOException(Base64Decoder.errorMessage);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        }
        finally {
            if (byteArrayInputStream != null) {
                byteArrayInputStream.close();
            }
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }
    }
}
