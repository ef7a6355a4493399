/*
 * Wraps a login-method title as a TabInfo, so the tab is shown by its text alone.
 */
package com.welretro.jointdist.login.bean

import app.tab.TabInfo

/**
 * 切换登录方式的标签
 */
data class LoginTypeTabEntity(
    val title: String
) : TabInfo {
    override fun getTabTitle(): String = title

    /**
     * Both icon getters return 0, so no drawable is supplied.
     */
    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0

}
