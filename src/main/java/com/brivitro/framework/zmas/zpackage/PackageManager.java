/*
 * A lazily created singleton that gives one entry point for package work: it registers observers
 * on an AppValueSubject, asks PackageNetHelper for versions, hands file loading to
 * PackageFileLoadManager, and reads values from one JSON string stored under CACHE_KEY. Many entry
 * points check ZMASManager's enabled flag first and, when it is off, return at once with a
 * default, an empty map or an error callback. The cached JSON maps each package name to an entry
 * whose "type", "content", "ext" and "app_data" values are strings, and the reading methods parse
 * it again on every call.
 */
package com.brivitro.framework.zmas.zpackage;

import android.text.TextUtils;

import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.zpackage.download.PackageFileLoadManager;
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileCallback;
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileException;
import com.brivitro.framework.zmas.zpackage.net.PackageCallBack;
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper;
import com.brivitro.framework.zmas.zpackage.observer.AppValueSubject;
import com.brivitro.framework.zmas.zpackage.observer.Observer;
import com.brivitro.framework.zmas.zpackage.observer.Subject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import storage.StorageManager;

import okhttp3.Response;

public class PackageManager {

    private final Subject subject;
    public static final String CACHE_APP_DATA = "app_data";
    public static final String CACHE_TYPE = "type";
    public static final String CACHE_CONTENT = "content";
    public static final String CACHE_EXT = "ext";
    public static final String CACHE_KEY = "package_cache_key";

    /**
     * Type tags matched against an entry's "type" value in getAppValue to choose how its content
     * is parsed.
     */
    public static final String CONFIG_TAG = "5";
    public static final String RESOURCE_TAG = "6";
    public static final String RN_TAG = "4";
    public static final String H5_APP_TAG = "8";

    /**
     * Set on the first getInstance call; getInstance has no locking.
     */
    private static PackageManager instance;
    /**
     * Time in milliseconds of the last refresh started by refreshDataTimer; it starts at 0, so the
     * first timed call always refreshes.
     */
    private long upLoadTime;
    /**
     * 20 seconds, in milliseconds.
     */
    private static final int REFRESH_TIME_THRESHOLD = 20 * 1000;

    public void init() {
        // 暂时什么都不用做
    }

    /**
     * Merged last into getTagMap, so its keys override the base parameters.
     */
    private Map<String, Object> extraMap;

    private PackageManager() {
        this.subject = new AppValueSubject();
    }

    public static PackageManager getInstance() {
        if (instance == null) {
            instance = new PackageManager();
        }
        return instance;
    }

    public void setExtraMap(Map<String, Object> extraMap) {
        this.extraMap = extraMap;
    }

    /**
     * While disabled, the observer is dropped, not queued, so it must be added again later; a null
     * observer is ignored.
     */
    public <T> void addObserver(Observer<T> observer) {
        if (!ZMASManager.getInstance().isEnable()) {
            return;
        }

        if (observer != null) {
            subject.add(observer);
        }
    }

    public <T> void removeObserver(Observer<T> observer) {
        if (!ZMASManager.getInstance().isEnable()) {
            return;
        }

        if (observer != null) {
            subject.remove(observer);
        }
    }

    public Subject getSubject() {
        return subject;
    }

    public void refreshData() {
        if (!ZMASManager.getInstance().isEnable()) {
            return;
        }

        // Not rate limited; refreshDataTimer is the throttled path.
        PackageNetHelper.getInstance().getVersions(ZMASManager.getInstance().getAppKey());
    }

    public void refreshDataTimer() {
        if (!ZMASManager.getInstance().isEnable()) {
            return;
        }

        // 限制刷新频率：距离上次刷新超过阈值才重新拉取
        long currentUpData = System.currentTimeMillis() - upLoadTime;
        // The String round trip gives back the same value. Example: last refresh at 1000 and now
        // 25000 gives 24000, which is at least 20000, so data is refreshed.
        String second = String.valueOf(currentUpData);
        long time = Long.parseLong(second);
        if (time >= REFRESH_TIME_THRESHOLD) {
            refreshData();
            // Set only when a refresh runs, so calls inside the window do not push it later.
            upLoadTime = System.currentTimeMillis();
        }
    }

    public File getLoadFile(String packageName, String fileName) {
        return PackageFileLoadManager.getInstance().getLoadFile(packageName, fileName);
    }

    public boolean isLoadFileExists(String packageName, String fileName) {
        return PackageFileLoadManager.getInstance().isLoadFileExists(packageName, fileName);
    }

    /**
     * When disabled or when packageName is empty, the failure goes to callback.onError with a
     * PackageLoadFileException; a null callback is allowed. fileName is passed on without checks.
     */
    public void loadFile(String packageName, String fileName, boolean isMultiThread, final PackageLoadFileCallback callback) {
        if (!ZMASManager.getInstance().isEnable()) {
            LogPrintUtil.e("Lego_ZMAS_ZPackage", "ZMAS状态不可用");
            if (callback != null) {
                callback.onError(new PackageLoadFileException());
            }
            return;
        }

        if (TextUtils.isEmpty(packageName)) {
            LogPrintUtil.e("Lego_ZMAS_ZPackage", "文件加载地址为空：" + packageName);
            if (callback != null) {
                callback.onError(new PackageLoadFileException());
            }
            return;
        }

        PackageFileLoadManager.getInstance().load(packageName, fileName, isMultiThread, callback);
    }

