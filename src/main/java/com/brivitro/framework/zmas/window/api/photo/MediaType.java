/*
 * Media kinds, each giving the string written to PhotoInfoBean.type: image for photos, video for
 * videos.
 */
package com.brivitro.framework.zmas.window.api.photo;

/**
 * @description: 媒体类型选择
 */
public enum MediaType {
    // 照片
    PHOTO("image"),
    // 视频
    VIDEO("video");


    private final String val;

    MediaType(String val) {
        this.val = val;
    }

    public String getValue() {
        return val;
    }
}
