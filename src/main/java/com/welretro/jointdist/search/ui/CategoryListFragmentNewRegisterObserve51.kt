package com.welretro.jointdist.search.ui

import com.welretro.common.widget.NormalDialog

/** The category list's batch-sign summary dialog: the (successes, failures) pair the sign answered. */
class CategoryListFragmentNewRegisterObserve51(private val counts: Pair<*, *>) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.message = "成功:${counts.first}\n失败:${counts.second}"
    }
}
