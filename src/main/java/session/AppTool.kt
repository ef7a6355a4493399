/*
 * Reads the holder on each access; no copy is kept here.
 */
package session

import app.session.CurrentUserHolder
import com.welretro.common.bean.UserInfoBean

/** The logged-in user, as the courier list reads it (kept in app.session.CurrentUserHolder). */
object AppTool {
    val currentUserInfo: UserInfoBean? get() = CurrentUserHolder.userInfo
}
