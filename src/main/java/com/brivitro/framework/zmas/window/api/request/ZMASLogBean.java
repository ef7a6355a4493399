/*
 * Request data for a log entry: a level string and any data object.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASLogBean {
    public String level;
    public Object data;
}
