/*
 * Flash light request. isOpen returns the status field, which defaults to false.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:控制闪光灯的请求实体</p>
 */
@Keep
public class SwitchFlashLightInfo {

    private boolean status;

    public boolean isOpen() {
        return status;
    }
}
