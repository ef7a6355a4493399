package com.brivitro.framework.zmas.feedback.shot;

/**
 * 截屏监听
 */
public interface OnScreenShotListener {
    /**
     * 截屏监听回调
     *
     * @param screenShotFilePath 路径
     */
    void onScreenShot(String screenShotFilePath) throws Throwable;
}
