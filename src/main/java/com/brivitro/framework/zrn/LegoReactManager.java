/*
 * Acts as the single process-wide configuration point and facade for the React Native runtime. A
 * host app chains the setters to collect packages, cache limits, flags and app keys, then calls
 * init once with the Application. init hands that configuration to a new ReactHostManager and
 * registers the global activity and memory callbacks. After init, host lookup, caching, preloading
 * and clearing calls are forwarded to that manager. Activity start and stop counts trigger a
 * bundle version query when the app returns to the foreground, and low-memory signals clear all
 * cached hosts. Log and annotation flags and pending app keys are consumed inside init, so they
 * must be set before it; the two cache limits are also pushed to the manager when changed later.
 */
package com.brivitro.framework.zrn;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.brivitro.framework.zrn.cache.LegoJSBundleManager;
import com.brivitro.framework.zrn.containers.ZRNReactContextOwner;
import com.brivitro.framework.zrn.react.EmptyActivityLifecycleCallbacks;
import com.brivitro.framework.zrn.react.EmptyComponentCallbacks2;
import com.brivitro.framework.zrn.react.LegoReactProcessor;
import com.brivitro.framework.zrn.react.ReactActivityManager;
import com.brivitro.framework.zrn.react.ReactHostManager;
import com.brivitro.framework.zrn.zrouter.ZRNGlobalRouterIntercept;
import com.brivitro.router.ZRouter;

import app.util2.AppContext;
import app.util2.DensityUtils;
import app.util2.WorkQueue;

import storage.StorageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logger.RnLogConstants;
import logger.RnLogger;

import net.time4j.android.ApplicationStarter;

import com.brivitro.zmas.icons.IconManager;
import com.brivitro.zmas.icons.IconResourceHandler;

import app.router.DispatchTask;

/**
 * 操作LegoReactNativeHost的管理类
 */
public class LegoReactManager {

    /**
     * Eagerly created singleton, so every caller shares the one configuration and host manager
     * held here.
     */
    private static final LegoReactManager instance = new LegoReactManager();

    public static LegoReactManager getInstance() {
        return instance;
    }

    /**
     * Only stored and returned by debuggable(); nothing in this class acts on it.
     */
    private boolean debuggable = false;
    private boolean enableAutoRelease = false;
    /**
     * Read only inside init to pick the RnLogger level, so changing it after init has no effect
     * here.
     */
    private boolean enableReactLog = false;
    /**
     * Set by openAnnotationProcess() and checked once in init.
     */
    private boolean annotationProcess = false;

    /**
     * Null until the first init call; once it is non-null, later init calls skip all setup.
     */
    private Application application;
    /**
     * Created in init; the methods that dereference it without a null check must not run before
     * init.
     */
    private ReactHostManager mReactHostManager;

    private String mJSMainModuleName = "index";
    private String mCommonBundleAssetName = "lego-zrn-common.jsbundle";
    private final List<Class> mNativeModuleClass = new ArrayList<>();
    private final List<Class> mViewManagerClass = new ArrayList<>();
    private final List<ReactPackage> mReactPackages = new ArrayList<>();
    /**
     * The lower bound of 1 is enforced by the setters, not by these defaults.
     */
    private int mMaxCacheReactHost = 3;
    private int mBundleCacheMaxCount = 5;
    /**
     * Holds app keys requested before init; init hands them to the host manager and then empties
     * the list.
     */
    private final List<String> mCacheReactHostAppKeys = new ArrayList<>();
    private int mTitleBarHeightDp = 40;
    private final WorkQueue mWorkQueueUtil = new WorkQueue("lego-zrn-thread");
    /**
     * -1 means no activity has started yet, so the first start is not treated as a return from the
     * background; after that it counts started minus stopped activities.
     */
    private int activityCount = -1;

    private LegoReactManager() {
    }

