/*
 * Keeps a download URL per appKey in an in-memory ArrayMap backed by a persistent KeyValueStore,
 * and keeps sync times per appKey in memory only. Reads check the map first, then the store. A
 * legacy JSON entry in the store is converted into a URL and written back, and the result is put
 * into the map. The cache-policy lookup and the version lookup both go through this read path.
 */
package com.brivitro.framework.zrn.cache

import android.net.Uri
import androidx.collection.ArrayMap
import appcontext.AppContextHolder
import com.brivitro.framework.zrn.utils.RNUtil
import org.json.JSONObject
import storage.KeyValueStore

/**
 * 本地ZRNBundle配置管理器，代表从本地加载哪些Bundle
 */
class ZRNLocalBundleManager {

    /**
     * Created on first use, so the app context is read only when a URL is first saved or read.
     */
    private val mStore : KeyValueStore by lazy {
        KeyValueStore(AppContextHolder.context, "LEGO_ZRN_DATA")
    }

    private val downloadUrlMap = ArrayMap<String, String?>()

    private val syncTimeMap = ArrayMap<String, Long>()

    fun saveDownloadUrl(appKey: String, downloadUrl: String) {
        synchronized(downloadUrlMap) {
            downloadUrlMap[appKey] = downloadUrl
        }
        // The map is updated before the store is written, so a getDownloadUrl call in this process
        // sees the new URL without touching the store.
        mStore.putString(appKey, downloadUrl)
    }

    fun getDownloadUrl(appKey: String) : String? {
        synchronized(downloadUrlMap) {
            val value = downloadUrlMap[appKey]
            // An empty string in the map counts as a miss, so the lookup falls through to the
            // store.
            if(value.isNullOrEmpty().not()) {
                return value
            }
        }
        var url : String? = mStore.getString(appKey)
        if(url.isNullOrEmpty()) {
            return null
        }
        // 旧格式存储的是JSON配置，转换为下载链接后重新保存
        try {
            // A stored plain URL is not valid JSON, so JSONObject throws and the value is returned
            // unchanged. Only JSON entries are rebuilt from androidUrl and versionCode and saved
            // again.
            val json = JSONObject(url)
            url = RNUtil.createDownloadUrl(json.optString("androidUrl"),
                    appKey,
                    json.optString("versionCode"))
            mStore.putString(appKey, url)
        }catch (ignore: Exception) {
        }
        // Whatever was found, converted or not, is cached here, so later calls skip the store.
        synchronized(downloadUrlMap) {
            downloadUrlMap[appKey] = url
        }
        return url
    }

    fun getDownloadUrlByCachePolicy(appKey: String) : String? {
        // Returns null unless a policy exists for this appKey and it is cache-first. In that case
        // a saved URL takes priority over the policy's localPath.
        val policy = LegoJSBundleManager.getInstance().getCachePolicy(appKey) ?: return null
        if (!policy.isCachePolicyFirst()) {
            return null
        }
        val url = getDownloadUrl(appKey)
        if (url.isNullOrEmpty().not()) {
            return url
        }
        if (policy.localPath.isNullOrEmpty().not()) {
            return policy.localPath
        }
        return null
    }


    /****************************************************************************************
     ****************************************************************************************
     ****************************************************************************************
     *                          ZGP CLIENT TIME 同步时间段配置                                *
     ****************************************************************************************
     ****************************************************************************************/

    fun saveSyncTime(appKey: String, time : Long) {
        synchronized(syncTimeMap) {
            // Sync times are never written to the store, so after a restart getSyncTime returns 0
            // for every appKey.
            syncTimeMap["sync_time_$appKey"] = time
        }
    }

    fun getSyncTime(appKey: String) : Long {
        synchronized(syncTimeMap) {
            return syncTimeMap["sync_time_$appKey"] ?: 0
        }
    }

    /**
     * 根据appkey获取ZGP上的版本号
     */
    fun getVersion(appKey : String) : String? {
        val url = getDownloadUrl(appKey)
        if(url.isNullOrEmpty()) {
            return null
        }
        // The version is the value of the URL's version query parameter, so a saved URL without
        // that parameter gives null.
        val uri = Uri.parse(url)
        return uri.getQueryParameter("version")
    }

}
