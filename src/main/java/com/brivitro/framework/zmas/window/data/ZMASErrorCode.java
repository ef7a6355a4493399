/*
 * Fixed error codes as numeric strings from 100 to 104, copied into ZMASError.code by its
 * factories.
 */
package com.brivitro.framework.zmas.window.data;

public enum ZMASErrorCode {
    UN_KNOW("100"),
    NETWORK("101"),
    QRCODE("102"),
    LOCATION("103"),
    ILLEGAL_USE("104");

    private final String val;

    ZMASErrorCode(String val) {
        this.val = val;
    }

    public String getValue() {
        return val;
    }

}
