package session

import com.welretro.jointdist.login.bean.LoginResp
import com.welretro.lib_base.utils.SpUtils

/**
 * The logged-in session: the login answer (tokens and unionId), kept across restarts.
 */
object UserSession {
    private const val KEY_LOGIN_RESP = "sp_login_resp"

    val userInfo: LoginResp
        get() = SpUtils.getObject(KEY_LOGIN_RESP, LoginResp::class.java) ?: LoginResp()

    val tokens: LoginResp
        get() = userInfo

    val isLoggedIn: Boolean
        get() = !userInfo.accessToken.isNullOrEmpty()

    fun isLogin() = isLoggedIn

    fun saveUserInfo(data: LoginResp) {
        SpUtils.putObject(KEY_LOGIN_RESP, data)
    }

    fun saveLoginResult(data: LoginResp) = saveUserInfo(data)

    fun clear() {
        SpUtils.remove(KEY_LOGIN_RESP)
    }
}
