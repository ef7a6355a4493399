/*
 * Handles button clicks in the change-password dialog and in a plain dialog, choosing its
 * behaviour from a mode fixed at construction. Mode 1 is the send-code button: it checks the new
 * password's format, requests a verification code, then starts the dialog's countdown. Mode 0 is
 * the confirm button: it checks that a code was typed, then submits the password change through
 * the fragment's view model. Mode 2 passes the click to RegisterObserveDialogHandler. All request
 * data comes from the fragment's userInfo.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.common.widget.PasswordChangeDialog
import com.welretro.jointdist.personal.bean.ModifyPasswordReq
import com.welretro.jointdist.personal.bean.ModifyPasswordVertifyCodeReq
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Each mode casts target to a different type, so the public constructors tie the mode to the
 * target type: a NormalDialog always gets mode 2, and a PasswordChangeDialog gets whatever mode
 * the caller passes (0 or 1).
 */
class PasswordDialogClickListener private constructor(
    private val mode: Int,
    private val target: Any,
    private val fragment: PersonalInfoFragment
) :
    View.OnClickListener {

    constructor(
        target: NormalDialog,
        fragment: PersonalInfoFragment
    ) : this(2, target, fragment)

    constructor(
        target: PasswordChangeDialog,
        fragment: PersonalInfoFragment,
        mode: Int
    ) : this(mode, target, fragment)

    override fun onClick(view: View?) {
        when (mode) {
            // Mode 0 is the confirm path. It reads the code from the dialog but never checks it
            // locally; the server decides whether it is valid.
            0 -> {
                val sendCodeDialog = target as PasswordChangeDialog
                val verificationCode = sendCodeDialog.binding.vertifyCodeEt.text.toString()
                // The text comes from toString and is never null, so only a blank check applies.
                // For example, "   " shows the missing-code hint and sends nothing.
                if (verificationCode.isNullOrBlank()) {
                    sendCodeDialog.binding.vertifyCodeSendTv.visibility =
                        View.VISIBLE
                    sendCodeDialog.binding.vertifyCodeSendTv.text = "请先输入验证码"
                } else {
                    sendCodeDialog.binding.vertifyCodeSendTv.visibility = View.GONE

                    // If userInfo is null, the id, unionId and phone fields are sent as empty
                    // strings and the version as 0.
                    fragment.personalViewModel.modifyPassword(
                        ModifyPasswordReq(
                            fragment.userInfo?.id ?: "",
                            fragment.userInfo?.unionId ?: "",
                            fragment.userInfo?.phone ?: "",
                            sendCodeDialog.binding.newPasswordEt.text.toString(),
                            "app",
                            verificationCode,
                            fragment.userInfo?.version ?: 0
                        )
                    )
                }
            }

            // Mode 1 is the send-code path. The new password must pass both patterns before a code
            // is requested.
            1 -> {
                val sendCodeDialog = target as PasswordChangeDialog
                val newPassword = sendCodeDialog.binding.newPasswordEt.text.toString()
                if (newPassword.isNullOrBlank()) {
                    sendCodeDialog.binding.enterPasswordTipsTv
                        .visibility = View.VISIBLE
                    sendCodeDialog.binding.enterPasswordTipsTv.text = "请先输入新密码"
                    return
                } else {
                    val regAllString = "^[A-Za-z0-9\\u4e00-\u9fa5]+$"
                    // The password must be 8 to 16 letters or digits. The lookaheads reject
                    // strings made only of digits and uppercase, only digits and lowercase, or
                    // only letters. This means lowercase, uppercase and a digit are all required:
                    // "Abcdefg1" passes and "abcdefg1" fails.
                    val regAllNumber = "^(?![0-9A-Z]+$)(?![0-9a-z]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$"
                    val pattern: Pattern = Pattern.compile(regAllString)
                    val pattern2: Pattern = Pattern.compile(regAllNumber)
                    val matcher: Matcher = pattern.matcher(newPassword)
                    val matcher2: Matcher = pattern2.matcher(newPassword)
                    // Because find is used on patterns anchored with ^ and $, it matches only when
                    // the whole password fits each pattern.
                    if (!matcher.find() || !matcher2.find()) {
                        sendCodeDialog.binding.enterPasswordTipsTv
                            .visibility = View.VISIBLE
                        sendCodeDialog.binding.enterPasswordTipsTv.text = "密码必须包含大小写字母和数字"
                        return
                    } else {
                        sendCodeDialog.binding.enterPasswordTipsTv
                            .visibility = View.GONE
                        fragment.personalViewModel.modifyPasswordVertifyCode(
                            ModifyPasswordVertifyCodeReq(
                                "editPwd",
                                fragment.userInfo?.phone
                                    ?: ""
                            )
                        )
                        // The countdown starts and canSendCode is cleared right after the request
                        // is sent. Neither waits for the request's result.
                        sendCodeDialog.countDownTimer.start()
                        sendCodeDialog.canSendCode = false
                    }
                }
            }

            else -> {
                // Any mode other than 0 or 1 casts target to NormalDialog. That cast holds only
                // when the NormalDialog constructor was used.
                RegisterObserveDialogHandler.onClickDismiss(
                    target as NormalDialog,
                    fragment,
                    view
                )
            }
        }
    }
}
