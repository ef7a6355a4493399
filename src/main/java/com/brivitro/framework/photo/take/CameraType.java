package com.brivitro.framework.photo.take;

/**
 * 相机类型
 */

public enum CameraType {
    /**
     * Picks still capture or video recording.
     */
    IMAGE,  // 拍照
    VIDEO   // 录像
}
