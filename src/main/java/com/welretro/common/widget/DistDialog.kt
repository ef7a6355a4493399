/*
 * Shows a dialog with two text inputs, bodyInput and inputEdit, which share one
 * DistDialogKeyListener. The title view calls cancelListener and dismisses, while the subtitle
 * view hands both trimmed texts to confirmListener. Typing into inputEdit clears its empty-input
 * tip.
 */
package com.welretro.common.widget

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welretro.common.R
import com.welretro.common.databinding.DialogEditDistBinding

class DistDialog(context: Context) : Dialog(context, R.style.DistDialogStyle),
    View.OnClickListener {

    lateinit var binding: DialogEditDistBinding

    var cancelListener: View.OnClickListener? = null
    /**
     * Receives the trimmed bodyInput text, then the trimmed inputEdit text; confirming does not
     * dismiss, so the dialog stays open unless the callback closes it.
     */
    var confirmListener: ((String, String) -> Unit)? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_edit_dist,
            null,
            false
        )
        binding.titleText = "取消"
        binding.subtitleText = "完成"
        binding.hintText = "请输入车签号"

        // A single listener instance, holding this dialog, serves both fields.
        val keyListener = DistDialogKeyListener(this)
        binding.bodyInput.keyListener = keyListener
        binding.inputEdit.keyListener = keyListener

        binding.subtitleView.setOnClickListener(this)
        binding.titleView.setOnClickListener(this)

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("pp_test_text", "beforeTextChanged:" + s + "....." + start + "....." + after + "......" + count)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i("pp_test_text", "onTextChanged:" + s + "....." + start + "....." + before + "......" + count)
            }

            override fun afterTextChanged(s: Editable?) {
                // Hides notEmptyTipView and restores the bg_edit_rect background once the text is
                // non-empty (or null); clearing the field does not show the tip again here.
                if (s == null || s.isNotEmpty()) {
                    binding.notEmptyTipView.visibility = View.GONE
                    binding.inputEdit.background = context.resources.getDrawable(R.drawable.bg_edit_rect)
                }
                Log.i("pp_test_text", "afterTextChanged:" + s)
            }
        })

        setContentView(binding.root)
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.titleView.id -> {
                // cancelListener gets the clicked view and runs before dismiss.
                cancelListener?.onClick(v)
                dismiss()
            }
            binding.subtitleView.id -> {
                confirmListener?.invoke(binding.bodyInput.text.toString().trim(), binding.inputEdit.text.toString().trim())
            }
        }
    }
}
