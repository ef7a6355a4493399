/*
 * On the done action, hides the keyboard and starts a login with no password.
 */
package com.welretro.jointdist.login.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.welretro.lib_base.ktx.hideKeyboard

internal class LoginEditorActionListener(
    private val activity: LoginActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, e: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v?.hideKeyboard()
            activity.login(null)
        }
        // True is returned for every action, so the field's own handling never runs.
        return true
    }

}
