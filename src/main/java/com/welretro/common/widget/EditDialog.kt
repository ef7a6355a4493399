/*
 * Shows a single-field input dialog whose label and hint properties forward to bound variables.
 * Confirm passes the raw text to confirmListener before deciding whether to close. Cancel and an
 * accepted confirm both dismiss and clear binding.title, which the text property reads back.
 */
package com.welretro.common.widget

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welretro.common.R
import com.welretro.common.databinding.DialogEditBinding

class EditDialog(context: Context) : Dialog(context, R.style.DistDialogStyle),
    View.OnClickListener {
    lateinit var binding: DialogEditBinding

    var confirmListener: ((String) -> Unit)? = null
        /**
         * The JvmName keeps this generated setter from clashing with the explicit
         * setConfirmListener at the JVM level; the other assign-named setters follow the same
         * pattern.
         */
        @JvmName("assignConfirmListener") set
    /**
     * Only setRequireMinLength sets this, and nothing resets it, so it holds for the dialog's
     * lifetime.
     */
    private var requireMinLength = false

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_edit,
            null,
            false
        )
        binding.hint = "取消"
        // employeeNum backs confirmText and message backs hint, as the properties below show.
        binding.employeeNum = "确定"
        binding.message = "请输入运单号"

        binding.editText.keyListener = EditDialogKeyListener(this)

        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)

        setContentView(binding.root)
    }

    /** The settings as properties, for the screens that assign them. */
    var confirmText: String?
        get() = binding.employeeNum
        @JvmName("assignConfirmText") set(value) = setConfirmText(value)
    var text: String?
        get() = binding.title
        @JvmName("assignText") set(value) = setText(value)
    var hint: String?
        get() = binding.message
        @JvmName("assignHint") set(value) = setHint(value)
    var inputType: Int
        get() = binding.editText.inputType
        @JvmName("assignInputType") set(value) = setInputType(value)
    /**
     * The Int.MAX_VALUE default lives only in the field; no length filter is installed until
     * maxLength is assigned.
     */
    var maxLength: Int = Int.MAX_VALUE
        @JvmName("assignMaxLength") set(value) {
            field = value
            setMaxLength(value)
        }

    fun setConfirmListener(listener: ((String) -> Unit)?) {
        this.confirmListener = listener
    }

    /** Confirm keeps the dialog open while the input is shorter than two characters. */
    fun setRequireMinLength() {
        requireMinLength = true
    }

    fun setConfirmText(text: String?) {
        binding.employeeNum = text
    }

    fun setText(text: String?) {
        binding.title = text
    }

    fun setHint(text: String?) {
        binding.message = text
    }

    fun setInputType(type: Int = InputType.TYPE_CLASS_TEXT) {
        binding.editText.inputType = type
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces every existing filter on editText with this one length limit.
        binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.cancelButton.id -> {
                dismiss()
                // Clearing title after dismiss makes text read as empty afterwards.
                binding.title = ""
            }
            binding.confirmButton.id -> {
                // 回调给业务
                val text = binding.editText.text.toString()
                // The listener sees every confirm, untrimmed, including text that the check below
                // rejects.
                confirmListener?.invoke(text)
                // 数据校验
                if ((text.isBlank() || text.length < 2) && requireMinLength) {
                    return
                }
                binding.title = ""
                dismiss()
            }
        }
    }
}
