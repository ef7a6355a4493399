/*
 * Central entry point for RN bundle settings: one eagerly created instance keeps the stellarKey, a
 * per-app cache policy map, tracking tags, user data and a request interval. init stores the key,
 * initialises AppContext and configures ZRNBundleManager with the environment's base URL and HTTP
 * logging. batchQueryVersion later passes the stored key to ZRNBundleManager. Most setters return
 * the instance so calls can be chained.
 */
package com.brivitro.framework.zrn.cache;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.cache.RN;
import com.brivitro.framework.zrn.cache.bean.RNCachePolicy;
import com.brivitro.framework.zrn.cache.bean.RNCachePolicyInfo;
import com.brivitro.framework.zrn.cache.bean.RNTag;
import com.brivitro.framework.zrn.cache.bean.RNVersion;

import java.util.HashMap;
import java.util.Map;

import app.util2.AppContext;

/**
 * 功能描述：管理 RN 应用的缓存策略与版本查询
 */

public class LegoJSBundleManager {
    public static final String RN_ZGP_URL_PREFIX = "https://bundles.example/";

    public static final String RN_STANDARD_URL_PREFIX = "https://pages.example/rn/index.htm?url=";
    /**
     * RN 部署包域名
     */
    public static final String RN_BAOHE_HOST = "bundle-host.example";

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private String userCode;
    /**
     * 环境：开发环境
     */
    public static final int ENV_DEV = 0;
    /**
     * 环境：测试环境
     */
    public static final int ENV_QA = 1;
    /**
     * 环境：预发布环境
     */
    public static final int ENV_SITE = 2;
    /**
     * 环境：生产环境
     */
    public static final int ENV_PRO = 3;

    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000, exposed through getIntervalTime and
     * setIntervalTime.
     */
    private long requestIntervalTime = 5 * 60 * 1000L;

    /**
     * Defaults to the app package name in the constructor until init supplies another value.
     */
    private String stellarKey;

    /**
     * 保存每个应用对应的缓存策略，请不要直接通过这个对象访问，而需要通过 {@link #getCachePolicy(String)}
     * 和 {@link #addCachePolicy(String, RNCachePolicy, String)} 访问和添加
     */
    private final Map<String, RNCachePolicyInfo> mCachePolicyMap = new HashMap<>();

    /**
     * 数据点相关
     */
    private final RNTag rnTag = new RNTag();

    private LegoJSBundleManager() {
        // Reads the package name through AppContext while the class is initialised, before init
        // has called AppContext.init.
        stellarKey = AppContext.getPackageName();
    }

    private static final LegoJSBundleManager instance = new LegoJSBundleManager();

    public static LegoJSBundleManager getInstance() {
        return instance;
    }

    /**
     * 初始化，设置 stellarKey 及对应环境的接口地址
     */
    public LegoJSBundleManager init(Context context, String stellarKey, int env, boolean enableHttpLog) {
        LRNLog.d("LegoJSBundleManager, init called");
        // Must run before batchQueryVersion so the query uses this key instead of the package name
        // default.
        this.stellarKey = stellarKey;
        // The application context is cast to Application, so it must be one.
        AppContext.init((Application) context.getApplicationContext());
        ZRNBundleManager manager = ZRNBundleManager.INSTANCE;
        manager.setBaseUrl(getBaseUrlByEnv(env));
        manager.setEnableHttpLog(enableHttpLog);
        return this;
    }

    public LegoJSBundleManager init(Context context, int env, boolean enableHttpLog) {
        // Same as the four-argument init, with the package name as stellarKey.
        return init(context, AppContext.getPackageName(), env, enableHttpLog);
    }

    /**
     * 设置包名
     */
    public LegoJSBundleManager setPackageName(String pkName) {
        // Writes a static field on RNVersion, so the value is shared by every user of that class.
        RNVersion.pkName = pkName;
        return this;
    }

    /**
     * 已废弃，不再生效
     */
    @Deprecated
    public LegoJSBundleManager setLogEventListener(RN.LogEventListener logEventListener) {
        // Does nothing besides returning this for chaining.
        return this;
    }

    /**
     * 已废弃，不再生效
     */
    @Deprecated
    public LegoJSBundleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * 根据不同的环境获取到 zrn 更新的基础接口
     */
    private static String getBaseUrlByEnv(int env) {
        // Any unknown env value is treated like production and gets the production gateway.
        switch (env) {
            case ENV_DEV:
                return "http://10.9.22.36:8081";
            case ENV_QA:
                return "https://gateway-test.example";
            case ENV_SITE:
                return "http://10.9.26.142:8081";
            case ENV_PRO:
            default:
                return "https://gateway.example";
        }
    }

    /**
     * 向特定的 RN 应用添加缓存策略及其本地包地址
     *
     * @param appName        RN 应用唯一标识符
     * @param localPath      缓存包的文件绝对路径
     * @param policy         缓存策略
     */
    public void addCachePolicy(final String appName,
                               RNCachePolicy policy,
                               String localPath) {
        // Empty keys are dropped; policy must be non-null because its name is logged before
        // storing.
        if (TextUtils.isEmpty(appName)) {
            LRNLog.d("LegoJSBundleManager, addCachePolicy called but appKey is null or empty");
            return;
        }
        LRNLog.d("LegoJSBundleManager, addCachePolicy called appKey=" + appName +
                " cachePolicy=" + policy.name() + " localPath=" + localPath);
        // Guarded by the map lock shared with getCachePolicy; a second call for the same appName
        // replaces the earlier entry.
        synchronized (mCachePolicyMap) {
            mCachePolicyMap.put(appName, new RNCachePolicyInfo(policy, localPath));
        }
    }

    /**
     * 校验工作脚本的版本 -- ZGP
     *
     * @param isAll 是否无条件执行
     */
    public void batchQueryVersion(boolean isAll) {
        // isAll is passed straight through; the stored stellarKey identifies the caller.
        ZRNBundleManager.INSTANCE.batchQueryVersion(stellarKey, isAll);
    }

    public void resetBatchQueryTime() {
        ZRNBundleManager.INSTANCE.resetBatchQueryTime();
    }

    /**
     * 获取实际设置的缓存策略
     *
     * @param appKey RN 应用的唯一标识
     * @return 缓存策略，未设置时为 null
     */
    @Nullable
    public RNCachePolicyInfo getCachePolicy(final String appKey) {
        // Returns null both for an empty key and for an app with no policy added.
        if (TextUtils.isEmpty(appKey)) {
            LRNLog.d("LegoJSBundleManager, getCachePolicy called but appKey is null or empty");
            return null;
        }
        synchronized (mCachePolicyMap) {
            return mCachePolicyMap.get(appKey);
        }
    }


    public long getIntervalTime() {
        return requestIntervalTime;
    }

    public LegoJSBundleManager setIntervalTime(long requestIntervalTime) {
        this.requestIntervalTime = requestIntervalTime;
        return this;
    }

    public LegoJSBundleManager addTag(String key, String value) {
        // Pairs with an empty key or value are silently ignored.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }

        rnTag.map.put(key, value);
        return this;
    }

    @NonNull
    public Map<String, Object> getTag() {
        // Delegates to rnTag.toTag, which builds the returned map.
        return rnTag.toTag();
    }

    public String getUserCode() {
        return userCode;
    }

    public LegoJSBundleManager setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public LegoJSBundleManager setSite(String site) {
        // Site and user id are kept in rnTag alongside the values from addTag.
        this.rnTag.site = site;
        return this;
    }

    public LegoJSBundleManager setUserId(String userId) {
        this.rnTag.userId = userId;
        return this;
    }

}
