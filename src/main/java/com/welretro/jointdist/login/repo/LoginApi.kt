/*
 * Retrofit POST endpoints of the user service. login and sendVerifyCode are suspend functions that
 * return the wrapped response directly. refreshToken returns a Call instead, so AuthServiceImplNet
 * can run it with a blocking execute() on its refresh path.
 */
package com.welretro.jointdist.login.repo

import com.welretro.jointdist.login.bean.LoginReqBean
import com.welretro.jointdist.login.bean.LoginResp
import com.welretro.jointdist.login.bean.RefreshTokenReqBean
import com.welretro.jointdist.login.bean.VerifyCodeReqBean
import com.welretro.lib_base.network.BaseResp

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    /**
     * 登录
     */
    @POST("tuxi.base.UserService.login")
    suspend fun login(@Body bean: LoginReqBean): BaseResp<LoginResp>

    /**
     * 发送验证码
     */
    @POST("tuxi.base.UserService.sendVerifyCode")
    suspend fun sendVerifyCode(@Body bean: VerifyCodeReqBean): BaseResp<Boolean>

    /**
     * 刷新AccessToken
     */
    @POST("tuxi.base.UserService.exChangeToken")
    fun refreshToken(@Body refreshBean: RefreshTokenReqBean): Call<BaseResp<LoginResp>>
}
