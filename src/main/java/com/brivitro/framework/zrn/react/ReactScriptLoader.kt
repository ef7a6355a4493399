package com.brivitro.framework.zrn.react

import android.content.res.AssetManager
import app.util2.AppContext
import app.util2.CacheDirs
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.utils.RNUtil

/**
 * 向 [com.facebook.react.ReactInstanceManager] 当前的 CatalystInstance 加载 bundle 脚本
 */
object ReactScriptLoader {

    /**
     * 加载 bundle 脚本
     *
     * @param reactInstanceManager 用于加载脚本的 ReactInstanceManager
     * @param filePath bundle 文件可以是本地文件，也可以是 assets 文件
     * @param synchronously 是否需要同步加载脚本
     */
    fun loadScript(reactInstanceManager: ReactInstanceManager,
                   filePath: String?,
                   synchronously: Boolean = true) : Boolean {
        // Null or empty paths stop here, and after this check filePath is smart-cast to a non-null
        // String for the rest of the method.
        if (filePath.isNullOrEmpty()) {
            LRNLog.e("ReactScriptLoader, loadScript called but filePath is empty")
            return false
        }

        var result : Boolean
        // Only the prefix is tested here. The full string, prefix included, is passed on, and
        // RNUtil.getAssetUrl is applied to it inside loadScriptFromAssets.
        if (filePath.startsWith("assets://")) {
            val context = AppContext.getApplication()
            val assetManager = context.assets
            result = loadScriptFromAssets(reactInstanceManager, assetManager, filePath, synchronously)
        } else {
            result = loadScriptFromFile(reactInstanceManager, filePath, synchronously)
        }
        return result
    }

    /**
     * 加载 assets 中的 bundle 脚本
     *
     * @param reactInstanceManager 用于加载脚本的 ReactInstanceManager
     * @param assetManager Android 系统的 assets 管理器
     * @param assetURL bundle 地址
     * @param synchronously 是否需要同步加载脚本
     */
    fun loadScriptFromAssets(
        reactInstanceManager: ReactInstanceManager,
        assetManager: AssetManager,
        assetURL: String?,
        synchronously: Boolean = true
    ) : Boolean {
        if (assetURL.isNullOrEmpty()) {
            LRNLog.e("ReactScriptLoader, loadScriptFromAssets called but assetURL is empty")
            return false
        }

        LRNLog.d("ReactScriptLoader, loadScriptFromAssets called assetURL=$assetURL loadSynchronously=$synchronously")
        // True means only that the load call was issued. The catalyst instance's load method
        // returns no status, so a script error is not reported through this value.
        var result = true
        // This is null until the instance manager has built its React context, and in that case
        // nothing is loaded and false is returned.
        val mReactContext: ReactContext? = reactInstanceManager.currentReactContext
        if (mReactContext != null) {
            mReactContext.catalystInstance
                    .loadScriptFromAssets(assetManager, RNUtil.getAssetUrl(assetURL), synchronously)
        } else {
            result = false
        }
        return result
    }

    /**
     * 加载本地的 bundle 脚本
     *
     * @param reactInstanceManager 用于加载脚本的 ReactInstanceManager
     * @param filePath bundle 地址
     * @param synchronously 是否需要同步加载脚本
     */
    fun loadScriptFromFile(
        reactInstanceManager: ReactInstanceManager,
        filePath: String?,
        synchronously: Boolean = true
    ) : Boolean {
        if (filePath.isNullOrEmpty()) {
            LRNLog.e("ReactScriptLoader, loadScriptFromFile called but filePath is empty")
            return false
        }

        if (!CacheDirs.exists(filePath)) {
            LRNLog.e("ReactScriptLoader, loadScriptFromFile called but filePath not exist")
            return false
        }

        LRNLog.d("ReactScriptLoader, loadScriptFromFile called filePath=$filePath loadSynchronously=$synchronously")
        var result = true
        val mReactContext: ReactContext? = reactInstanceManager.currentReactContext
        if (mReactContext != null) {
            // The same path is passed as both the file name and the source URL of the script.
            mReactContext.getCatalystInstance().loadScriptFromFile(filePath, filePath, synchronously)
        } else {
            result = false
        }
        return result
    }
}
