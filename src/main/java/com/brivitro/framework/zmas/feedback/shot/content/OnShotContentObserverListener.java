package com.brivitro.framework.zmas.feedback.shot.content;

import androidx.annotation.Nullable;

/**
 * Implemented by ScreenShotManager, which receives the media change reports.
 */
public interface OnShotContentObserverListener {
    /**
     * 监听到截屏事件
     *
     * @param path 图片路径
     * @throws Throwable 异常
     */
    void onShotContentObserver(@Nullable String path) throws Throwable;
}
