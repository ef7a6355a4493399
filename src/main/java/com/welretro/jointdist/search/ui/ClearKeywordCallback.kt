/*
 * When the keyword is cleared, hides the search field's keyboard and refreshes the new category
 * list.
 */
package com.welretro.jointdist.search.ui

import app.listener.Callback2
import com.welretro.lib_base.ktx.hideSoftInput

class ClearKeywordCallback(val fragment: CategoryListFragmentNew) : Callback2 {
    override fun onDone() {
        fragment.mBinding.searchEditText.hideSoftInput()
        fragment.onRefresh()
    }
}
