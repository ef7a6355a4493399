/*
 * Scan-result reply: continueScan is true only when goOn equals 1, so the default 0 stops.
 */
package com.brivitro.framework.webapp.bridge.bean.callhandler;

import androidx.annotation.Keep;

/**
 * <p>描述:扫码结果的业务逻辑的场景类</p>
 */
@Keep
public class DesignScanCodeBean {
    private int goOn; //1:继续扫码

    public boolean continueScan() {
        return goOn == 1;
    }
}
