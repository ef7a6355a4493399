/*
 * Scan-ID-card request holding a result URL and a polling interval. interval is an Integer, so
 * getInterval may return null, and unboxing that into an int would throw. The class is
 * Serializable, so it can travel as a serialized object.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 作用:扫描身份证的请求实体
 */
@Keep
public class OpenScanIDCardInfo implements Serializable {
    private String url; //web请求处理的结果地址
    private Integer interval; //web请求处理结果的间隔

    public OpenScanIDCardInfo(String url, Integer interval) {
        this.url = url;
        this.interval = interval;
    }

    public Integer getInterval() {
        return interval;
    }

    public String getUrl() {
        return url;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
