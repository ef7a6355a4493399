/*
 * Pairs each log container kind with the fixed tag string that getValue returns.
 */
package com.brivitro.framework.zmas.window.api.log;

public enum  LogContainerType {
    WEBAPP("h5log"),
    RN("rnlog"),
    FLUTTER("flutterlog");
    private final String val;
    LogContainerType(String val){
        this.val=val;
    }
    public String getValue(){
        return val;
    }
}
