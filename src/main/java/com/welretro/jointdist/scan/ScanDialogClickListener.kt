/*
 * Acts as a shared click listener for scan dialogs and pages, pairing each typed constructor's
 * argument with a kind that onClick casts back. Its actions cover cancelling a brand choice,
 * dismissing two dialog types, deleting every bill in the OCR list, leaving two question pages,
 * and applying a select-all checkbox to the exception list. The select-all path keeps the adapter
 * items, the selectedCount field and the counter text in agreement.
 */
package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import com.welretro.jointdist.scan.databinding.FragmentExpectionHandleBinding

/**
 * The primary constructor is private, so kind and target are only ever set together by the typed
 * constructors below, matching the casts in onClick.
 */
class ScanDialogClickListener private constructor(val kind: Int, val target: Any) : View.OnClickListener {

    constructor(b: com.welretro.service.repo.bean.ScanDataDB) : this(kind = 0, target = b)

    constructor(b: com.welretro.common.widget.NoTitleDialog) : this(kind = 1, target = b)

    constructor(b: com.welretro.common.widget.NormalDialog) : this(kind = 2, target = b)

    constructor(b: com.welretro.jointdist.scan.ScanOcrFragment) : this(kind = 3, target = b)

    constructor(b: com.welretro.jointdist.scan.BeQuestionFragment) : this(kind = 4, target = b)

    constructor(b: com.welretro.jointdist.scan.ExpectionHandleFragment) : this(kind = 5, target = b)

    constructor(b: com.welretro.jointdist.scan.WaitDeliveryBeQuestionFragment) : this(
        kind = 6,
        target = b
    )

    override fun onClick(view: View) {
        when (kind) {
            0 -> BrandChoiceDialogSetup.onCancelClick(
                target as com.welretro.service.repo.bean.ScanDataDB,
                view
            )

            1 -> (target as com.welretro.common.widget.NoTitleDialog).dismiss()

            2 -> (target as com.welretro.common.widget.NormalDialog).dismiss()

            3 -> (target as com.welretro.jointdist.scan.ScanOcrFragment).run {
                // The delete-all dialog's confirm: deletes every listed bill.
                getViewModel().delBill(requireContext(), getOrderListAdapter().data)
            }

            4 -> {
                val b = target as com.welretro.jointdist.scan.BeQuestionFragment
                val defaultValue = BeQuestionFragment.defaultValue
                b.requireActivity().onBackPressed()
            }

            5 -> {
                val b = target as com.welretro.jointdist.scan.ExpectionHandleFragment
                val none = ExpectionHandleFragment.NONE
                // An empty list skips the whole update, so the counter text and selectedCount keep
                // their old values.
                if (b.mAdapter.data.size > 0) {
                    Log.i("pp_test_checkbox", "allSelectClick():")
                    // The checkbox makes the count all or none. For example, with 12 items and the
                    // box checked selectedCount becomes 12, and unchecked it becomes 0; the label
                    // then shows that count beside totalCount.
                    b.selectedCount = if ((b.mBinding as FragmentExpectionHandleBinding).agreeUserProtocolAcb.isChecked) b.mAdapter.data.size else 0
                    val binding = b.mBinding as FragmentExpectionHandleBinding
                    binding.totalExpectionNumText.text =
                        "已选${b.selectedCount}件/共${b.totalCount}件"

                    // Each item's isSelect mirrors the checkbox, so the row states agree with the
                    // count just shown.
                    for (data in b.mAdapter.data) {
                        data.isSelect = (b.mBinding as FragmentExpectionHandleBinding).agreeUserProtocolAcb.isChecked
                    }
                    // A full refresh is used because every row may have changed.
                    b.mAdapter.notifyDataSetChanged()
                }
            }

            else -> {
                val b = target as com.welretro.jointdist.scan.WaitDeliveryBeQuestionFragment
                val i = WaitDeliveryBeQuestionFragment.DEFAULT_POSITION
                b.requireActivity().onBackPressed()
            }
        }
    }
}
