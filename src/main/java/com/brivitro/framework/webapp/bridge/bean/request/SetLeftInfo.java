/*
 * Left button settings. getLeftText returns the text field, and event names what fires on a tap.
 * textSize defaults to 0 when absent.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:设置左边按钮事件参数</p>
 */
@Keep
public class SetLeftInfo {
    private String text;
    private String event; //事件名称
    private String url;
    private String textColor;
    private int    textSize;

    public String getEvent() {
        return event;
    }

    public String getLeftText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getUrl() {
        return url;
    }
}
