/*
 * Splits a route URL into parts using android.net.Uri parsing: the host, the query parameters as a
 * map, and a route key made of scheme, host and path without the query. A null URL gives null, or
 * an empty map from resolveParams.
 */
package com.brivitro.router.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RouterUtil {

    public static String resolveHost(String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            return uri.getHost();
        }
        return null;
    }

    public static Map<String, String> resolveParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (url != null) {
            Uri uri = Uri.parse(url);
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null) {
                for (String key : queryParameterNames) {
                    // For a repeated key, getQueryParameter returns only the first value, so
                    // "a=1&a=2" maps a to "1".
                    String value = uri.getQueryParameter(key);
                    params.put(key, value);
                }
            }
        }
        return params;
    }

    public static String resolveRouter(String url) {
        String router = null;
        if (url != null) {
            Uri uri = Uri.parse(url);
            router = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        }
        return router;
    }

}
