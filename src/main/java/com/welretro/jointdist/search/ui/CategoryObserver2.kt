/*
 * Observes a value for the new category list. With kind 0, any change makes the view model request
 * data again. Otherwise the value, which must be a Pair, feeds a dialog shown on the fragment
 * before the list refreshes.
 */
package com.welretro.jointdist.search.ui

import androidx.lifecycle.Observer
import kotlin.Pair
import dialog.DialogHelper

class CategoryObserver2 : Observer<Any?> {
    val fragment: CategoryListFragmentNew
    val kind: Int

    constructor(fragment: CategoryListFragmentNew, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> fragment.categoryViewModel.requestData()
            else -> {
                DialogHelper.show(
                    fragment,
                    CategoryListFragmentNewRegisterObserve51(it as Pair<*, *>)
                )
                fragment.onRefresh()
            }
        }
    }

}
