package com.brivitro.framework.photo.type;

/**
 * 图片选择模式
 */
public enum ImageSwitchType {
    /**
     * SINGLE hides the grid's selection views and the send, preview and original controls.
     */
    SINGLE, // 单选：点击即跳转相机/图片或视频选择页，回调结果
    MULTI   // 多选：选择、预览测略
}
