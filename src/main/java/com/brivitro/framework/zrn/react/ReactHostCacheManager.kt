/*
 * Keeps a bounded cache of React Native hosts keyed by a string, plus a list of app keys whose
 * hosts are allowed to be cached at all. putCacheHost checks the app key against that list before
 * storing anything, so an app key must first be registered through cacheReactHostWithAppKey or
 * cacheReactHostWithAppKeys. The map and the list each have their own lock, and a put takes them
 * one after the other, never both at once. When the map grows past maxCacheCount, the oldest
 * insertion is evicted and its cache flag is cleared.
 */
package com.brivitro.framework.zrn.react

import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactNativeHost

internal class ReactHostCacheManager {

    /**
     * An insertion-ordered LinkedHashMap, so the iterator's first entry is always the oldest key,
     * and eviction in putCacheHost depends on this. Writing to an existing key keeps that key's
     * original position.
     */
    private val cacheMap: MutableMap<String, LegoReactNativeHost> = LinkedHashMap()
    /**
     * A list used as a set; both add methods filter out duplicates.
     */
    private val cacheReactHostAppKeys = ArrayList<String>()

    /**
     * 最大缓存数量
     */
    var maxCacheCount = 3

    /**
     * 判断是否支持常驻RN
     */
    private fun isSupportCacheReactHost(appKey: String?): Boolean {
        // A null or empty app key is never treated as registered.
        if (appKey.isNullOrEmpty()) {
            return false
        }

        synchronized(cacheReactHostAppKeys) {
            return cacheReactHostAppKeys.contains(appKey)
        }
    }

    /**
     * 常驻RN
     * appKey
     */
    fun cacheReactHostWithAppKey(appKey: String) {
        synchronized(cacheReactHostAppKeys) {
            // The contains check keeps duplicates out, at the cost of a linear scan per add.
            if (!cacheReactHostAppKeys.contains(appKey)) {
                cacheReactHostAppKeys.add(appKey)
            }
        }
    }

    /**
     * 常驻RN
     * appKey
     */
    fun cacheReactHostWithAppKeys(appKeys: List<String>) {
        synchronized(cacheReactHostAppKeys) {
            // The whole batch is added under one lock, so a concurrent isSupportCacheReactHost
            // waits until every key of the batch is present.
            for (appKey in appKeys) {
                if (!cacheReactHostAppKeys.contains(appKey)) {
                    cacheReactHostAppKeys.add(appKey)
                }
            }
        }
    }

    /**
     * 清除所有缓存
     */
    fun clearAllCacheHost() {
        // Only map entries are dropped: registered app keys stay, and the removed hosts keep their
        // typeForCacheReactHost flag.
        synchronized(cacheMap) {
            cacheMap.clear()
        }
    }

    /**
     * 清除缓存
     */
    fun clearCacheHost(key: String?) {
        if (key.isNullOrEmpty()) {
            return
        }
        synchronized(cacheMap) {
            cacheMap.remove(key)
        }
    }

    /**
     * 获取缓存
     */
    fun getCacheHost(key: String?): LegoReactNativeHost? {
        if (key.isNullOrEmpty()) {
            return null
        }
        synchronized(cacheMap) {
            return cacheMap[key]
        }
    }

    /**
     * 判断缓存是否存在
     */
    fun isCacheHostExist(key: String?): Boolean {
        if (key.isNullOrEmpty()) {
            return false
        }
        synchronized(cacheMap) {
            return cacheMap.containsKey(key)
        }
    }

    /**
     * 放入缓存
     */
    fun putCacheHost(appKey: String?, key: String?, host: LegoReactNativeHost?): Boolean {
        // The registration check comes first, so a host for an unregistered app key is refused
        // even when key and host are valid.
        if (!isSupportCacheReactHost(appKey)) {
            return false
        }

        if (key.isNullOrEmpty() || host == null) {
            return false
        }

        LRNLog.d("ReactHostCacheManager, putCacheHost called appKey=$appKey key=$key")

        synchronized(cacheMap) {
            cacheMap[key] = host

            // 如果达到最大数量，则移除最先存的
            if (cacheMap.size > maxCacheCount) {
                LRNLog.d("ReactHostCacheManager, putCacheHost called but size > $maxCacheCount")
                val oldKey = cacheMap.entries.iterator().next().key
                cacheMap.remove(oldKey)?.typeForCacheReactHost = false
            }

            LRNLog.d("ReactHostCacheManager, putCacheHost called success")
            return true
        }
    }
}
