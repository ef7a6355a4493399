/*
 * Shows a bottom sheet with a title and message from the caller. The close image only dismisses
 * it; the read button runs onAgree and then dismisses.
 */
package com.welretro.common.widget

import com.welretro.common.R
import com.welretro.common.databinding.BottomsheetBaseBinding
import com.welretro.lib_base.base.dialog.BaseSheetDialogFragment
import ext.click

class SmsChargeAgreeDialog(
    private val title: String?,
    private val content: String?,
    private val onAgree: () -> Unit
) : BaseSheetDialogFragment<BottomsheetBaseBinding>() {
    override fun bindLayout(): Int {
       return R.layout.bottomsheet_base
    }

    override fun initView() {
        mBinding.run {
            setTitle(title)
            setMessage(content)
            closeImage.click {
                dismissAllowingStateLoss()
            }
            readButton.click {
                // The callback runs before the sheet is dismissed.
                onAgree()
                dismissAllowingStateLoss()
            }
        }
    }
}
