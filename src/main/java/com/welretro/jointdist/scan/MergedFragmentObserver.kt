/*
 * Handles LiveData values for a MergedFragment. Kind 0 takes a count and picks one of two confirm
 * dialogs. Kinds 1 and 2 clear the scan input, and kind 2 toasts the response message first. Any
 * other kind writes the business user's nickname into the sales text view.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.welretro.common.bean.BusinessResp
import com.welretro.jointdist.scan.databinding.FragmentMergedBinding
import com.welretro.lib_base.network.BaseResp
import dialog.DialogHelper

class MergedFragmentObserver(
    val fragment: MergedFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val count = data as Int
                // A positive count opens the sign confirm dialog carrying that count. Zero or a
                // negative count opens the sign type confirm dialog.
                if (count > 0) {
                    DialogHelper.showDialog(
                        fragment,
                        SignConfirmDialogSetup(count, fragment)
                    )
                } else {
                    DialogHelper.showDialog(
                        fragment,
                        SignTypeConfirmDialogSetup(fragment)
                    )
                }
            }
            1 -> {
                fragment.clearScanInput()
            }
            2 -> {
                val resp = data as BaseResp<*>
                resp.message?.let { fragment.showToast(it) }
                fragment.clearScanInput()
            }
            else -> {

                val businessSuccessResp = data as BusinessResp.Data
                val rootView = (fragment.mBinding as FragmentMergedBinding)
                    .mergeInputView.tvSales

                rootView.text = businessSuccessResp.nickName

            }
        }
    }
}
