/*
 * A read-only holder with no setters or constructor arguments, so its fields are filled only by
 * field access from outside, such as a JSON parser. T is the type of the result.
 */
package com.brivitro.framework.net;

/**
 * The gateway's answer: whether it succeeded (status), its code and message, and the result.
 */
public class HttpResult<T> {
    private boolean status;
    private String statusCode;
    private String message;
    private T result;

    public boolean isStatus() {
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
