package com.brivitro.framework.zmas.window.api.request;

public class ZMASPhotoBean {
    /**
     * Boxed so a missing value stays null rather than false.
     */
    public Boolean originalDrawing; /* 生图相关 true 为生原图，false为生缩略图 */
    public int switchType; /* 滑动效果相关 1为“推”，2为“切”，0为无效果 */
    public Boolean preview; /* 是否可预览 */
    /**
     * Size limit is in megabytes as an int, 0 when absent.
     */
    public int fileMaxSize; /* 限制文件最大显示，单位为m */
    public int selectCount; /* 最多可以选择几张图片 */
    public int mediaType; /* 可选类型，视频：0，图片：1，全部：2 */
}
