/*
 * Plugs the router into the IOriginal interface. init enables logging for environments 0 and 1,
 * then initializes ZRouter with the application; getName reports "ZRouter"; every other callback
 * except setConfigParameters, whose body is empty, forwards to OriginalDefaults with this instance
 * as the first argument.
 */
package com.brivitro.router.original;

import android.app.Application;

import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.framework.original.core.OriginalDefaults;
import com.brivitro.framework.original.core.adapter.ZOriginalObserverCallback;
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo;
import com.brivitro.framework.original.core.config.ZOriginalH5CachePolicy;
import com.brivitro.framework.original.core.config.ZOriginalRNCachePolicy;
import com.brivitro.router.ZRouter;

import java.util.Map;

/**
 * 封装的路由库
 */
public class ZRouterOriginal implements IOriginal {

    @Override
    public void init(Application application, String appName, int env) throws Throwable {
        // Any other env value leaves logging as it was; openLog runs before ZRouter.init, so
        // logging is already on while initialization runs.
        if (env == 0 || env == 1) {
            //开启日志打印
            ZRouter.openLog();
        }
        ZRouter.init(application);
    }

    @Override
    public void setConfigParameters(Map<String, Object> map) throws Throwable {

    }

    @Override
    public void addRNCachePolicy(String appKey, ZOriginalRNCachePolicy zOriginalRNCachePolicy, String localPath) {
        OriginalDefaults.addRNCachePolicy(this, appKey, zOriginalRNCachePolicy, localPath);
    }

    @Override
    public void login(ZOriginalUserInfo zOriginalUserInfo) {
        OriginalDefaults.login(this, zOriginalUserInfo);
    }

    @Override
    public void logout() {
        OriginalDefaults.logout(this);
    }

    @Override
    public Object addObserver(String appKey, String key, ZOriginalObserverCallback zOriginalObserverCallback) {
        // Returns whatever OriginalDefaults hands back as the observer; removeObserver passes such
        // an object to OriginalDefaults unchanged.
        return OriginalDefaults.addObserver(this, appKey, key, zOriginalObserverCallback);
    }

    @Override
    public void removeObserver(Object observer) {
        OriginalDefaults.removeObserver(this, observer);
    }

    @Override
    public String getName() {
        // Same text as the logger's default tag.
        return "ZRouter";
    }

    @Override
    public Object getValue(String appKey, String key, Object defaultValue) {
        // defaultValue is passed through, so any fallback is decided by OriginalDefaults.
        return OriginalDefaults.getValue(this, appKey, key, defaultValue);
    }

    @Override
    public void registerOfflineLocalResource(String appKey, String filePath, ZOriginalH5CachePolicy zOriginalH5CachePolicy) {
        OriginalDefaults.registerOfflineLocalResource(this, appKey, filePath, zOriginalH5CachePolicy);
    }

    @Override
    public void prepareLoadBusinessBundle(String module) {
        OriginalDefaults.prepareLoadBusinessBundle(this, module);
    }

    @Override
    public void cacheReactHostWithAppKey(String appKey) {
        OriginalDefaults.cacheReactHostWithAppKey(this, appKey);
    }
}
