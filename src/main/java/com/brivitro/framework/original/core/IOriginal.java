/*
 * Defines the contract the core uses to start and drive each module. Every module must write its
 * own getName, init and setConfigParameters. Every other call has a default that hands this
 * instance and its arguments to OriginalDefaults. A module overrides only the calls it supports,
 * so a caller can invoke any call on any module.
 */
package com.brivitro.framework.original.core;

import android.app.Application;

import com.brivitro.framework.original.core.adapter.ZOriginalObserverCallback;
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo;
import com.brivitro.framework.original.core.config.ZOriginalH5CachePolicy;
import com.brivitro.framework.original.core.config.ZOriginalRNCachePolicy;

import java.util.Map;

/**
 * One framework module (router, mini-app windows, web app, React Native, ...) as the original core
 * sees it. Modules implement what they take part in; the rest falls to {@link OriginalDefaults}.
 */
public interface IOriginal {

    String getName();

    /**
     * init may throw any Throwable; ZOriginalManager logs it and leaves the module out.
     */
    void init(Application application, String appKey, int environment) throws Throwable;

    void setConfigParameters(Map<String, Object> parameters) throws Throwable;

    default void login(ZOriginalUserInfo userInfo) throws Throwable {
        OriginalDefaults.login(this, userInfo);
    }

    default void logout() throws Throwable {
        OriginalDefaults.logout(this);
    }

    /**
     * The returned object is the handle to pass to removeObserver; the default returns null.
     */
    default <T> Object addObserver(String appKey, String key, ZOriginalObserverCallback<T> callback) {
        return OriginalDefaults.addObserver(this, appKey, key, callback);
    }

    default void removeObserver(Object observer) {
        OriginalDefaults.removeObserver(this, observer);
    }

    /**
     * A module that keeps no values returns defaultValue unchanged.
     */
    default <T> T getValue(String appKey, String key, T defaultValue) {
        return OriginalDefaults.getValue(this, appKey, key, defaultValue);
    }

    default void prepareLoadBusinessBundle(String module) {
        OriginalDefaults.prepareLoadBusinessBundle(this, module);
    }

    /**
     * localPath is passed through as given; the default ignores all three arguments.
     */
    default void addRNCachePolicy(String appKey, ZOriginalRNCachePolicy cachePolicy, String localPath) {
        OriginalDefaults.addRNCachePolicy(this, appKey, cachePolicy, localPath);
    }

    default void cacheReactHostWithAppKey(String appKey) {
        OriginalDefaults.cacheReactHostWithAppKey(this, appKey);
    }

    default void registerOfflineLocalResource(String appKey, String filePath, ZOriginalH5CachePolicy cachePolicy) {
        OriginalDefaults.registerOfflineLocalResource(this, appKey, filePath, cachePolicy);
    }
}
