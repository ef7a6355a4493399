/* Stand-in for the Tingyun APM agent (not served): the Gson wrappers call Gson itself. */
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class NBSGsonInstrumentation {
    private NBSGsonInstrumentation() { }

    public static String toJson(Gson gson, Object src) { return gson.toJson(src); }

    public static <T> T fromJson(Gson gson, String json, Class<T> type) { return gson.fromJson(json, type); }

    public static <T> T fromJson(Gson gson, String json, Type type) { return gson.fromJson(json, type); }
}
