/*
 * Shares one click listener among several screens. Each public constructor fixes the type code for
 * its target, so the private pair of target and type cannot disagree, and onClick casts the target
 * back by that code.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.bean.BusinessResp
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.scan.widget.ScanItemLockView

// 多个页面共用的点击监听，按 type 区分点击来源
class ScanClickListener private constructor(private val target: Any, private val type: Int) : View.OnClickListener {
    constructor(dialog: NormalDialog) : this(dialog, 1)
    constructor(fragment: QuestionEditBatchFragment) : this(fragment, 3)
    constructor(fragment: SalesmanListFragment) : this(fragment, 4)
    constructor(fragment: ScanConfigFragment) : this(fragment, 5)
    constructor(fragment: ScanOcrFragment) : this(fragment, 2)
    constructor(lockView: ScanItemLockView) : this(lockView, 0)

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as ScanItemLockView).setChecked(false)
            1 -> (target as NormalDialog).dismiss()
            2 -> (target as ScanOcrFragment).showSignTypeConfirmDialog()
            3 -> (target as QuestionEditBatchFragment).run {
                // Moves the cursor to the end of the description text.
                binding.descriptionEdit.setSelection(binding.descriptionEdit.length())
            }
            4 -> (target as SalesmanListFragment).run {
                val content = binding.searchLayout.searchInput.text.toString().trim()
                // A blank query reloads the full salesman list instead of filtering it.
                if (content.isBlank()) {
                    requestSalesmen()
                    return
                }

                // Keeps salesmen whose nickname or phone contains the trimmed query as a
                // case-sensitive substring; for example "138" keeps anyone whose phone contains
                // it, and a null allSalesmen shows an empty list.
                val filters = arrayListOf<BusinessResp.Data>()
                allSalesmen?.forEach {
                    if (it.nickName?.contains(content) == true
                        || it.phone?.contains(content) == true
                    ) {
                        filters.add(it)
                    }
                }
                salesmanAdapter?.setNewData(filters.toMutableList<Any>())
            }
            else -> (target as ScanConfigFragment).requireActivity().onBackPressed()
        }
    }
}
