/*
 * Contract for builders that accept key/value parameters either one at a time or as a whole map.
 */
package com.brivitro.framework.network.builder;

import java.util.Map;

public interface HasParamsable {
    HttpRequestBuilder addParams(String key, Object val);
    HttpRequestBuilder params(Map<String, Object> params);
}
