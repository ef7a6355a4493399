/*
 * Holds the login form's state as LiveData and turns it into login and verification-code requests
 * for LoginRepo. login reads the mode, account, password or code, and agreement flag. It stops
 * with a toast at the first check that fails; otherwise it builds a LoginReqBean and launches the
 * repo call, handing it loginResult. sendVerifyCode starts a 60-second countdown that disables the
 * code button and relabels it every second, then launches the repo call with verifyCodeResult.
 */
package com.welretro.jointdist.login.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ObjectUtils
import com.welretro.jointdist.login.R
import com.welretro.jointdist.login.bean.LoginReqBean
import com.welretro.jointdist.login.bean.LoginResp
import com.welretro.jointdist.login.bean.VerifyCodeReqBean
import com.welretro.jointdist.login.repo.LoginRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.StateLiveData
import com.welretro.lib_base.utils.AppContextHolder
import kotlinx.coroutines.launch

/**
 * Both repo calls run in viewModelScope, so they are cancelled when this ViewModel is cleared.
 */
class LoginViewModel(val loginRepo: LoginRepo) : BaseViewModel() {

    /**
     * Not set in this class; each login attempt passes it to LoginRepo.login, so observers get the
     * outcome here.
     */
    val loginResult = StateLiveData<LoginResp>()
    /**
     * Passed to LoginRepo.sendVerifyCode on each request; this class never writes it.
     */
    val verifyCodeResult = StateLiveData<Boolean>()

    // 手机号或者用户名
    @JvmField val account = MutableLiveData<String>("")

    // 验证码
    @JvmField val verifyCode = MutableLiveData<String>("")

    // 密码
    @JvmField val password = MutableLiveData<String>("")

    // false:验证码登录 true:密码登录
    @JvmField val isPasswordLogin = MutableLiveData(false)

    // 用户隐私协议选择状态
    @JvmField val agreementChecked = MutableLiveData(false)

    // 是否记住登录
    @JvmField val rememberAccount = MutableLiveData(false)

    //验证码按钮上的倒计时显示状态
    @JvmField val verifyButtonText =
        MutableLiveData(
            AppContextHolder.mContext2.resources.getString(R.string.login_get_verification_code)
        )

    //验证码按钮是否允许点击
    @JvmField val verifyButtonEnabled = MutableLiveData(true)

    // 发送验证码的倒计时
    val countDownTimer =
        object :
            CountDownTimer(60 * 1000L/*倒计时总时间*/, 1 * 1000L/*回调周期*/) {
            // Runs 60 s after start(); restores the default label and re-enables the button that
            // sendVerifyCode disabled.
            override fun onFinish() {
                verifyButtonText.value =
                    AppContextHolder.mContext2.resources.getString(R.string.login_get_verification_code)
                verifyButtonEnabled.value = true
            }

            // Integer division truncates, so 4,700 ms left shows 4.
            override fun onTick(millisUntilFinished: Long) {
                verifyButtonText.value =
                    AppContextHolder.mContext2.resources
                        .getString(R.string.login_verify_code_down_time_format, millisUntilFinished / 1000)
            }
        }

    // 进行登录
    fun login(geeTestId: String?) {
        // A null mode counts as verification-code login.
        val isPasswordLogin = isPasswordLogin.value ?: false
        val account = account.value
        val verifyCode = verifyCode.value
        val password = password.value

        // The account must pass ObjectUtils.isNotEmpty. The message shown on failure depends on the login mode.
        if (!ObjectUtils.isNotEmpty(
                account
            )
        ) {
            ToastUtils.showShort(if (isPasswordLogin) "请输入正确的用户名！" else "请输入正确的手机号！")
            return
        }

        // Exactly one of these is filled: ve takes the SMS code in code mode, vc takes the
        // password in password mode; the other stays null in the request.
        var ve: String? = null
        var vc: String? = null

        // isNullOrBlank also rejects input that is only whitespace.
        if (isPasswordLogin) {
            if (!password.isNullOrBlank()) {
                vc = password
            } else {
                ToastUtils.showShort("密码格式不正确！")
                return
            }
        } else {
            if (!verifyCode.isNullOrBlank()) {
                ve = verifyCode
            } else {
                ToastUtils.showShort("验证码格式不正确！")
                return
            }
        }

        // 未同意隐私协议
        if (agreementChecked.value == false) {
            ToastUtils.showShort("请先同意用户隐私协议！")
            return
        }

        // The last argument is "mobile" for password login and "smsotp" for code login.
        val loginReqBean = LoginReqBean(
            account,
            vc,
            ve,
            geeTestId,
            isPasswordLogin.let {
                if (it) {
                    "mobile"
                } else {
                    "smsotp"
                }
            }
        )
        viewModelScope.launch {
            loginRepo.login(loginReqBean, loginResult)
        }

    }

    /**
     * The timer starts and the button is disabled before the request goes out, so repeated taps
     * are blocked for the full 60 s whatever the request's result.
     */
    fun sendVerifyCode(geeTestId: String) {
        // Only a null account returns here; an empty string is still sent.
        val account = account.value ?: return
        countDownTimer.start()
        verifyButtonEnabled.postValue(false)
        val verifyCodeReqBean = VerifyCodeReqBean(account, geeTestId)
        viewModelScope.launch {
            loginRepo.sendVerifyCode(verifyCodeReqBean, verifyCodeResult)
        }

    }
}
