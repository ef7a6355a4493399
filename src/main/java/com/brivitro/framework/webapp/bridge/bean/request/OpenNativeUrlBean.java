/*
 * Request to open a native page. getNativeParams returns the stored map directly, which may be
 * null.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * <p>描述:打开原生页面的请求实体</p>
 */
@Keep
public class OpenNativeUrlBean {

    private String url; //Android或者IOS的原生路径
    private Map<String, Object> nativeParams;

    public Map<String, Object> getNativeParams() {
        return nativeParams;
    }

    public String getUrl() {
        return url;
    }
}
