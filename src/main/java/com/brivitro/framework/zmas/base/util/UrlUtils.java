/*
 * UTF-8 form encoding and decoding that maps null to an empty string and returns the input
 * unchanged if the codec throws.
 */
package com.brivitro.framework.zmas.base.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL 编解码
 */
public class UrlUtils {

    public static String urlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Form encoding turns a space into +, not %20, e.g. "a b" gives a+b.
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public static String urlDecoder(String value) {
        if (value == null) {
            return "";
        }
        try {
            // A malformed escape such as a lone % throws IllegalArgumentException, and the
            // original text is returned.
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
