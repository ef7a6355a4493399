/*
 * Turns input URLs or file paths into standardized route URLs and parses such a URL into a
 * LaunchOption. Both getStandardRouteUrl overloads report through a callback that receives either
 * a URL or a ZRNException. Both return at once on empty input. createLaunchOption then reads the
 * route URL's query parameters and takes the app key and version from the nested download URL.
 */
package com.brivitro.framework.zrn.containers

import android.net.Uri
import android.text.TextUtils
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.bean.LaunchOption
import com.brivitro.framework.zrn.cache.ZRNBundleManager
import com.brivitro.framework.zrn.cache.ZRNException
import com.brivitro.framework.zrn.utils.RNUtil

class ZRNViewHelper {

    /**
     * 解析启动参数
     */
    fun createLaunchOption(standardRouteUrl: String): LaunchOption {
        // loadUrl is set before parsing, so it is kept even if parsing throws.
        val option = LaunchOption()
        option.loadUrl = standardRouteUrl
        try {
            val uri = Uri.parse(standardRouteUrl)
            option.downloadUrl = uri.getQueryParameter("url").orEmpty()
            option.moduleName = uri.getQueryParameter("moduleName").orEmpty()
            // Every query parameter is copied into option.bundle as a string, including url and
            // moduleName. A repeated key keeps its first value.
            for (key in uri.queryParameterNames) {
                option.bundle.putString(key, uri.getQueryParameter(key))
            }
        } catch (e: Exception) {
            // Failures are only printed, and the option keeps whatever fields were filled before
            // the exception.
            e.printStackTrace()
        }
        try {
            val uri = Uri.parse(option.downloadUrl)
            // appKey and version come from the nested download URL's query, and only when they are
            // still empty. For example, a download URL with query appKey=k&version=2 gives appKey
            // k and version 2.
            if (option.appKey.isNullOrEmpty()) {
                option.appKey = uri.getQueryParameter("appKey").orEmpty()
            }
            if (option.version.isNullOrEmpty()) {
                option.version = uri.getQueryParameter("version").orEmpty()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return option
    }

    /**
     * 获取规范化路由网址，根据传入的字符串自动判断来源和类型
     *
     * @param url      bundle下载地址、API路由地址
     */
    fun getStandardRouteUrl(
        url: String?,
        callback: (
            result: String?,
            error: ZRNException?
        ) -> Unit
    ) {
        if (url.isNullOrEmpty()) {
            LRNLog.e("ZRNViewHelper, getStandardRouteUrl but url is empty")
            callback(null, ZRNException(96, "无效的URL"))
            return
        }
        val uri = Uri.parse(url)
        // A null host compares unequal here and falls through to ZRNBundleManager. Matching hosts
        // are converted locally using the still-encoded query string.
        if (TextUtils.equals(uri.host, "lego.zrn.com")) {
            LRNLog.d("ZRNViewHelper, getStandardRouteUrl for 宝盒 and url=$url")
            callback(RNUtil.convertUrlForBaoHe(url, uri.encodedQuery), null)
        } else {
            ZRNBundleManager.getStandardRouteUrl(url, callback)
        }
    }

    /**
     * 获取规范化路由网址
     */
    fun getStandardRouteUrl(
        filePath: String?,
        moduleName: String?,
        callback: (
            result: String?,
            error: ZRNException?
        ) -> Unit
    ) {
        // filePath is checked first, so when both values are empty the error code is 96, not 97.
        if (filePath.isNullOrEmpty()) {
            LRNLog.e("ZRNViewHelper, getStandardRouteUrl but filePath is empty")
            callback(null, ZRNException(96, "无效的URL"))
            return
        }
        if (moduleName.isNullOrEmpty()) {
            LRNLog.e("ZRNViewHelper, getStandardRouteUrl but moduleName is empty")
            callback(
                null,
                ZRNException(97, "ModuleName为空")
            )
            return
        }
        // moduleName is passed as a query fragment like moduleName=home, and neither value is
        // encoded here.
        val standardRouteUrl = RNUtil.createStandardRouteUrl(
            filePath, "moduleName" + "=" + moduleName
        )
        // On every path this overload invokes the callback before it returns.
        callback(standardRouteUrl, null)
    }
}
