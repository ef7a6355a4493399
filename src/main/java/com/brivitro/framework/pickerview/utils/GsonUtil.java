/*
 * Wraps one shared Gson instance, routed through an instrumentation helper, for JSON conversion.
 * fromJson swallows failures and returns null. getList copies a list by serializing it and then
 * deserializing it through an array type.
 */
package com.brivitro.framework.pickerview.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 将Json字符串转化为对应类型的对象
     */
    public static <T> T fromJson(String gsonStr, Type type) {
        T t = null;
        try {
            // Any Throwable, including malformed JSON, is logged and null is returned, so callers
            // must null-check the result.
            t = NBSGsonInstrumentation.fromJson(gson, gsonStr, type);
        } catch (Throwable e) {
            Log.e("fromJson", e.getMessage());
        }
        return t;
    }

    public static <T> List<T> getList(List<T> list, Class<T[]> type) {
        // Round-trips the list through JSON into the given array class, so the elements come back
        // as new objects. Arrays.asList gives a fixed-size list. Failures here propagate, unlike
        // in fromJson.
        return Arrays.asList((T[]) NBSGsonInstrumentation.fromJson(gson, NBSGsonInstrumentation.toJson(gson, list), (Type) type));
    }

    public static String toJson(Object object) {
        return NBSGsonInstrumentation.toJson(gson, object);
    }
}
