/*
 * Holds listening settings with fixed defaults: domain, language and two silence timeouts of 3000
 * each. Only getters exist, so no shown code changes these values after construction.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

@Keep
public class ListeningConfigBean {
    /**
     * 应用领域
     */
    private String domain = "iat";
    /**
     * 后端点超时时间，即静音结束时间
     */
    private long vadEos = 3000L;
    /**
     * 前端点超时时间，即静音开始时间。
     */
    private long vadBos = 3000L;
    /**
     * 语言
     */
    private String language = "zh_cn";

    public ListeningConfigBean() {
    }

    public String getDomain() {
        return domain;
    }

    public String getLanguage() {
        return language;
    }

    public long getVadBos() {
        return vadBos;
    }

    public long getVadEos() {
        return vadEos;
    }
}
