package com.brivitro.framework.photo.type;

/**
 * 图片选择器异常
 *
 */
public enum ErrorType {
    /**
     * PhotoSelectFragment.onSizeFail shows a separate toast for each value.
     */
    MAX_COUNT,      // 最多选择数量
    DATA,           // 图片损坏/不存在
    VIDEO_PLAY,     // 视频播放错误
    FILE_MAX_SIZE   // 单个文件大小
}
