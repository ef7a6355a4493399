/*
 * Carries a scan result string in a public field set by the constructor; WebScanResultBean extends
 * it with a url.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

/**
 * 扫码返回的数据
 */
@Keep
public class ScanCodeBean{
    /**
     * 二维码编码
     */
    public String result;

    public ScanCodeBean(String result) {
        this.result = result;
    }
}
