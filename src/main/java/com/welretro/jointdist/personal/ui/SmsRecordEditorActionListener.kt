/*
 * Runs the SMS send-record search when the keyboard's search action fires. It hides the keyboard
 * and asks the fragment's view model for records that match the keyword field's current text.
 */
package com.welretro.jointdist.personal.ui

import android.widget.TextView
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.welretro.jointdist.personal.databinding.PersonalFragmentSmsSendRecordBinding
import com.welretro.lib_base.ktx.hideKeyboard

class SmsRecordEditorActionListener(private val fragment: SmsSendRecordFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            // Only the search action is handled. The keyword may be empty and is sent as it is.
            EditorInfo.IME_ACTION_SEARCH -> {
                if (v != null) {
                    val context = v.context
                    if (context != null) {
                        hideKeyboard(context, v)
                    }
                }
                // The cast requires the fragment's binding to be a
                // PersonalFragmentSmsSendRecordBinding; any other type throws ClassCastException.
                fragment.personalViewModel.requestSmsSendRecord((fragment.binding as PersonalFragmentSmsSendRecordBinding).clearEditKeyword.text.toString())
                return true
            }
        }
        // Returning false for other actions lets the editor apply its default handling.
        return false
    }
}
