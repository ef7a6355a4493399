/*
 * Registered under a router path, this supplies the network layer's auth hook: the token and login
 * checks read UserSession, and refreshToken calls the token-exchange endpoint synchronously
 * through the LoginRepo taken from the Hilt application entry point. A "SYS000" status stores the
 * returned login result. Any other outcome, including a null body, shows a toast, opens the login
 * screen, finishes the other activities, clears the session and calls ZMAS logout and clearCache.
 * Because execute() blocks, refreshToken must run off the main thread, and an IOException from the
 * call reaches the caller.
 */
package com.welretro.jointdist.login.interceptor

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.welretro.jointdist.login.bean.LoginResp
import com.welretro.jointdist.login.bean.RefreshTokenReqBean
import com.welretro.jointdist.login.ui.LoginActivity
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.network.interceptor.AuthIService
import com.welretro.lib_base.utils.AppContextHolder
import com.welretro.lib_base.utils.UserAgentUtils
import com.brivitro.framework.zmas.ZMAS

import dagger.hilt.android.EntryPointAccessors

import java.io.IOException

import session.UserSession

import di.LoginRepoEntryPoint

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
@Route(path = "/auth/spi/token")
class AuthServiceImplNet : AuthIService {
    override fun getAccessToken(): String = UserSession.tokens.accessToken

    override fun isLogin(): Boolean = UserSession.isLogin()

    @Throws(IOException::class)
    override fun refreshToken() {
        // The repository is looked up again on every refresh, using the application context.
        val repo = EntryPointAccessors.fromApplication(
            AppContextHolder.mContext2.applicationContext,
            LoginRepoEntryPoint::class.java
        ).loginRepo
        // The device id becomes an empty string when ANDROID_ID is null or equals the fixed value
        // compared below.
        val refreshTokenReqBean = RefreshTokenReqBean(
            UserSession.tokens.refreshToken,
            Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)
                .takeIf { it != "9774d56d682e549c" } ?: "",
            Build.MODEL,
            UserAgentUtils.getUserAgent()
        )
        val response = repo.api.refreshToken(refreshTokenReqBean).execute()
        val baseBean: BaseResp<LoginResp>? = response.body()
        // The constant is on the left so that a null body or status falls into the failure branch.
        if ("SYS000" == baseBean?.statusCode) {
            // A success without a result still stores an empty LoginResp.
            UserSession.saveLoginResult(baseBean?.result ?: LoginResp())
        } else {
            ToastUtils.showShort("Token刷新失败,请尝试退出登录!")

            // After the login screen is requested, every activity that is not a LoginActivity is
            // finished without an exit animation.
            RouterHelper.getInstance().build("/login/login_activity").navigation()
            for (activity in ActivityUtils.getActivityList()) {
                if (activity.javaClass != LoginActivity::class.java) {
                    activity.finish()
                    activity.overridePendingTransition(
                        0,
                        0
                    ) // 关闭页面时不播放动画
                }
            }
            // The session is wiped only after navigation, so later token reads return the cleared
            // state.
            UserSession.clear()
            ZMAS.logout()
            ZMAS.clearCache()
        }
    }

    override fun init(context: Context?) {
        
    }
}
