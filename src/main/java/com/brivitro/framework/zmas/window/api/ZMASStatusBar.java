/*
 * Controls the status bar for the bridge name ZMStatusBar. The hidden call toggles FLAG_FULLSCREEN
 * on the Activity window and resets the padding of the android.R.id.content view to match. The
 * setStyle call maps a style string onto ActivityDecorHelper's dark or light call. Both calls
 * finish by answering the callback with null, whichever branch ran.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASStatusBarBean;
import com.brivitro.framework.zmas.window.api.statusbar.ZMASStatusBarStyle;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import decor.ActivityDecorHelper;

/**
 * 状态栏
 *
 */
@ZMASWindowApi(name = "ZMStatusBar")
public class ZMASStatusBar {
    /**
     * 隐藏或显示状态条
     */
    @ZMASWindowMethod(name = "hidden")
    public void statusBarHidden(ZMASWindowRequest<ZMASStatusBarBean.Hidden> request, ZMASWindowApiCallBack<Object> callback) {
        // The context is cast to Activity, so any other context type throws here.
        Activity activity = (Activity) request.getContext();
        // Hiding sets the fullscreen flag and removes the top padding, since no status bar
        // occupies that space.
        if (request.getParams().hidden) {//隐藏
            activity.getWindow().addFlags(WindowManager.LayoutParams.
                    FLAG_FULLSCREEN);
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            // setPadding replaces the padding on all four sides, so any existing side or bottom
            // padding on the content view is cleared too.
            contentView.setPadding(0, 0, 0, 0);
        }else {
            activity.getWindow().
                    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ViewGroup contentView = (ViewGroup) activity.
                    findViewById(android.R.id.content);
            // When the bar is shown again, the content view is pushed down by the bar height from
            // ActivityDecorHelper. For example, a returned height of 72 gives a top padding of 72
            // pixels.
            int statusBarHeight = ActivityDecorHelper.getStatusBarHeight(activity);


            contentView.setPadding(0, statusBarHeight, 0, 0);
        }

        // Success is reported with null in both branches; no data is returned.
        callback.onCall(null);
    }


    /**
     * 设置状态条样式
     */
    @ZMASWindowMethod(name = "setStyle")
    public void statusBarStyle(ZMASWindowRequest<ZMASStatusBarBean.Style> request, ZMASWindowApiCallBack<Object> callback) {
        Activity activity = (Activity) request.getContext();
        // The style string is compared with the DARK and LIGHT enum values. Any other value, null
        // included, changes nothing but still gets the null success callback.
        if (TextUtils.equals(ZMASStatusBarStyle.DARK.getValue(), request.getParams().style)) {
            ActivityDecorHelper.setDarkStyle(activity);
        } else if (TextUtils.equals(ZMASStatusBarStyle.LIGHT.getValue(), request.getParams().style)) {

            ActivityDecorHelper.setLightStyle(activity);
        }
        callback.onCall(null);
    }
}
