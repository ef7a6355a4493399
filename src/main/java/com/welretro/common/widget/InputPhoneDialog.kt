package com.welretro.common.widget

import android.view.View
import click.throttleClick
import com.welretro.common.R
import com.welretro.common.databinding.DialogInputPhoneBinding
import com.welretro.lib_base.base.dialog.BaseDialogFragment

class InputPhoneDialog : BaseDialogFragment<DialogInputPhoneBinding>() {

    private var confirmCallback: ((String) -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null
    private var billCode: String? = null
    private var defaultPhone: String? = null
    private var defaultContent: String? = null

    override fun bindLayout2(): Int {
        return R.layout.dialog_input_phone
    }

    /**
     * The setters must be called before initView runs, since values are read only once here.
     */
    override fun initView() {
        binding.billCodeView.text = billCode
        if (!defaultContent.isNullOrBlank()) {
            binding.confirmButton.text = defaultContent
        }
        if (!defaultPhone.isNullOrBlank()) {
            binding.phoneEdit.setText(defaultPhone)
        }
        binding.phoneEdit.afterTextChanged = {
            binding.phoneErrorTipsView.visibility = View.GONE
            binding.phoneEdit.setBackgroundResource(R.drawable.bg_edit_rect)
        }

        binding.confirmButton.throttleClick {
            val phone = binding.phoneEdit.text.toString()
            // The number must be exactly 11 characters with no '*', so a masked default phone is
            // rejected until the user retypes it.
            if (phone.length == 11 && !phone.contains("*")) {
                confirmCallback?.invoke(phone)
                dismissAllowingStateLoss()
            } else {
                binding.phoneErrorTipsView.visibility = View.VISIBLE
                binding.phoneEdit.setBackgroundResource(R.drawable.shape_solid_ffffff_radius_4_stroke_ff4a50)
            }
        }
        binding.cancelButton.throttleClick {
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
