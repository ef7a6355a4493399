/*
 * Finds the download URL for a React Native bundle by appKey and fetches it. The order is a
 * ZMASPackage URL, then a URL from the local cache policy, then a network lookup through
 * ZRNZGPBundleManager. If that fails it tries ZRNZMASBundleManager, then onFailureStrategy (a
 * saved URL, then an asset path, then the error). The public entry points check their input, call
 * getDownloadUrl and pass real URLs to zmasBundleManager for download. Results arrive only through
 * callbacks, and localBundleManager holds the shared state: saved URLs and sync times for each
 * appKey.
 */
package com.brivitro.framework.zrn.cache

import android.net.Uri
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.utils.RNUtil

object ZRNBundleManager {

    /**
     * Holds a download URL and a sync time for each appKey; every lookup path reads it, and only a
     * successful ZGP lookup writes to it.
     */
    val localBundleManager = ZRNLocalBundleManager()

    /**
     * Used in two ways: synchronously for a ZMASPackage URL and asynchronously as the network
     * fallback; it also performs every download.
     */
    val zmasBundleManager = ZRNZMASBundleManager()

    /**
     * The first network source for download URLs and the target of batch version queries.
     */
    private val zgpBundleManager = ZRNZGPBundleManager()

    var baseUrl: String = "https://bundle-gateway.example"

    var enableHttpLog: Boolean = false

    /**
     * Fixed order: a ZMASPackage URL returns at once, and a cached URL is reported before a
     * background refresh runs. With neither, the caller waits for the network path.
     */
    private fun getDownloadUrl(appKey: String, callback: (String?, ZRNException?) -> Unit) {
        //优先获取ZMASPackage 有就使用 不查询缓存
        val zmasPackageUrl = zmasBundleManager.getDownloadUrl(appKey)
        if (!zmasPackageUrl.isNullOrEmpty()) {
            LRNLog.d("ZRNBundleManager, getDownloadUrl called appKey=$appKey get from ZMASPackage")
            callback.invoke(zmasPackageUrl, null)
            return
        }

        //再获取底层缓存 若有缓存则优先回调
        val cacheDownloadUrl = localBundleManager.getDownloadUrlByCachePolicy(appKey)
        if (!cacheDownloadUrl.isNullOrEmpty()) {
            LRNLog.d("ZRNBundleManager, getDownloadUrl called appKey=$appKey get from Cache or CachePolicy")
            // The caller gets the cached URL at once; the refresh that follows passes no callback,
            // so its result can only update the saved URL and sync time for the next request.
            callback.invoke(cacheDownloadUrl, null)

            //若有缓存 则另外从网络更新
            getDownloadUrlFromNetwork(appKey, null)
            return
        }

        //无缓存则只从网络获取 直接等其回调
        getDownloadUrlFromNetwork(appKey, callback)
    }

    /**
     * callback is null for a silent refresh; every invoke here is null-safe, so one path serves
     * both uses.
     */
    private fun getDownloadUrlFromNetwork(appKey: String, callback: ((String?, ZRNException?) -> Unit)? = null) {
        //在缓存失效时间内 只能使用缓存
        val intervalTime = LegoJSBundleManager.getInstance().intervalTime
        val curTime = System.currentTimeMillis()
        val synTime = localBundleManager.getSyncTime(appKey)
        // Throttle: with intervalTime 60000 and a sync 20000 ms ago, 20000 < 60000, so the saved
        // URL is reused and no request is sent. If no URL is saved, the code goes on to the
        // network anyway.
        if (curTime - synTime < intervalTime) {
            LRNLog.d("ZRNBundleManager, getDownloadUrlFromNetwork called appKey=$appKey but interval time is less than $intervalTime")
            val cacheDownloadUrl = localBundleManager.getDownloadUrl(appKey)
            if (!cacheDownloadUrl.isNullOrEmpty()) {
                LRNLog.d("ZRNBundleManager, getDownloadUrlFromNetwork called appKey=$appKey get from Cache")
                callback?.invoke(cacheDownloadUrl, null)
                return
            }
        }

        // 从ZGP获取地址
        zgpBundleManager.getDownloadUrl(appKey) { downloadUrl, error ->
            error?.also {
                // ZGP failed, so ZMAS is tried next; if it also fails, onFailureStrategy receives
                // the ZMAS error, not the ZGP one.
                LRNLog.e("ZRNBundleManager, getDownloadUrlFromNetwork called appKey=$appKey get from ZGP but error message=${error.msg}")
                //若获取失败 则请求其它地址源 ZMAS
                zmasBundleManager.getDownloadUrl(appKey) { dbDownloadUrl, error ->
                    error?.also {
                        LRNLog.e("ZRNBundleManager, getDownloadUrlFromNetwork called appKey=$appKey get from ZMAS but error message=${error.msg}")
                        //所有方案均获取不到可用地址 调用失败策略
                        onFailureStrategy(appKey, error, callback)
                    }
                    // A ZMAS URL is passed on but not saved, so it changes neither the cached URL
                    // nor the sync time.
                    dbDownloadUrl?.also {
                        LRNLog.d("ZRNBundleManager, getDownloadUrlFromNetwork called appKey=$appKey get from ZMAS")
                        callback?.invoke(dbDownloadUrl, null)
                    }
                }
            }

            downloadUrl?.also {
                LRNLog.d("ZRNBundleManager, getDownloadUrlFromNetwork called appKey=$appKey get from ZGP")
                //若获取到地址 则优先使用该地址 并保存 并维护更新时间
                localBundleManager.saveDownloadUrl(appKey, it)
                // Stamping the sync time starts the throttle window checked above.
                localBundleManager.saveSyncTime(appKey, System.currentTimeMillis())
                callback?.invoke(downloadUrl, null)
            }
        }
    }

