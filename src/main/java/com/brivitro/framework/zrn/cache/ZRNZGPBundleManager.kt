/*
 * Queries the backend for bundle versions and records new download URLs in the local bundle
 * manager. batchQueryVersion throttles and deduplicates batch requests. For each returned version,
 * checkDownloadBundleFile skips entries that have no URL, already have a cached file or have an
 * unchanged URL; otherwise it saves the new URL and may start a download. getDownloadUrl queries
 * one appKey and returns a built URL through its callback without saving it. mBatchQuerying and
 * mBatchQueryTime are shared between batch calls and their network callbacks.
 */
package com.brivitro.framework.zrn.cache

import com.brivitro.framework.net.HttpResult
import com.brivitro.framework.net.HttpServiceBuilder
import com.brivitro.framework.zmas.ZMASPackage
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.cache.bean.RNVersion
import com.brivitro.framework.zrn.cache.bean.RNVersionListResult
import com.brivitro.framework.zrn.cache.bean.RnVersionResult
import com.brivitro.framework.zrn.utils.RNUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ZGP的bundle管理器
 */
class ZRNZGPBundleManager {

    /**
     * Built lazily, so ZRNBundleManager.baseUrl and enableHttpLog are read at the first request,
     * and later changes to them are not picked up.
     */
    private val mService : ZRNService by lazy {
        HttpServiceBuilder(ZRNBundleManager.baseUrl).also {
            it.logEnabled = ZRNBundleManager.enableHttpLog
        }.createService(ZRNService::class.java)
    }

    /**
     * Volatile because it is set on the calling thread and cleared inside the Retrofit callback,
     * which may run on a different thread.
     */
    @Volatile
    private var mBatchQuerying = false

    /**
     * Time in milliseconds of the last batch response, whether it succeeded or failed. The value 0
     * disables throttling for any intervalTime up to the current epoch time.
     */
    private var mBatchQueryTime : Long = 0

    /**
     * Clearing the timestamp lets the next batchQueryVersion call skip the interval check.
     */
    fun resetBatchQueryTime() {
        mBatchQueryTime = 0
    }

    fun batchQueryVersion(stellarKey : String?, preload : Boolean = false) {
        if(stellarKey.isNullOrEmpty()) {
            LRNLog.e("ZRNZGPBundleManager, batchQueryVersion called stellarKey=$stellarKey preload=$preload but stellarKey is empty")
            return
        }
        val intervalTime = LegoJSBundleManager.getInstance().intervalTime
        // Example: with intervalTime 60000 and a response at t=100000, a call at t=130000 is
        // dropped and a call at t=160000 proceeds.
        if(System.currentTimeMillis() - mBatchQueryTime < intervalTime) {
            LRNLog.d("ZRNZGPBundleManager, batchQueryVersion called stellarKey=$stellarKey preload=$preload but interval time is less than $intervalTime")
            return
        }
        if (mBatchQuerying) {
            LRNLog.d("ZRNZGPBundleManager, batchQueryVersion called stellarKey=$stellarKey preload=$preload but is batchQuerying")
            return
        }
        // Set before the request is enqueued, so later calls return early until the callback
        // clears the flag.
        mBatchQuerying = true
        batchQueryVersionInternal(stellarKey) { result, exception ->
            mBatchQueryTime = System.currentTimeMillis()
            // Every callback from batchQueryVersionInternal carries exactly one of a result or an
            // exception, so one of these two branches clears the flag.
            if(exception != null) {
                mBatchQuerying = false
            }
            if (result != null) {
                // Each version is checked in turn. For a result, the flag is cleared only after
                // all versions have been checked.
                result.rnVersions?.forEach {
                    checkDownloadBundleFile(it, preload)
                }
                mBatchQuerying = false
            }
        }
    }

