/*
 * Adds a url string to a scan result. Both constructor arguments are marked non-null, and the
 * result goes into ScanCodeBean's public field.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class WebScanResultBean extends ScanCodeBean{
    private String url;

    public WebScanResultBean(@NonNull String result, @NonNull String url) {
        super(result);
        this.url = url;
    }
}
