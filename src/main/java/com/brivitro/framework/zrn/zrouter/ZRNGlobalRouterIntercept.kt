/*
 * Claims router URLs that RNUtil recognises as React Native routes and opens them in a React
 * activity, passing the client's params and callback method names. Other URLs are declined so
 * routing continues normally.
 */
package com.brivitro.framework.zrn.zrouter

import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactRouter
import com.brivitro.framework.zrn.utils.RNUtil
import com.brivitro.router.GlobalRouterIntercept
import com.brivitro.router.ZRouterClient

/**
 * RN拦截器
 */
class ZRNGlobalRouterIntercept : GlobalRouterIntercept {

    override fun onIntercept(url: String?, routerClient: ZRouterClient?): Boolean {
        if (url == null || url.isEmpty() || !RNUtil.isRouteUrl(url)) {
            return false
        }

        LRNLog.d("ZRNGlobalRouterIntercept, onIntercept called url=$url routerClient=$routerClient")

        val methods = routerClient?.activityCallBackMethods ?: arrayOf<String>()

        val newUrl = RNUtil.addQueryParameter(url, routerClient?.params)

        // Falls back to the original URL when adding the query parameters yields null.
        LegoReactRouter.getInstance().startReactActivity(newUrl ?: url, null, *methods)
        return true
    }
}
