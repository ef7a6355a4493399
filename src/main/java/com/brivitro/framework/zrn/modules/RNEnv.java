/*
 * Gives React Native one blocking, synchronous bridge method, under the module name ZRNEnv, that
 * describes the running app and screen. envs builds a new map on every call from the application
 * resources, the package manager, the language helper and the shared title-bar height. The two
 * private helpers return raw pixel heights, which envs converts with DensityUtils.px2dp. After the
 * built-in keys are set, an optional environment adapter from ZOriginalManager may add entries or
 * replace them.
 */
package com.brivitro.framework.zrn.modules;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalEnvAdapter;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.LegoReactManager;
import com.brivitro.framework.zrn.utils.LanguageUtil;
import com.brivitro.framework.zrn.utils.ZRNScreenUtils;

import java.util.Map;

import app.util2.AppContext;
import app.util2.DensityUtils;

/**
 * @ClassName: RNEnv
 * @Description: 环境模块实现
 */
public class RNEnv extends LegoRNJavaModule {


    public RNEnv(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNEnv";
    }

    /**
     * Returns a height in pixels. With a foreground activity it asks for the navigation bar height
     * only when the window leaves room for the bar. Without an activity it falls back to the
     * virtual bar height, measured from the application context.
     */
    private int getNavigationBarHeight(){
        if(getCurrentActivity() != null) {
            return ZRNScreenUtils.INSTANCE.getNavigationBarHeightIfRoom(getCurrentActivity());
        } else {
            return ZRNScreenUtils.INSTANCE.getVirtualBarHeight(AppContext.application);
        }
    }

    /**
     * Reads the platform's own status_bar_height dimension. getIdentifier yields 0 when that
     * resource is absent, and the height is then reported as 0 instead of throwing.
     */
    private int getStatusBarHeight() {
        Resources resources = AppContext.application.getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取环境参数（同步方法；比如：环境、屏幕尺寸、应用版本号、语言等）
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap envs() {
        // The method runs on the JS thread and returns the map directly, so every call does its
        // resource and package-manager lookups synchronously. env and host are fixed to dev here.
        LRNLog.d("RNEnv, envs");
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("env", "dev");
        writableMap.putString("host", "dev");
        writableMap.putBoolean("isX", false);
        DisplayMetrics displayMetrics = AppContext.application.getResources()
                .getDisplayMetrics();
        writableMap.putDouble("scale", displayMetrics.density);
        writableMap.putDouble("screenW", DensityUtils.px2dp(displayMetrics.widthPixels));
        writableMap.putDouble("screenH", DensityUtils.px2dp(displayMetrics.heightPixels));
        int stateBarH = DensityUtils.px2dp(getStatusBarHeight());
        writableMap.putInt("stateBarH", stateBarH);
        // navigationH is the title bar height, already in dp, plus the status bar height converted
        // to dp, for example 48 + 24 = 72.
        writableMap.putInt("navigationH", LegoReactManager.getInstance().getTitleBarHeightDp() + stateBarH);
        writableMap.putInt("areaH", DensityUtils.px2dp(getNavigationBarHeight()));
        writableMap.putString("bundleId", getReactApplicationContext().getPackageName());
        writableMap.putString("appVersion", AppContext.getVersionName());
        long version = 0;
        try {
            PackageInfo packageInfo = AppContext.application.getPackageManager().getPackageInfo(AppContext.getPackageName(), 0);
            // getLongVersionCode exists only from API 28 (P); older devices read the int
            // versionCode field. If the package lookup fails, buildVersion stays "0".
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                version = packageInfo.getLongVersionCode();
            } else {
                version = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        writableMap.putString("buildVersion", String.valueOf(version));
        writableMap.putString("lang", LanguageUtil.getLanguage());
        // Adapter entries are merged after every built-in key, so any key the adapter returns
        // replaces the value set above. A null or empty adapter map leaves the result as built.
        ZOriginalEnvAdapter adapter = ZOriginalManager.getInstance().getEnvAdapter();
        if(adapter != null) {
            Map<String, Object> adapterMap = adapter.onAdapter();
            if(adapterMap != null && adapterMap.size() > 0) {
                writableMap.merge(Arguments.makeNativeMap(adapterMap));
            }
        }
        return writableMap;
    }
}
