/*
 * Hashes the value's UTF-8 bytes with MD5 and hex-encodes the 16-byte digest.
 */
package com.brivitro.framework.zmas.zpackage.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 工具
 */
public class MD5Util {

    /**
     * @return 字符串的32位小写 MD5
     */
    public static String getMD5String(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null value is hashed as the empty string, so null and "" give the same result.
            byte[] bytes = digest.digest((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask makes the byte unsigned and %02x pads it to two digits: byte -1 gives
                // "ff", byte 10 gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure returns an empty string instead of throwing.
            return "";
        }
    }
}
