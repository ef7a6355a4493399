/*
 * Request for an extension call, identified by name. getParams returns the map itself, not a copy,
 * and it is null when no params were given.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * <p>描述:扩展调用的请求实体</p>
 */
@Keep
public class ExtendInfo {

    /*{
        "name": "test",
        "params": {
            "aa": "1",
            "cc": "dd"
        }
    }*/
    private String name;
    private HashMap<String, Object> params;

    public String getName() {
        return name;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
