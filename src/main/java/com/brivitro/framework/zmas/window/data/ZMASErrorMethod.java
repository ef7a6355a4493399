/*
 * Single constant holding a method-name string, exposed through getValue.
 */
package com.brivitro.framework.zmas.window.data;

public enum ZMASErrorMethod {

    ILLEGAL_USE("__ZMASError.illegal");

    private final String val;

    ZMASErrorMethod(String val) {
        this.val = val;
    }

    public String getValue() {
        return val;
    }

}
