/*
 * Refreshes the new category list when the keyboard's done action fires, hiding the keyboard
 * first.
 */
package com.welretro.jointdist.search.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.welretro.lib_base.ktx.hideSoftInput

class SearchEditorActionListener(val fragment: CategoryListFragmentNew) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.hideSoftInput()
            fragment.onRefresh()
        }
        // Returning true marks every editor action as handled, not only done.
        return true
    }
}
