/*
 * Asks for a phone number for a bill. initView copies billCode, defaultContent and defaultPhone
 * into the views, so they must be set before it runs. Confirm accepts only an 11-character entry
 * without "*", passes it to confirmCallback and dismisses; otherwise it shows an error tip, which
 * the next edit hides.
 */
package com.welretro.common.widget

import android.view.View
import click.setOnClick as throttleClick
import com.welretro.common.R
import com.welretro.common.databinding.DialogInputPhoneBinding
import com.welretro.lib_base.base.dialog.BaseDialogFragment

class InputPhoneDialog : BaseDialogFragment<DialogInputPhoneBinding>() {

    var confirmCallback: ((String) -> Unit)? = null
        /**
         * The renamed setter avoids a JVM signature clash with setConfirmCallback below.
         */
        @JvmName("assignConfirmCallback") set
    private var cancelAction: (() -> Unit)? = null
    private var billCode: String? = null
    var defaultPhone: String? = null
    var defaultContent: String? = null

    override fun bindLayout(): Int {
        return R.layout.dialog_input_phone
    }

    override fun initView() {
        mBinding.billCodeView.text = billCode
        if (!defaultContent.isNullOrBlank()) {
            // A blank defaultContent leaves the layout's own button label in place.
            mBinding.confirmButton.text = defaultContent
        }
        if (!defaultPhone.isNullOrBlank()) {
            mBinding.phoneEdit.setText(defaultPhone)
        }
        mBinding.phoneEdit.afterTextChanged = {
            mBinding.phoneErrorTipsView.visibility = View.GONE
            mBinding.phoneEdit.setBackgroundResource(R.drawable.bg_edit_rect)
        }

        mBinding.confirmButton.throttleClick {
            val phone = mBinding.phoneEdit.text.toString()
            // The check counts characters only, and a prefilled value containing "*" is rejected
            // until it is retyped.
            if (phone.length == 11 && !phone.contains("*")) {
                confirmCallback?.invoke(phone)
                dismissAllowingStateLoss()
            } else {
                mBinding.phoneErrorTipsView.visibility = View.VISIBLE
                mBinding.phoneEdit.setBackgroundResource(R.drawable.shape_solid_ffffff_radius_4_stroke_ff4a50)
            }
        }
        mBinding.cancelButton.throttleClick {
            // Cancel runs cancelAction, if set, then dismisses without checking the input.
            cancelAction?.invoke()
            dismissAllowingStateLoss()
        }
    }

    fun setBillCode(billCode: String) {
        this.billCode = billCode
    }

    fun setCancelAction(cancelAction: () -> Unit) {
        this.cancelAction = cancelAction
    }

    fun setConfirmCallback(confirmCallback: ((String) -> Unit)?) {
        this.confirmCallback = confirmCallback
    }
}
