/*
 * The digest covers exactly the UTF-8 bytes of the text, so any change in spacing or key order
 * changes the 32-character result. Null input and any digest failure give the empty string.
 */
package com.evrovel.device.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Signature of a request to the device server: the hex MD5 of its JSON text ("" when it cannot be
 * made).
 */
public class SignExtension {

    public static String validate(String json) {
        if (json == null) return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return Hex.encodeHexStr(md.digest(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }
}
