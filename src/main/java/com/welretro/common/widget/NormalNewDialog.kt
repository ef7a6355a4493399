/*
 * Uses the same dialog_base layout as NormalDialog on top of AlertDialog, but offers no listener
 * hooks. Callers set texts through the public binding before showing; onCreate then fills in
 * default button labels and installs the view. Tapping either button only dismisses the dialog.
 */
package com.welretro.common.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welretro.common.R
import com.welretro.common.databinding.DialogBaseBinding

open class NormalNewDialog(context: Context) : AlertDialog(context), View.OnClickListener {

    lateinit var binding: DialogBaseBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_base,
            null,
            false
        )
    }

    /**
     * Cancel and confirm take the same path; neither reports the click to the caller.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.tvCancel.id) {
            dismiss()

        } else if (id == binding.tvConfirm.id) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (binding.cancelText.isNullOrEmpty()) {
            binding.setCancelText("取消")
        }
        if (binding.confirmText.isNullOrEmpty()) {
            binding.setConfirmText("确定")
        }
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        // Replaces the AlertDialog's own content with the inflated layout.
        setContentView(binding.root)
    }

}
