/*
 * Each byte becomes two lower-case digits, high nibble first, so the output is exactly twice the
 * input length.
 */
package z2;

/** Lower-case hex text of bytes (DecoderConfigDescriptor's dump of its extra bytes). */
public final class Hex {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Hex() {
    }

    public static String encodeHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask removes sign extension. Byte 0xA5 (-91) shifted right still masks to 0xa,
            // giving 'a', then the low nibble gives '5'.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[data[i] & 0xf];
        }
        return new String(out);
    }
}
