/*
 * Dispatches clicks for three hosts through one listener. The constructor that is used fixes rank
 * and target, and onClick casts target back to that host's type. Rank 0 closes a dialog, rank 1
 * leaves the category list, and rank 2 handles the SearchWbFragment buttons for cancel, search and
 * scan.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.search.R
import com.welretro.lib_base.init.LibBaseInitializer
import com.welretro.lib_base.utils.SpUtils
import com.welretro.lib_base.ktx.hideSoftKeyboard
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

class SearchClickListener : View.OnClickListener {

    /**
     * Only the constructors set this: 0 for a dialog, 1 for CategoryListFragment, 2 for
     * SearchWbFragment. onClick sends any value other than 0 or 1 to the SearchWbFragment case.
     */
    val rank: Int

    val target: Any

    constructor(dialog: NormalDialog) {
        rank = 0
        target = dialog
    }

    constructor(fragment: CategoryListFragment) {
        rank = 1
        target = fragment
    }

    constructor(fragment: SearchWbFragment) {
        rank = 2
        target = fragment
    }

    override fun onClick(v: View) {
        when(rank) {
            0 -> {
                onClickDialog(v)
            }
            1 -> {
                onClickCategoryFragment()
            }
            else -> {
                onClickWb(v)
            }
        }
    }

    private fun onClickDialog(v: View) {
        val dialog = target as NormalDialog
        // Both buttons only dismiss the dialog, and clicks on any other view id are ignored.
        if (v.id == R.id.tv_register) {
            dialog.dismiss()
        } else if (v.id == R.id.tv_close) {
            dialog.dismiss()
        }
    }

    private fun onClickWb(v: View) {
        val searchWbFragment = target as SearchWbFragment
        when (v.id) {
            R.id.tv_cancel -> {
                searchWbFragment.requireActivity().onBackPressed()
            }
            R.id.btn_search_wb -> {
                val viewModel = searchWbFragment.viewModel
                // Searches with whatever is in the keyword field, empty text included. The
                // keyboard is then hidden only if the fragment still has a context.
                viewModel.searchWbByKeyword(searchWbFragment.mBinding.clearEditKeyword.text.toString())
                searchWbFragment.context?.let {
                    hideSoftKeyboard(it, searchWbFragment.mBinding.clearEditKeyword)
                }
            }
            R.id.img_scan -> {
                // Scanning opens only when the PDA is not initialized and the stored device model
                // is not 1. The scan screen is started for a result on the activity with request
                // code 34.
                if (!LibBaseInitializer.pdaInitialized && SpUtils.getInt("device_model") != 1
                ) {
                    RouterHelper.getInstance().build("/scan/scan_activity")
                        .withString("from_type", "FROM_TYPE_SCAN")
                        .navigation(searchWbFragment.requireActivity(), 34)
                }
            }
        }
    }

    private fun onClickCategoryFragment() {
        (target as CategoryListFragment).requireActivity().onBackPressed()
    }


}
