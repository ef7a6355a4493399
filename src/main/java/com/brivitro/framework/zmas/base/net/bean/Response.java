/*
 * Read-only generic envelope for a server reply. It has no setters, so its fields can only be
 * filled by reflection-based parsing, and @Keep stops shrinking from removing them.
 */
package com.brivitro.framework.zmas.base.net.bean;

import androidx.annotation.Keep;

/**
 * 服务端统一返回结构：{status, statusCode, message, result}
 */
@Keep
public class Response<T> {

    private boolean status;

    private String statusCode;

    private String message;

    private T result;

    /**
     * Success comes from the boolean status alone; statusCode and message are not consulted.
     */
    public boolean isSuccess() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
