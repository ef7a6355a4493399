/*
 * Request data for a picker with up to three item lists and a selected map from string keys to
 * indexes.
 */
package com.brivitro.framework.zmas.window.api.request;

import java.util.Map;

public class ZMASPickerBean {
    public String type; /* 类型 */
    public int column; /* 多列相关 2 为2列，3为3列 */
    public ActionItem[] list;
    public ActionItem[] list2;
    public ActionItem[] list3;
    public Map<String,Integer> selected;

    /**
     * Each item can hold its own list, so items nest to any depth.
     */
    public static class ActionItem{
        public String title;
        public ActionItem[] list;
    }
}
