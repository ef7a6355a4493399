/*
 * Wraps fastjson's JSON class to parse JSON text into an instance of a given class and to
 * serialize any object back to JSON text.
 */
package com.brivitro.framework.original.core.util;

import com.alibaba.fastjson.JSON;

public class GsonUtil {
    /**
     * 解析json
     *
     * @param cls  T className
     * @return T
     */
    public static <T> T parse(String json, Class<T> cls) {
        T t = null;
        // Any exception during parsing is printed and swallowed, so malformed input returns null
        // instead of throwing.
        try {
            t = JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 输出json
     */
    public static String toJson(Object classz) {
        return JSON.toJSONString(classz);
    }
}
