/*
 * Request data for an alert, with its title, message, button titles and optional inputs.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASAlertBean {
    public String title; /* 标题 */
    public String message; /* 内容 */
    public String[] titles; /* 按钮标题信息 */
    public InputItem[] inputs;

    /**
     * Describes one input, with placeholder, secure flag, keyboard type and clear button mode.
     */
    public static class InputItem{
        public String placeholder;
        public boolean secure;
        public String keyboardType;
        public String clearButtonMode;
    }
}
