/*
 * Title bar request with text, colour and background colour. getBgColor reads the lowercase
 * bgcolor field.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:标题文本的请求实体</p>
 */
@Keep
public class TitleInfo {

    private String title; //标题显示标题名称
    private String color;
    private String bgcolor;

    public String getBgColor() {
        return bgcolor;
    }

    public String getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }
}
