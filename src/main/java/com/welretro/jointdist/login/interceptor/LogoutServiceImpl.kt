/*
 * Router-registered logout hook: logout only clears UserSession, and it neither changes screens
 * nor calls ZMAS.
 */
package com.welretro.jointdist.login.interceptor

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.welretro.common.services.LogoutService

import session.UserSession

@Route(path = "/auth/spi/logout")
class LogoutServiceImpl : LogoutService {
    override fun init(context: Context?) {

    }

    override fun logout() {
        UserSession.clear()
    }
}
