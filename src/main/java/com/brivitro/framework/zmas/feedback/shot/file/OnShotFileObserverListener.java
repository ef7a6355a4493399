/*
 * Callback for a file that has finished arriving in a screenshot folder.
 */
package com.brivitro.framework.zmas.feedback.shot.file;

/**
 * 截屏目录出现新文件的监听
 */
public interface OnShotFileObserverListener {

    /**
     * realPath is absolute, and anything this throws is caught and logged by ShotFileObserver.
     */
    void onShotFileObserver(String realPath) throws Throwable;
}
