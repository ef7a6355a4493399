/*
 * String constants naming log categories, grouped on an annotation type retained at runtime; the
 * values keep mixed casing, such as lowercase "h5error" and "rnerror" beside capitalised "Crash"
 * and "JSError".
 */
package com.brivitro.framework.zmas.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LogType {
    String DEFAULT = "Default";
    String CRASH = "Crash";
    String NETWORK = "Network";
    String H5_ERROR = "h5error";
    String RN_ERROR = "rnerror";
    String ZRN = "ZRN";
    String ZRNEXCEPTION = "ZRNException";
    String LAUNCH = "Launch";
    String PUSH ="Push";
    String BEHAVIOR = "Behavior";
    String PERFORMANCE = "Performance";
    String WEBSOCKET = "WebSocket";
    String JSERROR = "JSError";
    String PRINT = "Print";
}
