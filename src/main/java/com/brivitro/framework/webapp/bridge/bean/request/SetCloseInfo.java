/*
 * Close button settings: text, image URL, text colour and size. textSize is an int that defaults
 * to 0 when absent.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:设置关闭按钮</p>
 */
@Keep
public class SetCloseInfo {
    private String text;
    private String url;//按钮图片路径
    private String textColor;
    private int textSize;

    public String getText() {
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
