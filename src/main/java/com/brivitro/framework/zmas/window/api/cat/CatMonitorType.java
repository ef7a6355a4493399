/*
 * Three monitor levels, each carrying the string returned by getValue; WARN's is "warning".
 */
package com.brivitro.framework.zmas.window.api.cat;

public enum CatMonitorType {
    INFO("info"),
    WARN("warning"),
    ERROR("error");

    private final String val;

    CatMonitorType(String val) {
        this.val = val;
    }

    public String getValue() {
        return val;
    }

}
