/*
 * Wraps one shared Gson instance for parsing and serializing. parse turns any failure into null;
 * toJson does not catch.
 */
package com.brivitro.framework.zmas.base.util;

import com.google.gson.Gson;

/**
 * Gson 解析工具
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 解析json，失败时返回null
     */
    public static <T> T parse(String json, Class<T> cls) {
        try {
            // Catching Throwable turns malformed JSON or a type mismatch into null; a null json
            // also yields null.
            return gson.fromJson(json, cls);
        } catch (Throwable e) {
            LogPrintUtil.e("GsonUtil", "parse:" + e.getMessage());
            return null;
        }
    }

    /**
     * 输出json
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
