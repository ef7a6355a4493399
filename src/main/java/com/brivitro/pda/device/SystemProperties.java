/*
 * Looks up the hidden class and its get(String, String) method by reflection on every call, with
 * nothing cached. Any failure, from the class lookup through the invocation, hands back def
 * unchanged.
 */
package com.brivitro.pda.device;

import java.lang.reflect.Method;

/**
 * Reads a system property (android.os.SystemProperties is hidden from apps, so it is reached by
 * reflection); the default is returned when the property is unset or cannot be read.
 */
public class SystemProperties {

    public static String get(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
