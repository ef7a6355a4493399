/*
 * Reads and edits query parameters of URL strings, mostly through android.net.Uri parsing.
 * updateQueryParameter instead rewrites the raw string with a regex, which keeps the rest of the
 * URL text exactly as written.
 */
package com.brivitro.router.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UriUtils {

    /**
     * 判断url中是否包含指定param
     */
    public static boolean containsQueryParameter(String url, String param) {
        boolean containsQueryParameter = false;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(param)) {
            Set<String> queryParameterNames = Uri.parse(url).getQueryParameterNames();
            containsQueryParameter = queryParameterNames != null && queryParameterNames.contains(param);
        }
        return containsQueryParameter;
    }

    /**
     * url中追加param
     */
    public static String appendQueryParameter(String url, String key, String value) {
        Uri uri = Uri.parse(url);

        Uri.Builder builder = uri.buildUpon();
        // Appends a new pair even if the key is already present, so the key can end up repeated in
        // the URL.
        builder.appendQueryParameter(key,value);
        return builder.build().toString();
    }


    public static <T> T getQueryParameter(String url, String param, T defValue) {
        // The cast is unchecked: the parsed value is a String or null whatever T is, so a caller
        // expecting another type fails where the result is used.
        T value = (T) Uri.parse(url).getQueryParameter(param);
        // An empty value such as "id=" falls back to defValue, just like a missing parameter.
        if (TextUtils.isEmpty((CharSequence) value)) {
            return defValue;
        }
        return value;
    }

    public static <T> T getQueryParameter(String url, String param) {
        return (T) Uri.parse(url).getQueryParameter(param);
    }

    /**
     * 更新url中param的值为value
     */
    public static String updateQueryParameter(String url, String param, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(param)) {
            // Replaces every "param=" match that starts a parameter (not inside longer keys such as
            // "xparam="), and leaves the url unchanged when param is absent.
            return url.replaceAll("(?<![^?&])(" + Pattern.quote(param) + "=[^&]*)", Matcher.quoteReplacement(param + "=" + value));
        }
        return url;
    }

}
