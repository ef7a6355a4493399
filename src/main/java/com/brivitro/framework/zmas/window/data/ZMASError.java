/*
 * Carries an api failure as code, sub-code, message and a numeric error type. Static exception
 * factories build it, and chained setters refine it. Each factory fills message from a
 * ZMASExceptionType value or a raw string and sets errorType, which defaults to
 * ZMASErrorType.DEFAULT (0). Only the ZMASErrorCode overloads set code. The setters return this,
 * so exception(ZMASExceptionType.FORMAT_ERROR).subCode("x") builds an error in one expression.
 */
package com.brivitro.framework.zmas.window.data;

import androidx.annotation.NonNull;

public class ZMASError {

    /**
     * 错误码
     */
    public String code;
    /**
     * 错误子码
     */
    public String subCode;
    /**
     * 错误信息
     */
    public String message;
    /**
     * 错误类型，取值见 ZMASErrorType
     */
    public int errorType = ZMASErrorType.DEFAULT.getValue();

    public static ZMASError exception(@NonNull ZMASExceptionType type) {
        final ZMASError error = new ZMASError();
        error.errorType = ZMASErrorType.DEFAULT.getValue();
        error.message = type.getValue();
        return error;
    }

    public static ZMASError exception(@NonNull String type) {
        final ZMASError error = new ZMASError();
        error.errorType = ZMASErrorType.DEFAULT.getValue();
        error.message = type;
        return error;
    }

    public static ZMASError exception(@NonNull ZMASErrorCode code, @NonNull ZMASExceptionType type) {
        final ZMASError error = new ZMASError();
        error.errorType = ZMASErrorType.DEFAULT.getValue();
        error.code = code.getValue();
        error.message = type.getValue();
        return error;
    }


    /**
     * Here errorType comes from the caller; for example, METHOD_NOT_FOUND stores 1.
     */
    public static ZMASError exception(@NonNull ZMASErrorType errorType, @NonNull ZMASExceptionType type) {
        final ZMASError error = new ZMASError();
        error.errorType = errorType.getValue();
        error.message = type.getValue();
        return error;
    }


    public static ZMASError exception(@NonNull ZMASErrorCode code, @NonNull ZMASErrorType errorType, @NonNull ZMASExceptionType type) {
        final ZMASError error = new ZMASError();
        error.code = code.getValue();
        error.errorType = errorType.getValue();
        error.message = type.getValue();
        return error;
    }

    /**
     * No factory fills subCode, so it stays null until this is called.
     */
    public ZMASError subCode(String code) {
        this.subCode = code;
        return this;
    }

    public ZMASError errorType(int errorType) {
        this.errorType = errorType;
        return this;
    }

    public ZMASError code(String code) {
        this.code = code;
        return this;
    }

    /**
     * Despite the parameter name, the argument becomes the message.
     */
    public ZMASError message(String code) {
        this.message = code;
        return this;
    }


    @Override
    public String toString() {
        // Null fields print as the text null inside quotes, as in code='null'.
        return "ZMASError{" +
                "errorType=" + errorType +
                ", code='" + code + '\'' +
                ", subCode='" + subCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
