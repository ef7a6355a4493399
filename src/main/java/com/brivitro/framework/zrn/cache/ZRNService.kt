/*
 * Retrofit interface for the version backend. Each endpoint posts an RNVersion body and returns a
 * Call of HttpResult: one endpoint queries a single bundle, the other queries a batch that returns
 * a list. The companion object holds base URL constants for each environment.
 */
package com.brivitro.framework.zrn.cache

import androidx.annotation.Keep
import com.brivitro.framework.net.HttpResult
import com.brivitro.framework.zrn.cache.bean.RNVersion
import com.brivitro.framework.zrn.cache.bean.RNVersionListResult
import com.brivitro.framework.zrn.cache.bean.RnVersionResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * ZGP网络接口API
 */
@Keep
interface ZRNService {
    companion object {
        const val DEV_URL = "http://10.9.22.36:8081" // 开发环境
        const val QA_URL = "https://gateway-test.example" // 测试环境
        const val SITE_URL  = "http://10.9.26.142:8081"
        const val PRO_URL = "https://gateway.example" // 生产环境
    }
    /**
     * ZGP后台检查版本更新接口
     */
    @POST ("/version/rn/query")
    fun queryVersion(@Body version: RNVersion) : Call<HttpResult<RnVersionResult>>

    /**
     * ZGP后台检查版本更新接口---批量
     */
    @POST ("/version/rn/query/app")
    /**
     * The batch form is sent with RNVersion.appKey set to a stellarKey rather than to a single
     * bundle key.
     */
    fun batchQueryVersion(@Body version: RNVersion) : Call<HttpResult<RNVersionListResult>>

}
