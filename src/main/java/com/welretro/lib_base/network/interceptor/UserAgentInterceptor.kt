/*
 * Adds client headers to every request: User-Agent replaced with the value from UserAgentUtils, a
 * new random UUID as x-tuxi-requestid, the device IP as x-real-ip, x-request-source set to pda
 * when the stored device_model is 1 and android otherwise, and x-dubbo-tag.
 */
package com.welretro.lib_base.network.interceptor

import com.welretro.lib_base.utils.SpUtils
import com.welretro.lib_base.utils.UserAgentUtils
import com.brivitro.framework.zmas.base.util.NetworkUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 *@desc UserAgent拦截
 */
class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = UserAgentUtils.getUserAgent()
        val oldRequest = chain.request()
        val requestBuilder = oldRequest.newBuilder()
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.addHeader("User-Agent", userAgent)
        // 生成随机请求id
        requestBuilder.addHeader("x-tuxi-requestid", UUID.randomUUID().toString())
        // 添加IP
        val request = requestBuilder.addHeader("x-real-ip", NetworkUtil.getIPAddress())
            .addHeader(
                "x-request-source",
                if (SpUtils.getInt2("device_model") == 1) "pda" else "android"
            )

        // Falls back to green when nothing is stored, and a blank value skips the header; request
        // is the same builder, so the tag ends up in newRequest.
        val dubboTag = SpUtils.getString("dubbo_tag", "green").orEmpty()
        if (dubboTag.isNotBlank()) {
            request.addHeader("x-dubbo-tag", dubboTag)
        }

        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
