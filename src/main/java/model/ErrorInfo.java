/*
 * Immutable pair of error code and message; @Keep stops code shrinking from renaming or removing
 * the fields.
 */
package model;

import androidx.annotation.Keep;

/**
 * Error part of a bridge reply to the H5 page (WebResponseBean.error): code and message.
 */
@Keep
public class ErrorInfo {
    private String errorCode;
    private String errorMsg;

    public ErrorInfo(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
