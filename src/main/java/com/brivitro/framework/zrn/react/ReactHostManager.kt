/*
 * Hands out React Native hosts from three sources in order: a preloaded host keyed by app key plus
 * resolved URL, then a cached host keyed by the resolved URL alone, and otherwise a fresh host
 * from a warm pool. The pool is refilled every time a host is taken from it, so a new host is
 * already creating its context before the next request comes in. preloadReactHost takes a pool
 * host, waits for its context, then has the preload manager load a script file into it;
 * cacheReactHost stores a host that was not preloaded. The typeFor and Completed flags on each
 * host record which of these states it is in.
 */
package com.brivitro.framework.zrn.react

import android.app.Application
import androidx.core.util.Consumer
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactNativeHost
import com.brivitro.framework.zrn.utils.RNUtil
import java.util.ArrayDeque

internal class ReactHostManager(
    application: Application,
    jSMainModuleName: String?,
    bundleAssetName: String?,
    reactPackages: List<ReactPackage?>?
) {
    private val application: Application
    private val jSMainModuleName: String?
    private val bundleAssetName: String?
    private val reactPackages: List<ReactPackage?>?
    private val reactHosts: ArrayDeque<LegoReactNativeHost?>
    private val cacheHostManager: ReactHostCacheManager
    private val preloadHostManager: ReactHostPreloadManager

    init {
        this.application = application
        this.jSMainModuleName = jSMainModuleName
        this.bundleAssetName = bundleAssetName
        this.reactPackages = reactPackages
        this.reactHosts = ArrayDeque()
        this.cacheHostManager = ReactHostCacheManager()
        this.preloadHostManager = ReactHostPreloadManager()
    }

    /**
     * 最大缓存数量
     */
    var maxCacheCount = 3
        set(value) {
            field = value
            // The cache manager reads this limit on every put, so lowering it trims only one entry
            // per later put.
            cacheHostManager.maxCacheCount = value
        }

    /**
     * 最大预加载数量
     */
    var maxPreloadCount = 5
        set(value) {
            field = value
            // The preload manager likewise reads this on every put.
            preloadHostManager.maxPreloadCount = value
        }

    /**
     * 创建Cache的key
     */
    private fun createCacheKey(url: String?): String {
        // The key is the resolved URL alone, so two app keys with the same URL share one cache
        // slot. A URL that resolves to null gives the empty key, which the cache manager rejects.
        return RNUtil.getRealUrl(url) ?: ""
    }

    /**
     * 创建Preload的key
     */
    private fun createPreloadKey(appKey: String?, url: String?): String {
        // For example, app key "a" with a URL resolving to "u" gives "a_u". A null resolution is
        // concatenated as the text "null".
        return appKey + "_" + RNUtil.getRealUrl(url)
    }

    /**
     * 创建RN容器本身
     */
    private fun createReactHost(isDev: Boolean = false): LegoReactNativeHost {
        return LegoReactNativeHost(
            application,
            jSMainModuleName,
            bundleAssetName,
            reactPackages,
            isDev
        )
    }

    /**
     * 获取可用容器
     */
    private fun getReadyReactHost(): LegoReactNativeHost {
        // Taking and refilling both happen under the pool lock. prepareReactHost takes the same
        // lock again, which JVM monitors allow because they are reentrant.
        synchronized(reactHosts) {
            // On first use the pool is empty, so the first caller creates a host and takes it
            // straight away, before its context has finished loading.
            if (reactHosts.peek() == null) {
                prepareReactHost()
            }

            // This cannot be null, because the branch above added a host while holding the lock.
            val host = reactHosts.poll()!!
            // The refill means the next caller finds a host already warming, so the pool holds one
            // host after each call.
            prepareReactHost()
            return host
        }
    }

    /**
     * 准备可用容器
     */
    private fun prepareReactHost() {
        LRNLog.d("ReactHostManager, prepareReactHost called")

        val reactHost = createReactHost()
        val instanceManager = reactHost.reactInstanceManager
        // Starts building the context in the background and returns without waiting.
        instanceManager.createReactContextInBackground()

        // The ready flag flips on the UI thread only once the context exists;
        // runAfterReadyReactHost reads it to decide whether it must wait.
        runAfterBundleLoaded(reactHost) {
            LRNLog.d("ReactHostManager, prepareReactHost success")
            reactHost.readyReactHostCompleted = true
        }

        // 外部存储创建好可用HOST
        synchronized(reactHosts) {
            reactHosts.add(reactHost)
        }
    }

    /**
     * 在RN BUNDLE加载完成后执行
     */
    private fun runAfterBundleLoaded(host: LegoReactNativeHost, runnable: Runnable) {
        val reactInstanceManager = host.reactInstanceManager
        val reactContext = reactInstanceManager.currentReactContext
        // If the context already exists, the initialized event has already fired and a listener
        // would never run, so the runnable is posted directly instead.
        if (reactContext != null) {
            // The runnable goes through the JS queue thread first, so it runs after work already
            // queued there, and then moves to the UI thread.
            reactContext.runOnJSQueueThread { UiThreadUtil.runOnUiThread(runnable) }
        } else {
            reactInstanceManager.addReactInstanceEventListener(object :
                ReactInstanceManager.ReactInstanceEventListener {
                override fun onReactContextInitialized(context: ReactContext) {
                    // The listener removes itself, so the runnable runs at most once even if a
                    // context is initialized again.
                    reactInstanceManager.removeReactInstanceEventListener(this)
                    context.runOnJSQueueThread { UiThreadUtil.runOnUiThread(runnable) }
                }
            })
        }
    }

    /**
     * 缓存容器
     */
    fun cacheReactHost(appKey: String?, url: String?, host: LegoReactNativeHost?) {
        if (url.isNullOrEmpty() || host == null) {
            return
        }

        // Preloaded hosts belong to the preload manager and are never also put in the cache.
        if (host.typeForPreloadReactHost) {
            return
        }

        LRNLog.d("ReactHostManager, cacheReactHost called appKey=$appKey url=$url")

        val key = createCacheKey(url)

        // 判断是否存在，如果存在则乖乖回收吧，无法缓存了
        if (cacheHostManager.isCacheHostExist(key)) {
            LRNLog.d("ReactHostManager, cacheReactHost called but cache host exist")
            return
        }

        // putCacheHost returns false for an unregistered app key, and then the flag stays unset.
        if (cacheHostManager.putCacheHost(appKey, key, host)) {
            // 缓存成功
            host.typeForCacheReactHost = true
        }
    }

    /**
     * 缓存容器
     * 注册常驻Key存活
     */
    fun cacheReactHostWithAppKey(appKey: String) {
        cacheHostManager.cacheReactHostWithAppKey(appKey)
    }

    /**
     * 缓存容器
     * 注册常驻Key存活
     */
    fun cacheReactHostWithAppKeys(appKeys: List<String>) {
        cacheHostManager.cacheReactHostWithAppKeys(appKeys)
    }

    fun clearAllReactHost() {
        // Clears the preload and cache maps; the warm pool is left as it is.
        LRNLog.d("ReactHostManager, clearAllReactHost called")

        // 清除预加载
        preloadHostManager.clearAllPreloadHost()
        // 清除缓存
        cacheHostManager.clearAllCacheHost()
    }

    /**
     * 清除缓存容器
     */
    fun clearCacheReactHost(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }

        val key = createCacheKey(url)
        cacheHostManager.clearCacheHost(key)
    }

    /**
     * 创建DEV RN容器
     */
    fun getDevReactHost(): LegoReactNativeHost {
        // The dev host skips the pool and is marked ready at once, so runAfterReadyReactHost runs
        // callbacks for it immediately.
        val reactNativeHost = createReactHost(true)
        reactNativeHost.readyReactHostCompleted = true
        return reactNativeHost
    }

    /**
     * 获取RN容器
     */
    fun getReactHost(appKey: String, url: String): LegoReactNativeHost {
        // 获取预加载
        val preloadKey = createPreloadKey(appKey, url)
        // A preload beats the cache for the same URL. The host stays in the preload map, so
        // repeated calls return the same instance.
        val preloadHost = preloadHostManager.getPreloadHost(preloadKey)
        if (preloadHost != null) {
            LRNLog.d("ReactHostManager, getReactHost called appKey=$appKey url=$url get from preload")
            return preloadHost
        }

        // 获取缓存
        val cacheKey = createCacheKey(url)
        val cacheHost = cacheHostManager.getCacheHost(cacheKey)
        if (cacheHost != null) {
            LRNLog.d("ReactHostManager, getReactHost called appKey=$appKey url=$url get from cache")
            return cacheHost
        }

        LRNLog.d("ReactHostManager, getReactHost called appKey=$appKey url=$url get from create")
        // Fallback: each call takes a host off the pool, so a host from here is never returned
        // twice.
        return getReadyReactHost()
    }

    /**
     * 预加载容器
     */
    fun preloadReactHost(
        appKey: String, url: String, filePath: String,
        consumer: Consumer<Boolean?>?
    ) {
        LRNLog.d("ReactHostManager, preloadReactHost called appKey=$appKey url=$url filePath=$filePath")

        val key = createPreloadKey(appKey, url)

        // 判断是否存在，如果存在则乖乖回收吧，无法预加载了
        if (preloadHostManager.isPreloadHostExist(key)) {
            LRNLog.d("ReactHostManager, preloadReactHost called but preload host exist")
            consumer?.accept(true)
            return
        }

        // A pool host is used up even if loading later fails; in that case it is stored nowhere.
        val reactHost = getReadyReactHost()
        // 在容器准备好后执行
        runAfterReadyReactHost(reactHost) {
            // 放入预加载
            val result = preloadHostManager.putPreloadHost(key, filePath, reactHost)
            if (result) {
                // 预加载成功
                reactHost.typeForPreloadReactHost = true
                reactHost.preloadReactHostCompleted = true
            }
            // The consumer receives false if the load reports failure or throws.
            consumer?.accept(result)
        }
    }

    /**
     * 在容器准备好后执行
     */
    fun runAfterReadyReactHost(host: LegoReactNativeHost, runnable: Runnable) {
        // Hosts whose context is already up run the runnable synchronously; others wait for the
        // context.
        if (host.readyReactHostCompleted) {
            runnable.run()
        } else {
            runAfterBundleLoaded(host, runnable)
        }
    }
}
