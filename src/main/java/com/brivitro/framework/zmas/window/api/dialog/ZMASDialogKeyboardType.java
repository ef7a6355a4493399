/*
 * Five keyboard type strings. ZMASDialogInputView compares each input item's keyboardType with
 * these values to choose its input type.
 */
package com.brivitro.framework.zmas.window.api.dialog;

public enum ZMASDialogKeyboardType {

    URL("url"),
    NUMBER("number"),
    PHONE("phone"),
    EMAIL("email"),
    NUMERIC("numeric");

    private final String val;

    ZMASDialogKeyboardType(String val) {
        this.val = val;
    }

    public String getValue() {
        return val;
    }

}
