/*
 * Packs and unpacks bytes in a long, and moves orientation values between two codings.
 * combineOrientation keeps a mirror code in the low 16 bits and a rotation index from 0 to 8 in
 * bits 0x10000 to 0x80000. extractOrientation recovers that index, and toExifCode maps the low
 * bits back to a mirror code.
 */
package fr.pcsoft.wdjava.ui.image;

public class OrientationCodec {

    public static final int SHIFT_BYTE0 = 0;
    public static final int SHIFT_BYTE1 = 8;
    public static final int SHIFT_BYTE2 = 16;
    public static final int SHIFT_BYTE3 = 24;
    public static final int SHIFT_BYTE4 = 32;
    public static final int SHIFT_BYTE5 = 40;

    public static long insertByte(long number, int shift, byte b) {
        // Clears the target byte and writes b there; masking with 0xff stops a negative byte from
        // sign-extending over higher bits. Example: insertByte(0x1122334455L, 8, (byte) 0xAB)
        // gives 0x112233AB55.
        long mask = (long) 0xff << shift;
        return number & ~mask | ((long) (b & 0xff) << shift);
    }

    public static byte extractByte(long number, int shift) {
        // Example: extractByte(0x112233AB55L, 8) is (byte) 0xAB, that is -85.
        return (byte) ((number >> shift) & 0xff);
    }

    public static int extractOrientation(int orientation) {
        int result = 1;
        int base;
        // Bits 0x10000 and 0x20000 pick a base of 1 or 2 (0x10000 wins if both are set), and bits
        // 0x40000 and 0x80000 pick a column (0x40000 wins). The results are 1, 2, 0 for base 0,
        // then 4, 5, 3 for base 1, and 7, 8, 6 for base 2. Example: 0x50002 has bits 0x10000 and
        // 0x40000, giving 4.
        if ((orientation & 0xf0000 & 0x10000) == 0x10000) {
            base = 1;
        } else if ((orientation & 0xf0000 & 0x20000) == 0x20000) {
            base = 2;
        } else {
            base = 0;
        }
        if ((orientation & 0xf0000 & 0x40000) == 0x40000) {
            switch (base) {
                case 0:
                    break;
                case 2:
                    result = 7;
                    break;
                default:
                    result = 4;
                    break;
            }
        } else if ((orientation & 0xf0000 & 0x80000) == 0x80000) {
            switch (base) {
                case 0:
                    result = 2;
                    break;
                case 2:
                    result = 8;
                    break;
                default:
                    result = 5;
                    break;
            }
        } else {
            switch (base) {
                case 0:
                    result = 0;
                    break;
                case 2:
                    result = 6;
                    break;
                default:
                    result = 3;
                    break;
            }
        }
        return result;
    }

    public static int combineOrientation(int mirrorOrientation, int rotationOrientation) {
        int orientation;
        // Codes 5, 7, 8, 9 and 10 pass through, 67, 69, 72 and 77 map to 2, 3, 6 and 4, and
        // anything else becomes 1.
        switch (mirrorOrientation) {
            case 5:
                orientation = 5;
                break;
            case 7:
                orientation = 7;
                break;
            case 8:
                orientation = 8;
                break;
            case 9:
                orientation = 9;
                break;
            case 10:
                orientation = 10;
                break;
            case 67:
                orientation = 2;
                break;
            case 69:
                orientation = 3;
                break;
            case 72:
                orientation = 6;
                break;
            case 77:
                orientation = 4;
                break;
            default:
                orientation = 1;
                break;
        }

        // Sets the bits extractOrientation reads, so extractOrientation(combineOrientation(m, r))
        // returns r for r from 0 to 8; for example, combineOrientation(67, 4) is 0x50002.
        switch (rotationOrientation) {
            case 1:
                orientation |= 0x40000;
                break;
            case 2:
                orientation |= 0x80000;
                break;
            case 3:
                orientation |= 0x10000;
                break;
            case 4:
                orientation |= 0x10000 | 0x40000;
                break;
            case 5:
                orientation |= 0x10000 | 0x80000;
                break;
            case 6:
                orientation |= 0x20000;
                break;
            case 7:
                orientation |= 0x20000 | 0x40000;
                break;
            case 8:
                orientation |= 0x20000 | 0x80000;
                break;
            default:
                break;
        }
        return orientation;
    }

    public static final long getBuildTimestamp() {
        return 1100820250625l;
    }

    public static int toExifCode(int imageOrientation) {
        int exifOrientation = 9;
        // Only the low 16 bits count, and each test is a bit-subset test, so order matters: 10 is
        // checked first, then both bits of 9, then 8 down to 2. Traced: 2 gives 67, 3 gives 69, 4
        // gives 77 and 6 gives 72; 5, 7, 8 and 9 keep their value; 1 or 0 give 78. For example,
        // toExifCode(0x50002) is 67.
        if ((imageOrientation & 0xFFFF & 0xA) == 10) {
            exifOrientation = 10;
        } else if ((imageOrientation & 0xFFFF & 9) != 9) {
            exifOrientation = (imageOrientation & 0xFFFF & 8) == 8 ? 8
                    : (imageOrientation & 0xFFFF & 7) == 7 ? 7
                    : (imageOrientation & 0xFFFF & 6) == 6 ? 72
                    : (imageOrientation & 0xFFFF & 5) == 5 ? 5
                    : (imageOrientation & 0xFFFF & 4) == 4 ? 77
                    : (imageOrientation & 0xFFFF & 3) == 3 ? 69
                    : (imageOrientation & 0xFFFF & 2) == 2 ? 67 : 78;
        }
        return exifOrientation;
    }

    public static String normalize(String imageOrientation) {
        return imageOrientation;
    }
}
