package com.brivitro.framework.photo.type;

/**
 * 媒体类型
 */
public enum MediaType {
    /**
     * The scanners only ever produce PHOTO or VIDEO.
     */
    TAKE,   // 拍照
    PHOTO,  // 图片
    VIDEO   // 视频
}
