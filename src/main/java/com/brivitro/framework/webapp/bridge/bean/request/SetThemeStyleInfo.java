/*
 * Theme request holding a single int theme code, which defaults to 0.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:主题样式的请求实体</p>
 */
@Keep
public class SetThemeStyleInfo {
    /*{"theme": 1}*/
    private int theme; //主题

    public int getTheme() {
        return theme;
    }
}
