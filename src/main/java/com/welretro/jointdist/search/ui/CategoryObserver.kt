/*
 * Reacts to LiveData changes for the list fragment. Mode 0 starts signing on every emission, and
 * any other mode reloads from the first page whatever the value.
 */
package com.welretro.jointdist.search.ui

import android.util.Log
import androidx.lifecycle.Observer

class CategoryObserver(val fragment: CategoryListFragment, val mode: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(mode) {
            0 -> {
                fragment.apply {
                    categoryViewModel.startSign()
                }
            }
            else -> {
                t as Int?

                Log.i("pp_test_pagesize", "pageSizeLiveData observe-setPageSizeText")
                fragment.resetAndReload() // 换页大小后重置为第一页

            }
        }
    }

}
