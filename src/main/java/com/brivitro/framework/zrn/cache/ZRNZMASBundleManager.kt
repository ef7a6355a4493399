/*
 * Resolves a bundle package to a local file path and builds its versioned download URL, handing
 * storage, download and version lookup to ZMASPackage. getBundleDownloadFile is the entry point.
 * When the shared cache lacks the file, it may answer at once from a per-appKey copy or a
 * cache-policy path, and it still calls getBundleDownloadFileInternal without a callback.
 * getBundleDownloadFileInternal copies each downloaded file into the appKey directory in a task on
 * mWorkQueue, which feeds that fast path on later calls. The two getDownloadUrl overloads build
 * the URL either from stored values or from a fresh version query.
 */
package com.brivitro.framework.zrn.cache

import com.alibaba.fastjson.JSONObject
import com.brivitro.framework.zmas.ZMASPackage
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileCallback
import com.brivitro.framework.zmas.zpackage.net.PackageCallBack
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.utils.RNUtil
import com.brivitro.framework.zrn.utils.ZRNFileUtils
import app.util2.CacheDirs
import app.util2.MainThreadUtils
import app.util2.WorkQueue

/**
 * bundle 管理类
 */
class ZRNZMASBundleManager {

    /**
     * Queue that receives the post-download copy, so the copy runs in a posted task rather than
     * inside onSuccess itself.
     */
    private val mWorkQueue = WorkQueue("lego-zrn-zmas-thread")

    /**
     * 检测缓存文件是否存在
     * @return true 存在
     * @return false 不存在
     */
    private fun checkCacheFileExist(url: String): Boolean {
        // Uses the same cache directory that getBundleDownloadFileInternal passes to loadFile, so
        // both look at one location.
        return ZMASPackage.isLoadFileExists(url, PathProvider.getCacheDirPath())
    }

    /**
     * 内部实现下载业务bundle包
     * @param appKey      appKey信息
     * @param downloadUrl 从服务器得到的下载包路径
     * @param callback    下载回调，返回下载文件绝对路径，成功返回文件绝对路径下载失败返回null
     */
    private fun getBundleDownloadFileInternal(
        appKey: String?,
        downloadUrl: String,
        callback: ((response: String?, err: ZRNException?) -> Unit)? = null
    ) {
        ZMASPackage.loadFile(downloadUrl, PathProvider.getCacheDirPath(), object : PackageLoadFileCallback {
            override fun onSuccess(filePath: String) {
                // The copy into the appKey directory happens before the callback is posted, so the
                // copy that getBundleDownloadFile falls back to already exists when the caller
                // hears success. With a null or empty appKey nothing is copied and only the
                // callback runs.
                mWorkQueue.post(Runnable {
                    if (!appKey.isNullOrEmpty()) {
                        val appKeyFilePath = PathProvider.getAppKeyFilePath(appKey)
                        CacheDirs.createDir(appKeyFilePath)
                        ZRNFileUtils.copyFile(filePath, appKeyFilePath)
                    }
                    // The callback goes through MainThreadUtils with zero delay and receives the
                    // shared cache path, not the appKey copy.
                    MainThreadUtils.postMainDelayed(Runnable {
                        callback?.invoke(filePath, null)
                    }, 0L)
                })
            }

            override fun onError(e: Exception) {
                LRNLog.e("ZRNZMASBundleManager, getBundleDownloadFileInternal called appKey=$appKey downloadUrl=$downloadUrl but failure msg=${e.message}")
                // The failure path invokes the callback directly with code 0 and the exception
                // message, without going through the queue or MainThreadUtils.
                callback?.invoke(null, ZRNException(0, e.message))
            }
        })
    }

