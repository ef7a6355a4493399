/*
 * Lists the GET, POST and FORM request methods; getValue returns each constant's own name.
 */
package com.brivitro.framework.zmas.window.api.network;

public enum NetWorkMethodType {
    GET("GET"),
    POST("POST"),
    FORM("FORM");
    private final String val;
    NetWorkMethodType(String val){
        this.val=val;
    }
    public String getValue(){
        return val;
    }
}
