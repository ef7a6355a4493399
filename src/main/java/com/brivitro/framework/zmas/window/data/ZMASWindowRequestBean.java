/*
 * Holds one incoming api call: its parameters, external context, callback id and method name.
 * parse fills these fields from a map.
 */
package com.brivitro.framework.zmas.window.data;

import androidx.annotation.NonNull;

import java.util.Map;

public class ZMASWindowRequestBean {
    /**
     * 参数对象
     */
    public Object params;
    /**
     * 上下文 外部参数
     */
    public Object jsContext;
    /**
     * 调用callback的id
     */
    public String callbackId;
    /**
     * 调用的方法名称
     */
    public String method;

    /**
     * A null map throws a plain Throwable. Keys absent from the map leave the current fields
     * untouched, so two parse calls merge both maps.
     */
    public void parse(Map<String, Object> map) throws Throwable {
        if (map == null) {
            throw new Throwable("parse map is null");
        }
        if (map.containsKey("params")) {
            params = map.get("params");
        }
        if (map.containsKey("jsContext")) {
            jsContext = map.get("jsContext");
        }
        if (map.containsKey("callbackId")) {
            // callbackId and method are cast to String, so a non-string value throws
            // ClassCastException.
            callbackId = (String) map.get("callbackId");
        }
        if (map.containsKey("method")) {
            method = (String) map.get("method");
        }
    }

    @NonNull
    @Override
    public String toString() {
        // The label printed is ZMASContext, not the class name.
        return "ZMASContext{" +
                "params=" + params +
                ", jsContext=" + jsContext +
                ", callbackId='" + callbackId + '\'' +
                ", method='" + method + '\'' +
                '}';
    }
}
