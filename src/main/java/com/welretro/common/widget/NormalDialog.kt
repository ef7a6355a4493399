/*
 * Builds a confirm/cancel dialog on the dialog_base data-binding layout, whose title, message and
 * button texts are set through the binding. Texts and listeners may be set as soon as the object
 * exists, because the binding is inflated in init. onCreate, run on first show, fills in default
 * button labels, wires both buttons to onClick and installs the view. Either button runs its
 * listener, if any, and then always dismisses.
 */
package com.welretro.common.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welretro.common.R
import com.welretro.common.databinding.DialogBaseBinding

open class NormalDialog(context: Context) : Dialog(context, R.style.DistDialogStyle),
    View.OnClickListener {

    /**
     * The JvmName on the setter stops it clashing on the JVM with the explicit setConfirmListener
     * function that has the same signature; the same holds for the other renamed setters.
     */
    var confirmListener: View.OnClickListener? = null
        @JvmName("assignConfirmListener") set
    var cancelListener: View.OnClickListener? = null
        @JvmName("assignCancelListener") set

    /** The texts as properties, for the screens that assign them. */
    var message: String?
        get() = binding.message
        /**
         * A null value becomes an empty string, because setMessage takes a non-null String.
         */
        @JvmName("assignMessage") set(value) = setMessage(value ?: "")
    var titleText: String?
        get() = binding.title
        @JvmName("assignTitleText") set(value) = setTitleText(value ?: "")
    var confirmText: String?
        get() = binding.confirmText
        @JvmName("assignConfirmText") set(value) = setConfirmText(value)
    var cancelText: String?
        get() = binding.cancelText
        @JvmName("assignCancelText") set(value) = setCancelText(value)

    lateinit var binding: DialogBaseBinding

    init {
        // Inflated with no parent, so the view tree exists before onCreate and is only attached
        // there by setContentView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_base,
            null,
            false
        )
    }

    /**
     * Hides the tvTitle and tvCancel views only; titleLayout, which NoTitleDialog hides, is left
     * as it is.
     */
    fun hideTitleAndCancel() {
        binding.tvTitle.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
    }

    fun setCancelListener(listener: View.OnClickListener?) {
        cancelListener = listener
    }

    fun setCancelText(text: String?) {
        binding.setCancelText(text)
    }

    fun setConfirmListener(listener: View.OnClickListener?) {
        confirmListener = listener
    }

    fun setConfirmText(text: String?) {
        binding.setConfirmText(text)
    }


    open fun setMessage(message: String) {
        binding.setMessage(message)
    }

    fun setTitleText(text: String) {
        binding.setTitle(text)
    }

    /**
     * Clicks from views other than the two buttons are ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.tvCancel.id) {
            if (cancelListener != null) {
                cancelListener!!.onClick(v)
            }
            dismiss()

        } else if (id == binding.tvConfirm.id) {
            if (confirmListener != null) {
                confirmListener!!.onClick(v)
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults apply only when no text was set before the first show, so a caller's label set
        // earlier is kept.
        if (binding.cancelText.isNullOrEmpty()) {
            binding.setCancelText("取消")
        }
        if (binding.confirmText.isNullOrEmpty()) {
            binding.setConfirmText("确定")
        }
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        setContentView(binding.root)
    }

}
