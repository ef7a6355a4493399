/*
 * Holds the no-op behaviour behind IOriginal's default methods. Each method takes, as its first
 * argument, the module it acts for, but none of them reads it. The class is final with a private
 * constructor, so it serves only as a set of static helpers.
 */
package com.brivitro.framework.original.core;

import com.brivitro.framework.original.core.adapter.ZOriginalObserverCallback;
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo;
import com.brivitro.framework.original.core.config.ZOriginalH5CachePolicy;
import com.brivitro.framework.original.core.config.ZOriginalRNCachePolicy;

/**
 * What a module that takes no part in a call does: nothing; observers are not kept (null handle)
 * and values read back as the given default.
 */
public final class OriginalDefaults {
    private OriginalDefaults() {
    }

    public static void login(IOriginal original, ZOriginalUserInfo userInfo) {
    }

    public static void logout(IOriginal original) {
    }

    /**
     * Returns null, so the caller receives no handle and would later pass null to removeObserver.
     */
    public static <T> Object addObserver(IOriginal original, String appKey, String key, ZOriginalObserverCallback<T> callback) {
        return null;
    }

    public static void removeObserver(IOriginal original, Object observer) {
    }

    /**
     * Example: getValue(m, "app", "k", 5) returns 5 whatever the key.
     */
    public static <T> T getValue(IOriginal original, String appKey, String key, T defaultValue) {
        return defaultValue;
    }

    public static void prepareLoadBusinessBundle(IOriginal original, String module) {
    }

    public static void addRNCachePolicy(IOriginal original, String appKey, ZOriginalRNCachePolicy cachePolicy, String localPath) {
    }

    public static void cacheReactHostWithAppKey(IOriginal original, String appKey) {
    }

    public static void registerOfflineLocalResource(IOriginal original, String appKey, String filePath, ZOriginalH5CachePolicy cachePolicy) {
    }
}