    /**
     * 全局监听Activity的生命周期
     *
     * @param application Application
     */
    private void registerActivityLifecycleCallbacks(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                ReactActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                ReactActivityManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                // Activity从后台切换到前台时触发查询版本
                if (activityCount == 0) {
                    LRNLog.d("LegoReactManager, Application background switch to foreground");
                    LegoJSBundleManager.getInstance().batchQueryVersion(false);
                }
                // Trace: the first start sees -1, skips the query, resets to 0 and counts up to 1.
                // Two started activities give 2, and stopping both gives 0. The next start then
                // runs batchQueryVersion before counting up to 1.
                if (activityCount < 0) {
                    activityCount = 0;
                }
                activityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                // Decrements without a floor; reaching 0 is what marks the app as backgrounded for
                // the next start.
                activityCount--;
            }
        });
    }

    /**
     * 全局监听内存不足的事件
     *
     * @param application Application
     */
    private void registerComponentCallbacks(@NonNull Application application) {
        application.registerComponentCallbacks(new EmptyComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // The four handled levels all do the same thing: drop every cached host and ask
                // inactive activities to release resources. Any other level, such as
                // TRIM_MEMORY_UI_HIDDEN, is ignored.
                switch (level) {
                    case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                        LRNLog.e("TRIM_MEMORY_RUNNING_LOW");
                        clearAllReactHost();
                        triggerInactiveActivityTrimMemory();
                        break;
                    case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                        LRNLog.e("TRIM_MEMORY_RUNNING_CRITICAL");
                        clearAllReactHost();
                        triggerInactiveActivityTrimMemory();
                        break;
                    case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                        LRNLog.e("TRIM_MEMORY_COMPLETE");
                        clearAllReactHost();
                        triggerInactiveActivityTrimMemory();
                        break;
                    case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                        LRNLog.e("TRIM_MEMORY_MODERATE");
                        clearAllReactHost();
                        triggerInactiveActivityTrimMemory();
                        break;
                }
            }
        });
    }

    /**
     * 触发未唤起的ZRNActivity释放资源
     */
    public void triggerInactiveActivityTrimMemory() {
        ReactActivityManager.getInstance().triggerInactiveActivityTrimMemory();
    }

    /**
     * 添加RN原生模块
     */
    public LegoReactManager addNativeModules(Class... values) {
        // The varargs form wraps the array with Arrays.asList and delegates; duplicates are not
        // filtered, so a class added twice appears twice.
        addNativeModules(Arrays.asList(values));
        return this;
    }

    public LegoReactManager addNativeModules(@Nullable List<Class> values) {
        // A null list is ignored rather than added.
        if (values != null) {
            mNativeModuleClass.addAll(values);
        }
        return this;
    }

    /**
     * 添加ReactPackage
     */
    public LegoReactManager addReactPackage(@Nullable ReactPackage values) {
        if (values != null) {
            mReactPackages.add(values);
        }
        return this;
    }

    public LegoReactManager addReactPackage(@Nullable List<ReactPackage> values) {
        if (values != null) {
            mReactPackages.addAll(values);
        }
        return this;
    }

    /**
     * 添加RN组件模块
     */
    public LegoReactManager addViewManagers(Class... values) {
        addViewManagers(Arrays.asList(values));
        return this;
    }

    public LegoReactManager addViewManagers(@Nullable List<Class> values) {
        if (values != null) {
            mViewManagerClass.addAll(values);
        }
        return this;
    }

    /**
     * 设置JS的入口模块名称
     */
    public LegoReactManager setJSMainModuleName(@NonNull String value) {
        // Only stored here; init passes it to ReactHostManager, so set it before init.
        mJSMainModuleName = value;
        return this;
    }

    /**
     * 设置通用RN的Bundle名称
     */
    public LegoReactManager setCommonBundleAssetName(@NonNull String value) {
        mCommonBundleAssetName = value;
        return this;
    }

    /**
     * 设置LegoReactNativeHost最多缓存个数
     *
     * @param value 最少保留一个
     */
    public LegoReactManager setMaxCacheReactHost(int value) {
        // Clamps to at least 1, so 0 or -2 become 1. The value is pushed into the live manager if
        // init has already run; otherwise init applies it.
        mMaxCacheReactHost = Math.max(value, 1);
        if (mReactHostManager != null) {
            mReactHostManager.setMaxCacheCount(mMaxCacheReactHost);
        }
        return this;
    }

    /**
     * 设置预加载Bundle的最大个数
     *
     * @param value 最少保留一个
     */
    public LegoReactManager setBundleCacheMaxCount(int value) {
        // Same clamping as setMaxCacheReactHost, applied to the preload limit.
        mBundleCacheMaxCount = Math.max(value, 1);
        if (mReactHostManager != null) {
            mReactHostManager.setMaxPreloadCount(mBundleCacheMaxCount);
        }
        return this;
    }

    /**
     * 设置ZRNReactActivity中标题栏的高度 dp
     */
    public LegoReactManager setTitleBarHeightDp(int value) {
        // No bounds check; getTitleBarHeightPx converts this value on every call.
        mTitleBarHeightDp = value;
        return this;
    }

    /**
     * 是否启用自动释放缓存ReactNativeHost
     */
    public LegoReactManager enableAutoRelease(boolean value) {
        enableAutoRelease = value;
        return this;
    }

    /**
     * 是否启用缓存ReactNativeHost
     *
     * @deprecated 无作用
     */
    @Deprecated
    public LegoReactManager enableCacheReactHost(boolean value) {
        // Ignores the value and returns this, so chained calls still work.
        return this;
    }

    /**
     * 是否开启注解处理，开启后在初始化时调用LegoReactProcessor
     */
    public LegoReactManager openAnnotationProcess() {
        annotationProcess = true;
        return this;
    }

    /**
     * 设置调试标记
     *
     * @param value 配置JS调试，app发布时请置为false
     */
    @Deprecated
    public LegoReactManager enableDebug(boolean value) {
        debuggable = value;
        return this;
    }

    /**
     * 是否开启对自研框架的日志
     *
     * @param value true: 开启日志
     */
    public LegoReactManager enableLog(boolean value) {
        // Writes the static LRNLog.debug flag directly, so unlike the other setters it takes
        // effect at once for every LRNLog caller.
        LRNLog.debug = value;
        return this;
    }

    /**
     * 是否开启对ReactNativeJS的日志
     * @param value true: 开启日志
     */
    public LegoReactManager enableReactLog(boolean value) {
        enableReactLog = value;
        return this;
    }

    /**
     * 初始化操作
     */
    public void init(@NonNull Application application) {
        LRNLog.d("LegoReactManager, init start");
        // Only the first call does the setup; a later call, even with a different Application,
        // just logs start and end.
        if (this.application == null) {
            this.application = application;
            AppContext.init(this.application); // Kit初始化
            ZRouter.init(this.application);
            StorageManager.manager.setup(this.application);

            // Runs only if openAnnotationProcess was called before init.
            if (annotationProcess) {
                LegoReactProcessor.init(this.application);
            }

            // 配置ReactNativeJS日志策略
            int level = enableReactLog ? 5 : 7;
            int defaultLevel = RnLogConstants.defaultLevel;
            // The level is 5 when enableReactLog was set before init and 7 otherwise.
            RnLogger.config.level = level;

            // 初始化LegoReactNativeHost
            mReactHostManager = new ReactHostManager(getApplication(), getJSMainModuleName(), getCommonBundleAssetName(), getReactPackages());
            // Limits and pending app keys are applied to the new manager right after construction,
            // before any host can be requested through this facade.
            mReactHostManager.setMaxPreloadCount(mBundleCacheMaxCount);
            mReactHostManager.setMaxCacheCount(mMaxCacheReactHost);
            mReactHostManager.cacheReactHostWithAppKeys(mCacheReactHostAppKeys);
            // Emptied because the keys now live in the manager; later cacheReactHostWithAppKey
            // calls go straight to the manager.
            mCacheReactHostAppKeys.clear();

            // Registered after the manager exists, so the trim callback's clearAllReactHost
            // reaches a real manager.
            registerComponentCallbacks(this.application);
            registerActivityLifecycleCallbacks(this.application);

            // Adds a global page intercept to ZRouter, which was initialised at the top of this
            // method.
            ZRouter.addGlobalPageIntercept(new ZRNGlobalRouterIntercept());

            // 加载矢量图标
            IconManager iconManager = IconManager.getInstance();
            iconManager.application = application;
            if (!TextUtils.isEmpty("zicons") && !TextUtils.isEmpty("zicons.zip")) {
                IconResourceHandler resourceHandler = iconManager.workThread;
                // Loading is posted to the icon manager's worker handler, so init returns without
                // waiting for it.
                DispatchTask loadTask = new DispatchTask(iconManager, "zicons", "zicons.zip", null);
                resourceHandler.post(loadTask);
            }

            // 初始化时间库
            ApplicationStarter.initialize(application, false);
        }
        LRNLog.d("LegoReactManager, init end");
    }

    /**
     * 获取开发调试用的LegoReactNativeHost
     */
    public LegoReactNativeHost getDevLegoReactNativeHost() {
        // Requires init to have run, since mReactHostManager is dereferenced without a check.
        return mReactHostManager.getDevReactHost();
    }

    public LegoReactNativeHost getLegoReactNativeHost(String appKey, String appVersion) {
        // Lookup by app key and version is delegated to the manager, which owns caching and
        // creation.
        return mReactHostManager.getReactHost(appKey, appVersion);
    }

    /**
     * 为特殊App指定缓存ReactNativeHost
     */
    public void cacheReactHost(String appKey, String appVersion, LegoReactNativeHost host) {
        mReactHostManager.cacheReactHost(appKey, appVersion, host);
    }

    /**
     * 清除缓存中的LegoReactNativeHost
     */
    public void clearCacheReactHost(String appKey) {
        // Null or empty keys return early, before the manager is touched.
        if (TextUtils.isEmpty(appKey)) return;
        mReactHostManager.clearCacheReactHost(appKey);
    }

    /**
     * 清除所有缓存中的LegoReactNativeHost
     */
    public void clearAllReactHost() {
        // Null-guarded, so it does nothing before init; this is also the entry point used by the
        // trim-memory callback.
        if (mReactHostManager != null) {
            mReactHostManager.clearAllReactHost();
        }
    }

    /**
     * 为指定appKey缓存ReactNativeHost，未初始化时先暂存
     * @param appKey appKey
     */
    public LegoReactManager cacheReactHostWithAppKey(String appKey) {
        // Before init the key is queued in mCacheReactHostAppKeys and forwarded by init; after
        // init it goes straight to the manager.
        if (mReactHostManager != null) {
            mReactHostManager.cacheReactHostWithAppKey(appKey);
        } else {
            mCacheReactHostAppKeys.add(appKey);
        }
        return this;
    }

    public LegoReactManager cacheReactHostWithAppKeys(List<String> appKeyList) {
        if (mReactHostManager != null) {
            mReactHostManager.cacheReactHostWithAppKeys(appKeyList);
        } else {
            mCacheReactHostAppKeys.addAll(appKeyList);
        }
        return this;
    }

    /**
     * 预加载ReactNativeHost
     */
    @Deprecated// 已废弃，请使用带 Consumer<Boolean> 回调的方法
    public void preloadReactHost(@NonNull String appKey, @NonNull String appVersion, @NonNull String bundleFilePath, Runnable runnable) {
        // Adapts the Runnable to the Consumer form and discards the Boolean result; a null
        // runnable is allowed and simply skipped.
        preloadReactHost(appKey, appVersion, bundleFilePath, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * 预加载ReactNativeHost
     */
    public void preloadReactHost(@NonNull String appKey, @NonNull String appVersion, @NonNull String bundleFilePath, Consumer<Boolean> consumer) {
        mReactHostManager.preloadReactHost(appKey, appVersion, bundleFilePath, consumer);
    }

    /**
     * 当LegoReactNativeHost是否就绪，就绪才执行runnable
     */
    public void runAfterReadyReactHost(@NonNull LegoReactNativeHost host, @NonNull Runnable runnable) {
        mReactHostManager.runAfterReadyReactHost(host, runnable);
    }

    /**
     * 将RN执行放置队列运行
     */
    public void post(Runnable runnable) {
        // Hands the task to the WorkQueue owned by this manager instead of running it on the
        // caller.
        mWorkQueueUtil.post(runnable);
    }

    public int getTitleBarHeightDp() {
        return mTitleBarHeightDp;
    }

    public int getTitleBarHeightPx() {
        // Converted from the stored dp value on each call, so the result follows
        // setTitleBarHeightDp without any caching.
        return DensityUtils.dp2px(mTitleBarHeightDp);
    }

    public boolean debuggable() {
        return debuggable;
    }

    public boolean enableAutoRelease() {
        return enableAutoRelease;
    }

    @Nullable
    public ReactContext getCurrentReactContext() {
        Activity act = ReactActivityManager.getInstance().currentActivity();
        // instanceof is false for null, so both a missing current activity and a non-owner
        // activity give null.
        if (act instanceof ZRNReactContextOwner) {
            return ((ZRNReactContextOwner) act).getCurrentReactContext();
        } else {
            return null;
        }
    }

    @NonNull
    public String getJSMainModuleName() {
        return mJSMainModuleName;
    }

    @NonNull
    public String getCommonBundleAssetName() {
        return mCommonBundleAssetName;
    }

    @Nullable
    public List<Class> getNativeModules() {
        // Returns the internal list itself, not a copy, so a caller that modifies it changes the
        // registered modules.
        return mNativeModuleClass;
    }

    @Nullable
    public List<Class> getViewManagers() {
        return mViewManagerClass;
    }

    @Nullable
    public List<ReactPackage> getReactPackages() {
        return mReactPackages;
    }

    @NonNull
    public Application getApplication() {
        // Null until init has run.
        return this.application;
    }
}