    /**
     * Sends the batch query with stellarKey, user code and tag, and maps the response to exactly
     * one of a result or a ZRNException. A null body or a failed status gives code_query_failed,
     * and a missing result gives code_not_data.
     */
    private fun batchQueryVersionInternal(stellarKey: String?, callback: ((result : RNVersionListResult?, exception: ZRNException?) -> Unit)? = null) {
        val version = RNVersion()
        version.appKey = stellarKey
        version.userCode = LegoJSBundleManager.getInstance().userCode
        version.tag = LegoJSBundleManager.getInstance().tag
        mService.batchQueryVersion(version).enqueue(object : Callback<HttpResult<RNVersionListResult>> {
            override fun onResponse(call: Call<HttpResult<RNVersionListResult>>, response: Response<HttpResult<RNVersionListResult>>) {
                val body = response.body()
                if(body == null) {
                    callback?.invoke(null, ZRNException(ZRNErrorCode.code_query_failed, "检测新版本失败"))
                } else {
                    if(body.isStatus().not()) {
                        callback?.invoke(null, ZRNException(ZRNErrorCode.code_query_failed, body.message))
                    }else if(body.result == null) {
                        callback?.invoke(null, ZRNException(ZRNErrorCode.code_not_data, "后台未配置数据"))
                    }else {
                        callback?.invoke(body.result, null)
                    }
                }
            }

            override fun onFailure(call: Call<HttpResult<RNVersionListResult>>, t: Throwable) {
                callback?.invoke(null, ZRNException(ZRNErrorCode.code_query_failed, t.message))
            }
        })
    }

    private fun checkDownloadBundleFile(result: RnVersionResult, preload: Boolean) {
        val appKey = result.appKey
        val downloadUrl = result.androidUrl
        val versionCode = result.versionCode
        // Both the returned URL and the saved URL go through RNUtil.getRealUrl, so the comparison
        // below uses that form.
        val realDownloadUrl = RNUtil.getRealUrl(downloadUrl)
        if(realDownloadUrl.isNullOrEmpty()) {
            LRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=$appKey but realDownloadUrl is empty")
            return
        }
        // If a file for this URL already exists in the cache directory, the saved URL is left
        // unchanged.
        if(ZMASPackage.isLoadFileExists(realDownloadUrl, PathProvider.getCacheDirPath())) {
            LRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=$appKey but cache file exists")
            return
        }

        if(realDownloadUrl == RNUtil.getRealUrl(ZRNBundleManager.localBundleManager.getDownloadUrl(appKey))) {
            LRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=$appKey but no new version")
            return
        }
        // The URL is saved before any download starts, so it is recorded even when no preload
        // follows.
        ZRNBundleManager.localBundleManager.saveDownloadUrl(appKey,
                RNUtil.createDownloadUrl(downloadUrl,
                        appKey, versionCode))
        // A download starts if the server marks the version preLoad or the caller asked for
        // preload. Otherwise only the URL is recorded.
        if(result.preLoad || preload) {
            LRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=$appKey need preload")
            ZRNBundleManager.zmasBundleManager.getBundleDownloadFile(appKey, realDownloadUrl)
        }else {
            LRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=$appKey but not need preload")
        }
    }

    /**
     * Queries a single appKey and builds the download URL from androidUrl and versionCode. Unlike
     * the batch path, it saves nothing and has no throttle or in-flight flag.
     */
    fun getDownloadUrl(appKey : String, callback : ((result : String?, exception: ZRNException?) -> Unit)? = null) {
        val version = RNVersion()
        version.appKey = appKey
        version.userCode = LegoJSBundleManager.getInstance().userCode
        version.tag = LegoJSBundleManager.getInstance().tag
        mService.queryVersion(version).enqueue(object : Callback<HttpResult<RnVersionResult>> {
            override fun onResponse(call: Call<HttpResult<RnVersionResult>>, response: Response<HttpResult<RnVersionResult>>) {
                val body = response.body()
                if(body == null) {
                    callback?.invoke(null, ZRNException(ZRNErrorCode.code_query_failed, "检测新版本失败"))
                } else {
                    if(body.isStatus().not()) {
                        callback?.invoke(null, ZRNException(ZRNErrorCode.code_query_failed, body.message))
                    }else if(body.result == null) {
                        callback?.invoke(null, ZRNException(ZRNErrorCode.code_not_data, "后台未配置数据"))
                    }else {
                        val downloadUrl = body.result.androidUrl
                        // An empty androidUrl is reported as code_query_failed instead of being
                        // passed to createDownloadUrl.
                        if(downloadUrl.isNullOrEmpty()) {
                            callback?.invoke(null, ZRNException(ZRNErrorCode.code_query_failed, "下载链接为空"))
                        } else {
                            val bundleDownloadUrl = RNUtil.createDownloadUrl(body.result.androidUrl,
                                    appKey,
                                    body.result.versionCode)
                            callback?.invoke(bundleDownloadUrl, null)
                        }
                    }
                }
            }

            // A transport failure is reported as code_query_failed with the throwable's message,
            // which can be null.
            override fun onFailure(call: Call<HttpResult<RnVersionResult>>, t: Throwable) {
                callback?.invoke(null, ZRNException(ZRNErrorCode.code_query_failed, t.message))
            }
        })

    }


}
