/*
 * Read-only holder in which code and message are strings and data takes the caller's type
 * argument; no method in the class sets them.
 */
package com.evrovel.device.model;

/**
 * Answer of the device server: a code, a message and the data.
 */
public class RespResult<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
