/*
 * Request to open a window, identified by app key and path; both may be null.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

@Keep
public class OpenWindowInfo {
    private String appKey;
    private String path;

    public String getAppKey() {
        return appKey;
    }

    public String getPath() {
        return path;
    }
}
