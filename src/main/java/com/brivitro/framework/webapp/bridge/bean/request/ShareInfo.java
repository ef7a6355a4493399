/*
 * Share request. getTitle and getDesc never return null or empty: they fall back to a single
 * space. getWebpageUrl and getThumbImageUrl return the raw fields and may be null.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 作用:分享对应的请求类
 */
@Keep
public class ShareInfo {

    private String title;//标题

    public String getDesc() {
        if (TextUtils.isEmpty(desc)) {
            return " ";
        } else {
            return desc;
        }

    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return " ";
        } else {
            return title;
        }
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    private String desc; //描述
    private String webpageUrl;//url
    private String thumbImageUrl;//url
}
