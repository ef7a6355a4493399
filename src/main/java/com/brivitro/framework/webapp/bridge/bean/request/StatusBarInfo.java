/*
 * Status bar theme request holding a single int theme code.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:手机状态栏的请求实体</p>
 */
@Keep
public class StatusBarInfo {
    private int theme; //主题

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }
}
