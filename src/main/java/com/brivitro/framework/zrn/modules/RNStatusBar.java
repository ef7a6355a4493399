/*
 * Native module exposed to JavaScript as ZRNStatusBar. It hides or shows the status bar by
 * toggling window full-screen flags, and switches the status bar icon style through
 * ActivityDecorHelper. Each bridge method reads its option from the params map, captures the
 * current activity, and does the window work on the UI thread.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import decor.ActivityDecorHelper;

public class RNStatusBar extends LegoRNJavaModule {

    public RNStatusBar(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @NonNull String getName() {
        return "ZRNStatusBar";
    }

    /**
     * Both flags are set together and cleared together, so leaving full screen also stops the
     * window from drawing beyond the screen limits. FLAG_FULLSCREEN is changed on the attributes
     * copy and only takes effect once it is written back with setAttributes.
     */
    public void fullScreen(@NonNull Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (fullScreen) {
            // 当Window处于全屏模式时，状态栏是否会被隐藏.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(params);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @ReactMethod
    public void setStatusBarHidden(ReadableMap params) {
        LRNLog.d("RNStatusBar, setStatusBarHidden params=" + ReadableMapUtil.toJson(params));
        Activity activity = getCurrentActivity();
        if (params == null || activity == null) {
            return;
        }
        // A missing hidden key reads as false, which takes the window out of full screen.
        boolean hidden = ReadableMapUtil.getBoolean(params, "hidden", false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fullScreen(activity, hidden);
            }
        });
    }

    @ReactMethod
    public void setStatusBarStyle(ReadableMap params) {
        LRNLog.d("RNStatusBar, setStatusBarStyle params=" + ReadableMapUtil.toJson(params));
        Activity activity = getCurrentActivity();
        if (params == null || activity == null) {
            return;
        }
        // Only the exact, case-sensitive string dark selects the dark style; light, Dark or any
        // other value falls to the light branch.
        String style = ReadableMapUtil.getString(params, "style", "dark");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(style, "dark")) {
                    ActivityDecorHelper.setDarkStyle(activity);
                } else {
                    ActivityDecorHelper.setLightStyle(activity);
                }
            }
        });
    }
}
