/*
 * Request data for a file picker; types starts as "all" and both flags start false.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASFilePickerBean {
    public String types = "all"; /* 可以选择的文件类型,all/image/video/movie */
    public boolean showFileExtensions; /* 是否展示文件后缀 */
    public boolean allowsMultipleSelection; /* 是否支持多选 */
}
