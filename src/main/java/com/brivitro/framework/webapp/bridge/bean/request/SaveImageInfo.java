/*
 * Save-image request with only a source URL, which may be null.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:保存图片的实体类</p>
 */
@Keep
public class SaveImageInfo {
    private String url; //保存图片

    public String getUrl() {
        return url;
    }
}
