/*
 * Shows a change-password dialog with cancel, confirm and send-code buttons. Cancel dismisses;
 * confirm only calls confirmListener and leaves the dialog open, so the caller decides when to
 * close it. Send-code calls sendCodeListener only while canSendCode is true. This class never sets
 * canSendCode to false or starts countDownTimer, so the caller must do both to begin the 60-second
 * wait; onFinish then restores the label and allows sending again.
 */
package com.welretro.common.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welretro.common.R
import com.welretro.common.databinding.DialogModifyPasswordBinding

open class PasswordChangeDialog(context: Context) : Dialog(context, R.style.DistDialogStyle),
    View.OnClickListener {

    var confirmListener: View.OnClickListener? = null
    var sendCodeListener: View.OnClickListener? = null

    lateinit var binding: DialogModifyPasswordBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_modify_password,
            null,
            false
        )
    }

    /**
     * 定时器,这里定时1分钟,就是1分钟重新获取一次验证码
     * 当～60差不多完成的时候,激活获取验证码按钮
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, rounded down: 59500 ms shows "59s".
            binding.tvSendCode.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            binding.tvSendCode.text = "发送验证码"
            // Re-enabling here is the only way the code sets canSendCode back to true.
            canSendCode = true
        }
    }

    var canSendCode = true

    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.tvCancel.id) {
            dismiss()

        } else if (id == binding.tvConfirm.id) {
            confirmListener?.onClick(v)

        } else if (id == binding.tvSendCode.id) {
            // While false, taps on the send-code button do nothing.
            if (canSendCode) {
                sendCodeListener?.onClick(v)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvSendCode.setOnClickListener(this)
        setContentView(binding.root)
    }
}
