/*
 * Lets React Native open routes through LegoReactRouter as ZRNLink. Every path ends in
 * openWithClose or the three-argument openWithNativeParams. These append closeNumber as a query
 * parameter, and the latter also converts a ReadableMap to a Bundle. Both pass a listener that
 * forwards router results to the onOpenSuccess and onOpenFailure hooks. Nothing is opened while
 * there is no current activity.
 */
package com.brivitro.framework.zrn.modules;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.utils.RNUtil;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

/**
 * @ClassName: RNLink
 * @Description: rn 调用原生 原生页面跳转
 */
public class RNLink extends LegoRNJavaModule {

    public RNLink(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNLink";
    }

    /**
     * 打开 url 链接
     */
    @ReactMethod
    public void open(String url) {
        LRNLog.d("RNLink, open url=" + url);
        // A plain open is openWithClose with closeNumber 0, so the parameter is always present in
        // the routed URL.
        openWithClose(url, 0);
    }

    /**
     * 打开 url 链接 且 返回按钮重定义
     */
    @ReactMethod
    public void openWithClose(String url, int closeNumber) {
        LRNLog.d("RNLink, open url=" + url + " closeNumber=" + closeNumber);
        // Without a foreground activity the call does nothing, and neither hook runs.
        if(getCurrentActivity() != null) {
            String urlWithClose = RNUtil.addQueryParameter(url, "closeNumber", String.valueOf(closeNumber));
            LegoReactRouter.getInstance().open(urlWithClose, null, new LegoReactRouter.RouterListener() {
                @Override
                public void onSuccess() {
                    onOpenSuccess();
                }

                @Override
                public void onFailure(int code, String message) {
                    // The failure hook gets the url as passed in, without the added closeNumber
                    // parameter.
                    onOpenFailure(url, code, message);
                }
            }, "_callbackMethod");

        }
    }

    /**
     * 打开 url 链接 且携带数据
     */
    public void openWithNativeParams(String url, ReadableMap nativeParams) {
        // This overload is not annotated as a ReactMethod, so only Java callers reach it. It sets
        // closeNumber to 0.
        LRNLog.d("RNLink, openWithNativeParams url=" + url + " nativeParams=" + ReadableMapUtil.toJson(nativeParams));
        openWithNativeParams(url, nativeParams, 0);
    }

    /**
     * 打开 url 链接且携带数据 且 返回按钮重定义
     */
    @ReactMethod
    public void openWithNativeParams(String url, ReadableMap nativeParams, int closeNumber) {
        LRNLog.d("RNLink, openWithNativeParams url=" + url + " nativeParams=" + ReadableMapUtil.toJson(nativeParams) + " closeNumber=" + closeNumber);
        if(getCurrentActivity() != null) {
            String urlWithClose = RNUtil.addQueryParameter(url, "closeNumber", String.valueOf(closeNumber));
            Bundle args = ReadableMapUtil.toBundle(nativeParams);
            LegoReactRouter.getInstance().open(urlWithClose, args, null, new LegoReactRouter.RouterListener() {
                @Override
                public void onSuccess() {
                    onOpenSuccess();
                }

                @Override
                public void onFailure(int code, String message) {
                    onOpenFailure(url, code, message);
                }
            }, "_callbackMethod");
        }
    }


    /**
     * Both hooks are empty. Because they are public and not final, a subclass can override them to
     * act on router results.
     */
    public void onOpenSuccess() {

    }

    public void onOpenFailure(String url, int code, String message) {

    }
}
