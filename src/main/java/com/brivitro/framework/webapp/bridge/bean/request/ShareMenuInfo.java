/*
 * Share menu request. getMenus returns the array itself, not a copy.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:分享菜单的请求实体</p>
 */
@Keep
public class ShareMenuInfo {
    private String[] menus;

    public String[] getMenus() {
        return menus;
    }
}
