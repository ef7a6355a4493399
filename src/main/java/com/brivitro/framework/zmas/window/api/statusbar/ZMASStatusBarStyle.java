/*
 * Two status bar styles, each carrying the lowercase string that getValue returns.
 */
package com.brivitro.framework.zmas.window.api.statusbar;

public enum ZMASStatusBarStyle {
    DARK("dark"),
    LIGHT("light");

    private final String val;

    ZMASStatusBarStyle(String val) {
        this.val = val;
    }

    public String getValue() {
        return this.val;
    }
}
