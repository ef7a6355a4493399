/*
 * Keeps the login response as one JSON string in SpUtils and parses it afresh on every read, so
 * each access returns a new object.
 */
package session

import com.google.gson.Gson
import com.welretro.jointdist.login.bean.LoginResp
import com.welretro.lib_base.utils.SpUtils

/**
 * The logged-in session: the login answer (tokens and unionId), kept across restarts as JSON.
 */
object UserSession {
    private const val KEY_LOGIN_RESP = "sp_login_resp"

    /**
     * An absent key yields an empty LoginResp, never null, so isLoggedIn is false after clear.
     */
    val userInfo: LoginResp
        get() = SpUtils.getString(KEY_LOGIN_RESP)?.let { Gson().fromJson(it, LoginResp::class.java) } ?: LoginResp()

    val tokens: LoginResp
        get() = userInfo

    val isLoggedIn: Boolean
        get() = !userInfo.accessToken.isNullOrEmpty()

    fun isLogin() = isLoggedIn

    fun saveUserInfo(data: LoginResp) {
        SpUtils.putString(KEY_LOGIN_RESP, Gson().toJson(data))
    }

    fun saveLoginResult(data: LoginResp) = saveUserInfo(data)

    fun clear() {
        SpUtils.remove(KEY_LOGIN_RESP)
    }
}
