/*
 * Request data for an action sheet: a title and its action items.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASActionSheetBean {
    public String title;
    public ActionItem[] actions;

    public static class ActionItem{
        public String title;
        public String color;
    }
}
