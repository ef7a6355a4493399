/*
 * Stores hosts that have had a script file loaded into them, in an insertion-ordered map capped at
 * maxPreloadCount. putPreloadHost loads the script first and stores the host only when the load
 * reports success. An evicted host is simply dropped from the map, and its flags are left
 * unchanged.
 */
package com.brivitro.framework.zrn.react

import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactNativeHost

internal class ReactHostPreloadManager {
    private val preloadHostMap: MutableMap<String, LegoReactNativeHost> = LinkedHashMap()

    /**
     * 最大预加载数量
     */
    var maxPreloadCount = 5

    /**
     * 清除所有预加载
     */
    fun clearAllPreloadHost() {
        synchronized(preloadHostMap) {
            preloadHostMap.clear()
        }
    }

    /**
     * 获取预加载
     */
    fun getPreloadHost(key: String): LegoReactNativeHost? {
        synchronized(preloadHostMap) {
            return preloadHostMap[key]
        }
    }

    /**
     * 判断预加载是否存在
     */
    fun isPreloadHostExist(key: String): Boolean {
        synchronized(preloadHostMap) {
            return preloadHostMap.containsKey(key)
        }
    }

    /**
     * 放入预加载
     */
    fun putPreloadHost(key: String, filePath: String, host: LegoReactNativeHost): Boolean {
        LRNLog.d("ReactHostPreloadManager, putPreloadHost called key=$key filePath=$filePath")

        try {
            // 加载Bundle
            val reactInstanceManager = host.reactInstanceManager
            // A false result and a thrown exception both leave the map untouched.
            if (!ReactScriptLoader.loadScript(reactInstanceManager, filePath, true)) {
                return false
            }
            synchronized(preloadHostMap) {
                // 存储
                preloadHostMap[key] = host

                // 如果达到最大数量，则移除最先存的
                if (preloadHostMap.size > maxPreloadCount) {
                    LRNLog.d("ReactHostPreloadManager, putPreloadHost called but size > $maxPreloadCount")
                    val preKey = preloadHostMap.entries.iterator().next().key
                    preloadHostMap.remove(preKey)
                }
            }
            LRNLog.d("ReactHostPreloadManager, putPreloadHost called success")
            return true
        } catch (e: Exception) {
            // Loading errors are turned into a false result instead of reaching the caller.
            e.printStackTrace()
            // 加载失败
            LRNLog.d("ReactHostPreloadManager, putPreloadHost called but failure")
            return false
        }
    }
}
