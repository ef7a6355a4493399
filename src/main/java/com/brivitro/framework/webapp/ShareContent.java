/*
 * Plain holder of the share fields with getters and setters. @Keep stops code shrinking from
 * removing or renaming it, so the field and accessor names stay as written for code that reads
 * them by name.
 */
package com.brivitro.framework.webapp;

import androidx.annotation.Keep;

/**
 * What the H5 container's share panel shares: link, title, description and icon.
 */
@Keep
public class ShareContent {
    private String url;
    private String title;
    private String desc;
    private String icon;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
