/*
 * Dialog with three clickable controls. Its binding is inflated at construction, so callers can
 * set binding values and the two listeners before the dialog is shown. On creation it fills empty
 * texts with defaults, registers itself as the click listener and shows the binding root. One
 * label dismisses the dialog; the other label and the button pass the click to the caller's
 * listeners.
 */
package com.welretro.common.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welretro.common.R
import com.welretro.common.databinding.DialogYtoCheckBinding

@NBSInstrumented
open class YtoCheckDialog constructor(context: Context): Dialog(context, R.style.DistDialogStyle), View.OnClickListener{

    /**
     * Inflated with no parent so that onCreate can set its root as the dialog's content.
     */
    var binding: DialogYtoCheckBinding

    /**
     * Optional; taps on the verify button do nothing while this is null.
     */
    var extraClickListener: View.OnClickListener? = null

    /**
     * Optional; it receives taps on the phone label, and the dialog stays open unless this
     * listener dismisses it.
     */
    var confirmListener: View.OnClickListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_yto_check, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding.apply {
            // Defaults apply only to null or empty values, so any text a caller set on the binding
            // before showing is kept.
            if(employeeNum.isNullOrEmpty()){
                employeeNum = "取消"
            }
            if(phoneNum.isNullOrEmpty()){
                phoneNum = "确定"
            }
            phoneNumLabel.setOnClickListener(this@YtoCheckDialog)
            employeeNumLabel.setOnClickListener(this@YtoCheckDialog)
            sendVertifyButton.setOnClickListener(this@YtoCheckDialog)
        }
        setContentView(binding.root)
    }

    override fun onClick(v: View) {
        // The enter and exit calls bracket the whole dispatch, so exit runs after any forwarded
        // listener returns.
        NBSActionInstrumentation.onClickEventEnter(v, this)
        when(v.id){
            binding.employeeNumLabel.id->{
                dismiss()
            }
            binding.phoneNumLabel.id->{
                confirmListener?.onClick(v)
            }
            binding.sendVertifyButton.id->{
                extraClickListener?.onClick(v)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