    /**
     * 失败策略
     * 1.缓存表中的downloadUrl
     * 2.Assets文件是否存在
     * 3.报错
     */
    internal fun onFailureStrategy(
        appKey: String,
        error: ZRNException?,
        callback: ((String?, ZRNException?) -> Unit)? = null) {
        //使用同步的缓存地址
        val downloadUrl = localBundleManager.getDownloadUrl(appKey)
        // The first fallback ignores the sync interval and serves any saved URL, however old.
        if (!downloadUrl.isNullOrEmpty()) {
            LRNLog.d("ZRNBundleManager, onFailureStrategy called appKey=$appKey get from Cache")
            callback?.invoke(downloadUrl, null)
            return
        }

        //使用assets文件
        if (RNUtil.isAssetFileExist(appKey)) {
            LRNLog.d("ZRNBundleManager, onFailureStrategy called appKey=$appKey get from Assets")
            callback?.invoke(PathProvider.getAssetFilePath(appKey), null)
            return
        }

        // No source is left, so the caller gets the error it passed in, which is null if it passed
        // null.
        callback?.invoke(null, error)
    }

    fun batchQueryVersion(stellarKey: String?, preload: Boolean = false) {
        LRNLog.d("ZRNBundleManager, batchQueryVersion called stellarKey=$stellarKey preload=$preload")
        zgpBundleManager.batchQueryVersion(stellarKey, preload)
    }

    /**
     * Downloads by full URL. A string that fails isValidUrl is returned unchanged as the result,
     * with no download.
     */
    fun getBundleDownloadFile(downloadUrl: String, callback: ((String?, ZRNException?) -> Unit)? = null) {
        LRNLog.d("ZRNBundleManager, getBundleDownloadFile called downloadUrl=$downloadUrl")

        //下载地址为空
        if (downloadUrl.isEmpty()) {
            LRNLog.e("ZRNBundleManager, getBundleDownloadFile called but downloadUrl is empty")
            callback?.invoke(null, ZRNException(RNConstants.INVALID_URL, "无效的URL"))
            return
        }

        //非标准url 返回当前地址
        if (!RNUtil.isValidUrl(downloadUrl)) {
            LRNLog.e("ZRNBundleManager, getBundleDownloadFile called downloadUrl=$downloadUrl but is not valid url")
            callback?.invoke(downloadUrl, null)
            return
        }

        //从标准url中提取出下载地址
        val realDownloadUrl = RNUtil.getRealUrl(downloadUrl)
        // getRealUrl extracts the bundle address from the wrapping URL; an empty result is
        // reported as INVALID_URL.
        if (realDownloadUrl.isNullOrEmpty()) {
            LRNLog.e("ZRNBundleManager, getBundleDownloadFile called downloadUrl=$downloadUrl but realDownloadUrl is empty")
            callback?.invoke(null, ZRNException(RNConstants.INVALID_URL, "无效的URL"))
            return
        }

        // The appKey comes from the URL's own appKey query parameter and is null when that
        // parameter is absent; it is passed on as it is.
        val appKey = Uri.parse(downloadUrl).getQueryParameter("appKey")

        //去下载
        zmasBundleManager.getBundleDownloadFile(appKey, realDownloadUrl, callback)
    }

