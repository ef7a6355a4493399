/*
 * A null array gives "", and every other byte gives two digits, high nibble first.
 */
package com.evrovel.device.tool;

/**
 * Bytes as lower-case hex text.
 */
public class Hex {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encodeHexStr(byte[] data) {
        if (data == null) return "";
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking after the shift keeps sign extension out of the index; for example, byte -1
            // gives index 15 for both digits, so "ff".
            out[2 * i] = DIGITS[(data[i] >> 4) & 0xF];
            out[2 * i + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(out);
    }
}
