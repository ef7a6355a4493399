/*
 * Pairs each log level with its string value; WARN yields "warning".
 */
package com.brivitro.framework.zmas.window.api.log;

public enum  LogType {
    INFO("info"),
    WARN("warning"),
    ERROR("error");
    private final String val;
    LogType(String val){
        this.val=val;
    }
    public String getValue(){
        return val;
    }
}