    /**
     * @return 第一个 downloadUrl 第二个 保存地址 第三个 错误信息
     */
    fun getBundleDownloadFileByAppKey(appKey: String,
                                      callback: ((String?, String?, ZRNException?) -> Unit)? = null) {
        LRNLog.d("ZRNBundleManager, getBundleDownloadFileByAppKey called appKey=$appKey")

        // An empty appKey fails at once with APP_KEY_EMPTY, before any lookup.
        if (appKey.isEmpty()) {
            LRNLog.e("ZRNBundleManager, getBundleDownloadFileByAppKey called but appKey is empty")
            callback?.invoke(null, null, ZRNException(RNConstants.APP_KEY_EMPTY, "appKey为空"))
            return
        }

        //获取下载地址
        getDownloadUrl(appKey) url@ { downloadUrl, error ->
            error?.also {
                // The callback's three values are the URL, the local path and the error; on error
                // both paths are null.
                callback?.invoke(null, null, error)
            }

            downloadUrl?.also {
                //使用资源包就直接返回
                if (downloadUrl.startsWith(PathProvider.RN_ASSET_NAME)) {
                    // An asset path needs no download, so the same string is reported as both the
                    // URL and the local path.
                    callback?.invoke(downloadUrl, downloadUrl, null)
                    return@url
                }

                //从标准url中提取出下载地址
                val realDownloadUrl = RNUtil.getRealUrl(downloadUrl)
                if (realDownloadUrl.isNullOrEmpty()) {
                    callback?.invoke(null, null, ZRNException(RNConstants.INVALID_URL, "无效的下载地址"))
                    return@url
                }

                //下载
                zmasBundleManager.getBundleDownloadFile(appKey, realDownloadUrl) { localPath, error ->
                    error?.also {
                        callback?.invoke(null, null, error)
                    }
                    localPath?.also {
                        // Reports the extracted real URL, not the wrapping URL from
                        // getDownloadUrl, together with the downloaded file path.
                        callback?.invoke(realDownloadUrl, localPath, null)
                    }
                }
            }
        }
    }

    /**
     * 1.标准 返回原路由地址
     * 2.非标准 获取appKey对应的最新地址后拼接成标准地址
     */
    fun getStandardRouteUrl(url: String, callback: (String?, ZRNException?) -> Unit) {
        LRNLog.d("ZRNBundleManager, getStandardRouteUrl called url=$url")

        //不是路由标准地址 回调失败
        if (!RNUtil.isRouteUrl(url)) {
            // Checks run in order: a non-route URL fails, a standard route URL comes back
            // unchanged, and only a non-standard route URL triggers a lookup.
            LRNLog.e("ZRNBundleManager, getStandardRouteUrl called url=$url but is not route url")
            callback.invoke(null, ZRNException(RNConstants.INVALID_URL, "无效的URL"))
            return
        }

        //已经是标准地址
        if (RNUtil.isStandardRouteUrl(url)) {
            LRNLog.d("ZRNBundleManager, getStandardRouteUrl called url=$url but is standard route url")
            callback.invoke(url, null)
            return
        }

        val uri = Uri.parse(url)
        // RNUtil reads the appKey from the parsed route; a missing one fails with APP_KEY_EMPTY.
        val appKey = RNUtil.getAppKey(uri)
        if (appKey.isNullOrEmpty()) {
            LRNLog.e("ZRNBundleManager, getStandardRouteUrl called url=$url but appKey is empty")
            callback.invoke(null, ZRNException(RNConstants.APP_KEY_EMPTY, "appKey为空"))
            return
        }

        //获取当前appKey对应的最新地址后 用query参数拼接路由中
        getDownloadUrl(appKey) { downloadUrl, error ->
            error?.also {
                callback.invoke(null, error)
            }

            downloadUrl?.also {
                //拼接成标准格式的url并回调
                val standardRouteUrl = RNUtil.createStandardRouteUrl(downloadUrl, uri.encodedQuery)
                // The route's encoded query goes along with the resolved URL, which can also be an
                // asset path from onFailureStrategy.
                callback.invoke(standardRouteUrl, null)
            }
        }
    }

    /**
     * Exposes the ZGP manager's batch-query time reset, since that manager stays private here.
     */
    fun resetBatchQueryTime() {
        zgpBundleManager.resetBatchQueryTime()
    }

}
