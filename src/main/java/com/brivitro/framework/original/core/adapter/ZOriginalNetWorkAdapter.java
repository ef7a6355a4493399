/*
 * Pluggable request hook: the implementer runs the described request and reports its outcome
 * through the supplied callback.
 */
package com.brivitro.framework.original.core.adapter;

import java.util.Map;

public interface ZOriginalNetWorkAdapter {

    void onRequest(String type,
                   String url,
                   int method,
                   Map<String, Object> headers,
                   Map<String, Object> params,
                   ZOriginalNetWorkCallback listener);

}
