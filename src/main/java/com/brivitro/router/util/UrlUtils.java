/*
 * Uses form-style decoding, so a plus sign becomes a space and %XX escapes are resolved; for
 * example, a%20b+c gives "a b c".
 */
package com.brivitro.router.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtils {

    /**
     * Decodes a URL-encoded (UTF-8) string; null stays null, a malformed one is returned as given.
     */
    public static String urlDecoder(String url) {
        if (url == null) return null;
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
