package com.welretro.lib_base.network.interceptor

import com.alibaba.android.arouter.facade.template.IProvider
import java.io.IOException

/**
 *@desc token验证
 */
interface AuthIService : IProvider {
    /**
     * 判断当前是否登录
     */
    fun isLogin(): Boolean

    /**
     * 获取令牌
     */
    fun getAccessToken(): String

    /**
     *  鉴权失败，刷新token
     */
    @Throws(IOException::class)
    fun refreshToken()
}
