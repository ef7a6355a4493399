/*
 * Maps clear-button mode strings to modes. HIDE carries null, and ZMASDialogEditText falls back to
 * it for any unmatched string.
 */
package com.brivitro.framework.zmas.window.api.dialog;

public enum ZMASDialogInputClearMode {
    HIDE(null),
    WHITE_EDITING("while-editing"),
    ALWAYS("always"),
    UNLESS_EDITING("unless-editing");

    private final String val;

    ZMASDialogInputClearMode(String val) {
        this.val = val;
    }

    public String getValue() {
        return val;
    }

}
