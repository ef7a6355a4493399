/*
 * Toast request. The icon type is generic, so each caller chooses what icon holds; mask defaults
 * to false and duration to 0.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:控制显示Toast请求的实体</p>
 */
@Keep
public class ToastInfo<T> {

    private T icon; //图标样式

    private String title;
    private boolean mask;
    private int duration;

    public int getDuration() {
        return duration;
    }

    public T getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMask() {
        return mask;
    }
}
