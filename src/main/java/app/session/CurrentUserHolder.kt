/*
 * Holds the current user's info in memory app-wide; null until set.
 */
package app.session

import com.welretro.common.bean.UserInfoBean

/**
 * 当前的用户信息
 */
object CurrentUserHolder {
    var userInfo: UserInfoBean? = null
}
