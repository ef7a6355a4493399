/*
 * Holds the state of a login screen, including login and SMS-code results and a resend countdown.
 * login and sendVerifyCode start repository calls in viewModelScope and pass in the StateLiveData
 * that observers watch for results. A 60-second CountDownTimer rewrites countdownText once a
 * second. When it finishes, it restores the default label and sets codeButtonEnabled back to true.
 * The initial label and every timer update read string resources through
 * AppContextHolder.mContext2, so that context must be set before this view model is created.
 */
package com.welretro.jointdist.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welretro.jointdist.R
import com.welretro.jointdist.login.bean.LoginReqBean
import com.welretro.jointdist.login.bean.LoginResp
import com.welretro.jointdist.login.bean.VerifyCodeReqBean
import com.welretro.jointdist.login.repo.LoginRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.StateLiveData
import com.welretro.lib_base.utils.AppContextHolder
import kotlinx.coroutines.launch

class TokenViewModel(val loginRepo: LoginRepo) :
    BaseViewModel() {

    private val account: MutableLiveData<String> = MutableLiveData("")
    private val verifyCode: MutableLiveData<String> = MutableLiveData("")
    private val loginByCodeReq: MutableLiveData<String> = MutableLiveData("")

    private val accountLength: MutableLiveData<Boolean> = MutableLiveData(false)
    private val pwdLength: MutableLiveData<Boolean> = MutableLiveData(false)
    private val verifyCodeLength: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 登录状态 */
    val loginState = StateLiveData<LoginResp>()

    /** 发送短信验证码 */
    val verifyCodeState = StateLiveData<Boolean>()

    // 倒计时状态
    val countdownText = MutableLiveData(AppContextHolder.mContext2.resources.getString(R.string.get_verification_code))  // 按钮默认文本
    val codeButtonEnabled = MutableLiveData(true)  // 按钮是否可点击

    // 倒计时实现
    private val countDownTimer = object : CountDownTimer(60000, 1000) { // 60s，每秒回调一次
        override fun onTick(millisUntilFinished: Long) {
            // 将毫秒转换为秒并更新按钮文本
            val seconds = millisUntilFinished / 1000
            // Integer division truncates, so a tick with 59,800 ms left shows 59 through the
            // R.string.count format.
            countdownText.value = AppContextHolder.mContext2.resources.getString(R.string.count, seconds)  // 格式化文本
        }

        // This is the only place in the view model that re-enables the button, so whatever
        // disables it relies on the timer running to its end.
        override fun onFinish() {
            // 倒计时结束，按钮可再次点击，恢复默认文本
            countdownText.value = AppContextHolder.mContext2.resources.getString(R.string.get_verification_code)
            codeButtonEnabled.value = true
        }
    }

    /**
     * The coroutine runs in viewModelScope, so a pending request is cancelled when the view model
     * is cleared.
     */
    fun login(loginReqBean: LoginReqBean) {
        viewModelScope.launch {
            loginRepo.login(loginReqBean, loginState)
        }
    }

    fun sendVerifyCode(verifyCodeReqBean: VerifyCodeReqBean) {
        viewModelScope.launch {
            loginRepo.sendVerifyCode(verifyCodeReqBean, verifyCodeState)
        }
    }

}
