/*
 * Declares a single logout action that other modules reach as an ARouter provider.
 */
package com.welretro.common.services

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 退出登录的操作暴露给外部
 */
interface LogoutService : IProvider {

    fun logout()
}
