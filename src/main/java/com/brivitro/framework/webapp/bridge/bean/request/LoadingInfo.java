/*
 * Loading indicator request. mask defaults to false, and title may be null.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:控制显示Loading的标题</p>
 */
@Keep
public class LoadingInfo {
    private String title; //显示标题文本
    private boolean mask;

    public String getTitle() {
        return title;
    }

    public boolean isMask() {
        return mask;
    }
}