    /**
     * 下载业务bundle包，如果有多版本共存策略对外时，内部会先从缓存(文件内部或者本地)取，然后在异步请求线上的版本，下载回调仍为本地版本
     * @param appKey      appKey信息
     * @param downloadUrl 从服务器得到的下载包路径
     * @param callback    下载回调，返回下载文件绝对路径，成功返回文件绝对路径下载失败返回null
     */
    fun getBundleDownloadFile(
        appKey: String?,
        downloadUrl: String,
        callback: ((response: String?, err: ZRNException?) -> Unit)? = null
    ) {
        //句柄保存的下载文件不存在
        if (!checkCacheFileExist(downloadUrl)) {
            //appKey不为空， 先查询下载文件对应的文件是否存在
            if (!appKey.isNullOrEmpty()) {
                // Reached only when the URL has no cached file and appKey is non-empty; with an
                // empty appKey both fast paths are skipped.
                LRNLog.d("ZRNZMASBundleManager, getBundleDownloadFile called appKey=$appKey downloadUrl=$downloadUrl but cache file not exist")
                val appKeyFilePath = PathProvider.getAppKeyFilePath(appKey)
                //对应的appKey文件存在
                if (CacheDirs.isExist(appKeyFilePath)) {
                    LRNLog.d("ZRNZMASBundleManager, getBundleDownloadFile called appKey=$appKey downloadUrl=$downloadUrl but appKey file is exist")
                    // Fast path: the caller gets the earlier appKey copy at once, and the download
                    // below runs without a callback, so a newer file only serves later calls.
                    callback?.invoke(appKeyFilePath, null)
                    getBundleDownloadFileInternal(appKey, downloadUrl)
                    return
                }
                // Second fast path, tried only when no appKey copy exists: with a cache-first
                // policy the caller gets that policy's localPath, again followed by a download
                // with no callback.
                val cachePolicy = LegoJSBundleManager.getInstance().getCachePolicy(appKey)
                if (null != cachePolicy && cachePolicy.isCachePolicyFirst) {
                    LRNLog.d("ZRNZMASBundleManager, getBundleDownloadFile called appKey=$appKey downloadUrl=$downloadUrl but cache policy first")
                    callback?.invoke(cachePolicy.localPath, null)
                    getBundleDownloadFileInternal(appKey, downloadUrl)
                    return
                }
            }

        }
        // Reached when the file is cached, the appKey is empty, or neither fast path applied; only
        // here does the caller's callback wait for loadFile.
        getBundleDownloadFileInternal(appKey, downloadUrl, callback)
    }


    private fun getVersionCode(appKey: String?): String? {
        var version: String? = null
        try {
            // Expects the version data to hold a "version" object with a string "code"; a missing
            // piece or any exception leaves the result null.
            val appVersion = ZMASPackage.getAppVersion(appKey)
            val versionObject = appVersion["version"] as JSONObject?
            version = versionObject?.getString("code")

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return version
    }

    /**
     * appKey下载路径
     * @param appKey appKey
     */
    fun getDownloadUrl(appKey: String): String? {
        // Reads the stored "androidUrl" value with a null default; a null or empty value gives
        // null instead of a URL.
        val url: String? = ZMASPackage.getValue(appKey, "androidUrl", null);
        if (url.isNullOrEmpty()) {
            return null
        }
        // The version code passed here is null whenever getVersionCode failed.
        return RNUtil.createDownloadUrl(url, appKey, getVersionCode(appKey))
    }

    /**
     * 当前appKey拉取最新版本，无论是否缓存过
     * @param appKey
     */
    fun getDownloadUrl(appKey: String, callback: ((downloadUrl: String?, err: ZRNException?) -> Unit)? = null) {
        // Expects data with a "content" map holding "preLoad" and a "version" map whose "ext" is a
        // JSON string containing "androidUrl". A missing "ext" becomes "", which org.json rejects,
        // and a missing "androidUrl" makes getString throw; both end in the catch and report code
        // 101.
        ZMASPackage.queryPackageVersion(appKey, object : PackageCallBack {
            override fun onResult(data: Map<String, Any>) {
                try {
                    val content: Map<String, Any> =
                        getValueFromMap(data, "content", HashMap())
                    val preLoad: Boolean = getValueFromMap(content, "preLoad", false)
                    val version: Map<String, Any> =
                        getValueFromMap(data, "version", HashMap())
                    val jsonStr = getValueFromMap(version, "ext", "")
                    val jsonObject = org.json.JSONObject(jsonStr)
                    val androidUrl = jsonObject.getString("androidUrl")
                    //是否需要预加载
                    if (preLoad) {
                        // With preLoad true the file download is started with no callback, and the
                        // URL is still built and returned below.
                        ZMASPackage.loadFile(androidUrl, PathProvider.getCacheDirPath(), null)
                    }
                    // A non-string "code" becomes null through the safe cast instead of throwing.
                    val code = version["code"] as? String
                    val downloadUrl: String = RNUtil.createDownloadUrl(androidUrl, appKey, code)
                    callback?.invoke(downloadUrl, null)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    callback?.invoke(null, ZRNException(101, "检测新版本失败"))
                }
            }

            override fun onFail(str: String?) {
                callback?.invoke(null, ZRNException(101, str))
            }
        })
    }


    /**
     * Unchecked cast: a stored value of the wrong type is not caught here but fails where the
     * caller uses it as T, which in getDownloadUrl falls into the catch.
     */
    private fun <T> getValueFromMap(map: Map<String, Any>, key: String, defaultValue: T): T {
        val value = map[key]
        return if (value != null) {
            value as T
        } else {
            defaultValue
        }
    }


}
