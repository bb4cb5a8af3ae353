/*
 * Defines four fixed ByteSignature instances, each carrying a label (returned by toString) and a
 * description. It records the longest byte array among them in maxLength.
 */
package fr.pcsoft.wdjava.ui.widget;

final class TextKey extends fr.pcsoft.wdjava.file.ByteSignature {
    private String label;
    private String description;
    /**
     * Must stay declared above the constants: static initializers run in order, so an "= 0" placed
     * after them would reset the value the constructors computed.
     */
    private static int maxLength = 0;
    public static final TextKey PRIMARY = new TextKey(new byte[]{},
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))
    );
    public static final TextKey SECONDARY = new TextKey(new byte[]{},
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))
    );
    public static final TextKey TERTIARY = new TextKey(new byte[]{},
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))
    );
    public static final TextKey QUATERNARY = new TextKey(new byte[]{},
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))
    );

    private TextKey(byte[] b, String label, String description) {
        super(b);
        // Each construction raises maxLength to at least this signature's byte length; since the
        // constructor is private, only the four constants feed it.
        maxLength = Math.max(maxLength, b.length);
        this.label = label;
        this.description = description;
    }

    public final static int getMaxLength() {
        return maxLength;
    }

    // Decodes the obfuscated string constants.
    private static String decodeString(char[] seq) {
        // Each character is XORed in place with one of five keys, chosen by its index modulo 5;
        // prepareChars pre-XORs a lone character with the index-4 key.
        for (int i = 0, l = seq.length; l > i; i++) {
            char c = seq[i];
            switch (i % 5) {
                case 0:
                    c ^= 0x02;
                    break;
                case 1:
                    c ^= 0x0A;
                    break;
                case 2:
                    c ^= 0x6F;
                    break;
                case 3:
                    c ^= 0x16;
                    break;
                default:
                    c ^= 0x71;
                    break;
            }
            seq[i] = c;
        }
        return new String(seq).intern();
    }

    private static char[] prepareChars(String s) {
        char[] seq = s.toCharArray();
        if (seq.length == 1) {
            seq[0] ^= 0x71;
        }
        return seq;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return label;
    }
}
