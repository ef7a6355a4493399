/*
 * One default-configured Gson, which is thread-safe, shared by all callers.
 */
package com.evrovel.device.tool;

import com.google.gson.Gson;

public class GsonUtils {
    public static final Gson gson = new Gson();
}
