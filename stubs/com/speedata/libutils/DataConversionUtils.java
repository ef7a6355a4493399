/* Stand-in for the Speedata byte helpers (com.speedata.libutils.DataConversionUtils). */
package com.speedata.libutils;

public class DataConversionUtils {
    public static String byteArrayToString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    public static String byteArrayToAscii(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) if (b > 0) sb.append((char) b);
        return sb.toString();
    }
}
