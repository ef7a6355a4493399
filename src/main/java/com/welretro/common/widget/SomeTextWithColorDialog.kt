/*
 * Builds a confirm/cancel dialog on the dialog_some_text_with_color layout, whose content text can
 * have one substring drawn in a fixed color. setHighlightedText sets tvContent directly, while the
 * confirm label goes through the binding. onCreate, run on first show, fills in default button
 * labels, wires both buttons to onClick and installs the view. Cancel only dismisses; confirm
 * calls confirmListener, if set, and then dismisses.
 */
package com.welretro.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welretro.common.R
import com.welretro.common.databinding.DialogSomeTextWithColorBinding

open class SomeTextWithColorDialog(context: Context) : Dialog(context, R.style.DistDialogStyle),
    View.OnClickListener {

    var confirmListener: View.OnClickListener? = null
        /**
         * Renamed on the JVM so it does not clash with the setConfirmListener function that has
         * the same signature.
         */
        @JvmName("assignConfirmListener") set

    var confirmText: String?
        get() = binding.confirmText
        @JvmName("assignConfirmText") set(value) = setConfirmText(value)

    lateinit var binding: DialogSomeTextWithColorBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_some_text_with_color,
            null,
            false
        )
    }

    /**
     * Colors only the first occurrence: for text "abcab" and highlight "ab", index is 0 and
     * characters 0 to 2 are colored, while the second "ab" is not. If highlight is not found, the
     * text is shown plain; an empty highlight gives index 0 and a zero-length span, so nothing is
     * colored.
     */
    open fun setHighlightedText(text: String, highlight: String) {
        val spannableString =
            SpannableString(text)
        val index = spannableString.indexOf(highlight, 0)
        if (index != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        "#FF4A50"
                    )
                ),
                index,
                index + highlight.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Set on the view directly rather than through the binding, so the spans are kept.
        binding.tvContent.text = spannableString
    }

    fun setConfirmListener(listener: View.OnClickListener?) {
        confirmListener = listener
    }

    fun setConfirmText(text: String?) {
        binding.setConfirmText(text)
    }

    override fun onClick(v: View) {
        val id = v.id
        // No cancel callback exists; cancel only closes the dialog.
        if (id == binding.tvCancel.id) {
            dismiss()
        } else if (id == binding.tvConfirm.id) {
            if (confirmListener != null) {
                confirmListener!!.onClick(v)
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults apply only when no label was set before the first show.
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
