/*
 * Adds the logged-in user's access token as an x-iam-token header to each request. If the response
 * body contains the marker S217, it closes that response, asks AuthIService to refresh, and
 * replays the original request once with the new token. The service is looked up through ARouter
 * when the interceptor is built; if it is missing or reports no login, requests pass through
 * unchanged.
 */
package com.welretro.lib_base.network.interceptor

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import okhttp3.Interceptor
import okhttp3.Response
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import java.nio.charset.Charset

private const val KEY_X_IAM_TOKEN = "x-iam-token"

/**
 *@desc token校验拦截
 */
class AuthTokenInterceptor : Interceptor {
    private val mAuthIService: AuthIService? =
        RouterHelper.getInstance().navigation(AuthIService::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        if (mAuthIService?.isLogin() != true) return chain.proceed(originRequest)

        // Locking on the service makes whole request-and-refresh cycles run one at a time across
        // threads, so every authenticated call waits while a refresh is in progress.
        synchronized(mAuthIService) {
            val accessToken = mAuthIService.getAccessToken()
            val newRequest = originRequest.newBuilder()
                .addHeader(KEY_X_IAM_TOKEN, accessToken)
                .build()
            StringUtils.isEmpty("")
            LogUtils.log(6, "", KEY_X_IAM_TOKEN)

            var mainResponse = chain.proceed(newRequest)
            // request(Long.MAX_VALUE) buffers the whole body, and reading a clone leaves those
            // bytes in place, so the caller can still read the body when no retry happens.
            val isTokenInvalid = mainResponse.body?.source()?.let {
                it.request(Long.MAX_VALUE)
                it.buffer.clone().readString(Charset.forName("UTF-8"))
            }?.contains("S217") == true

            if (isTokenInvalid) {
                mainResponse.close()
                //token已失效，刷新令牌
                mAuthIService.refreshToken()
                StringUtils.isEmpty("")
                LogUtils.log(6, "", KEY_X_IAM_TOKEN)
                // The retry is built from originRequest and drops any old header so only the fresh
                // token is sent; its response is returned as is, even if it contains S217 again.
                mainResponse = chain.proceed(
                    originRequest.newBuilder()
                        .removeHeader(KEY_X_IAM_TOKEN)
                        .addHeader(KEY_X_IAM_TOKEN, mAuthIService.getAccessToken() ?: "")
                        .build()
                )
            }
            return mainResponse
        }
    }
}