    /**
     * Not gated by the enabled flag; after it runs, getAppValue and getAppVersion return defaults
     * or empty maps until the cache key is written again.
     */
    public void clearCache() {
        StorageManager.remove(CACHE_KEY);
        PackageFileLoadManager.getInstance().clearCache();
    }

    public void queryPackageVersion(String packageName, PackageCallBack callback) {
        if (!ZMASManager.getInstance().isEnable()) {
            if (callback != null) {
                callback.onFail("ZMAS is unavailable");
            }
            return;
        }

        // Sends a fresh parameter map built by getTagMap on each query.
        PackageNetHelper.getInstance().queryPackageVersion(packageName, PackageManager.getInstance().getTagMap(), callback);
    }

    /**
     * Blocking and not gated by the enabled flag; the caller owns the returned okhttp Response and
     * should close it.
     */
    public Response syncQueryPackageVersion(String packageName) throws IOException {
        return PackageNetHelper.getInstance().syncQueryPackageVersion(packageName);
    }

    /**
     * Passes null as the default, so a missing value comes back as null.
     */
    public <T> T getAppValue(String packageName, String key) {
        return getAppValue(packageName, key, null);
    }

    /**
     * Walks from the stored JSON to the package entry and then parses that entry's content
     * according to its type tag; if any step is missing or an unknown type leaves result null,
     * defaultValue is returned.
     */
    public <T> T getAppValue(String packageName, String key, T defaultValue) {
        if (!ZMASManager.getInstance().isEnable()) {
            return defaultValue;
        }

        T result = defaultValue;
        String cacheJson = StorageManager.getString(CACHE_KEY, "");
        if (TextUtils.isEmpty(cacheJson)) {
            return result;
        }

        // The parse result is used through unchecked generic types; values are read as strings.
        Map<String, Map<String, String>> rawJsonMap = GsonUtil.parse(cacheJson, HashMap.class);
        if (rawJsonMap == null) {
            return result;
        }

        Map<String, String> map = rawJsonMap.get(packageName);
        if (map == null) {
            return result;
        }

        String type = map.get(CACHE_TYPE);
        String content = map.get(CACHE_CONTENT);

        // Config content is a JSON object, and the key is looked up in it directly.
        if (TextUtils.equals(type, CONFIG_TAG)) {
            Map<String, Object> rawContentMap = GsonUtil.parse(content, HashMap.class);
            result = rawContentMap == null ? null : (T) rawContentMap.get(key);
        } else if (TextUtils.equals(type, RESOURCE_TAG)) {
            List<Map<String, Object>> contentMap = GsonUtil.parse(content, List.class);
            if (contentMap == null || contentMap.isEmpty()) {
                return result;
            }

            for (Map<String, Object> item : contentMap) {
                String enableName = (String) item.get("name");
                if (TextUtils.equals(enableName, key)) {
                    result = (T) item.get("file");
                    break;
                }
            }
        } else if (TextUtils.equals(type, RN_TAG) || TextUtils.equals(type, H5_APP_TAG)) {
            Map<String, Object> rawContentMap = GsonUtil.parse(content, HashMap.class);
            result = rawContentMap == null || !rawContentMap.containsKey(key) ? null : (T) rawContentMap.get(key);

            if (result == null) {
                String ext = map.get(CACHE_EXT);
                if (ext != null) {
                    HashMap<String, Object> realExt = GsonUtil.parse(ext, HashMap.class);
                    if (realExt != null && realExt.containsKey(key)) {
                        result = (T) realExt.get(key);
                    }
                }
            }
        }

        // 未取到值时使用默认值
        return result != null ? result : defaultValue;
    }

    /**
     * Builds a new map on each call from device and user fields, then copies extraMap over them.
     */
    public Map<String, Object> getTagMap() {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("osVersion", DeviceUtil.getSystemVersion());
        paraMap.put("userId", ZMASManager.getInstance().getUserId());
        paraMap.put("userCode", ZMASManager.getInstance().getUserCode());
        paraMap.put("site", ZMASManager.getInstance().getSiteCode());


        if (extraMap != null) {
            paraMap.putAll(extraMap);
        }

        return paraMap;
    }

    /**
     * Returns the parsed "app_data" object for the package, or a new empty map when disabled, when
     * the cache or entry is absent, or when app_data is empty.
     */
    public Map<String, Object> getAppVersion(String packageName) {
        Map<String, Object> result = new HashMap<>();
        if (!ZMASManager.getInstance().isEnable()) {
            return result;
        }
        String cacheJson = StorageManager.getString(CACHE_KEY, "");
        if (TextUtils.isEmpty(cacheJson)) {
            return result;
        }

        Map<String, Map<String, String>> rawJsonMap = GsonUtil.parse(cacheJson, HashMap.class);
        if (rawJsonMap == null) {
            return result;
        }

        Map<String, String> map = rawJsonMap.get(packageName);
        if (map == null) {
            return result;
        }
        String appDataJson = map.get(CACHE_APP_DATA);
        if (!TextUtils.isEmpty(appDataJson)) {
            return GsonUtil.parse(appDataJson, Map.class);
        } else {
            return result;
        }
    }
}
