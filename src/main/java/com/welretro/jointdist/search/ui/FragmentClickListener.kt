/*
 * One click listener serves five screens. The constructor overload sets kind, and onClick casts
 * the stored target back to that screen's type. Kinds 1 and 2 copy a select-all checkbox's state
 * onto every list item and redraw the list. Kind 0 forwards to the dialog cancel handler, and
 * kinds 3 and 4 go back through the activity.
 */
package com.welretro.jointdist.search.ui

import android.util.Log
import android.view.View

class FragmentClickListener : View.OnClickListener {
    val kind: Int
    val target: Any?

    constructor(target: CategoryListFragment) {
        kind = 0
        this.target = target
    }

    constructor(target: CategoryListFragmentNew) {
        kind = 1
        this.target = target
    }

    constructor(target: ExpectionHandleFragment?) {
        kind = 2
        this.target = target
    }

    constructor(target: SearchWbDetailFragment?) {
        kind = 3
        this.target = target
    }

    constructor(target: SearchWbProblemDetailFragment?) {
        kind = 4
        this.target = target
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as CategoryListFragment).onDialogCancel(v)
            1 -> {
                val fragment = target as CategoryListFragmentNew
                // The checkbox has already toggled when the click arrives, so its new state is
                // copied, and the count shown is the full list size or zero.
                val isChecked: Boolean = fragment.mBinding.checkBox.isChecked
                for (bean in fragment.mAdapter.data) {
                    bean.isChecked = isChecked
                }
                fragment.mAdapter.notifyDataSetChanged()
                fragment.updateSelectionText(if (isChecked) fragment.mAdapter.data.size else 0)
            }
            2 -> {
                val fragment = target as ExpectionHandleFragment
                // With an empty list, the count and the title text are left as they were.
                if (fragment.adapter.data.size > 0) {
                    Log.i("pp_test_checkbox", "allSelectClick():")
                    fragment.selectedCount =
                        if (fragment.agreeProtocolCheckBox.isChecked) fragment.adapter.data.size else 0
                    fragment.mBinding.titleText.text =
                        "已选${fragment.selectedCount}件/共${fragment.totalCount}件"
                    for (ex in fragment.adapter.data) {
                        ex.isSelect = fragment.agreeProtocolCheckBox.isChecked
                    }
                    fragment.adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                (target as SearchWbDetailFragment).requireActivity().onBackPressed()
            }
            else -> {
                (target as SearchWbProblemDetailFragment).requireActivity().onBackPressed()
            }
        }
    }
}
