package com.brivitro.framework.zmas.window.api.navigation.action;

/**
 * 按钮样式
 */
public class ActionStyle {
    /**
     * 按钮图标
     * 或者
     * 按钮文本
     */
    public String url, text;
    /**
     * 宽度
     */
    public int width;
    /**
     * 高度
     */
    public int height;
}
