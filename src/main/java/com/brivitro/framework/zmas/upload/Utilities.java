/*
 * Builds the upload request signature: the SHA-1 hash of three strings sorted and joined, written
 * as uppercase hex.
 */
package com.brivitro.framework.zmas.upload;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class Utilities {

    private Utilities() {
    }

    private static String byteToHexStr(byte mByte) {
        char[] Digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] tempArr = new char[2];
        // Unsigned shift and mask give each nibble in 0..15 even for negative bytes: byte -1 gives
        // 15 and 15, so F and F.
        tempArr[0] = Digit[(mByte >>> 4) & 0X0F];
        tempArr[1] = Digit[mByte & 0X0F];
        return new String(tempArr);
    }

    private static String byteToStr(byte[] byteArray) {
        StringBuilder strDigest = new StringBuilder();
        for (byte aByteArray : byteArray) {
            strDigest.append(byteToHexStr(aByteArray));
        }
        return strDigest.toString();
    }

    /**
     * Sorting makes the result independent of argument order: nonce b, timeStamp 1, uploadToken a
     * hash the string 1ab. Output is always 40 hex characters. A null argument makes Arrays.sort
     * throw NullPointerException; getBytes uses the platform default charset.
     */
    public static String makeSignature(String nonce, String timeStamp, String uploadToken) throws NoSuchAlgorithmException {
        String[] arr = new String[]{nonce, timeStamp, uploadToken};
        Arrays.sort(arr);
        StringBuilder content = new StringBuilder();
        for (String anArr : arr) {
            content.append(anArr);
        }
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] digest = md.digest(content.toString().getBytes());
        return byteToStr(digest);
    }
}
