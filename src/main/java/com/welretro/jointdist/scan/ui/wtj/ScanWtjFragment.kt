/*
 * Adds behaviour on top of the inherited scan screen. Tapping a list row removes it, the title
 * text navigates to the next destination, and the back view opens a notice dialog.
 */
package com.welretro.jointdist.scan.ui.wtj

import android.view.View
import clicks.singleClick
import com.welretro.jointdist.scan.R
import com.welretro.lib_base.ktx.navigate
import dagger.hilt.android.AndroidEntryPoint
import dialog.showNormalDialog

@AndroidEntryPoint
class ScanWtjFragment : Hilt_ScanWtjFragment() {

    override fun initListeners() {
        super.initListeners()
        // Removes the tapped row from the adapter, using the position the click reports.
        orderListAdapter.setOnItemClickListener { _, _, position ->
            orderListAdapter.remove(position)
        }
        val btnSave = mBinding.inclRlv.titleText
        btnSave.singleClick {
            (this@ScanWtjFragment).navigate(
                R.id.scan_action_scan_scanwtjfragment_to_scan_bequestionfragment
            )
        }
    }

    override fun initView() {
        super.initView()
        mBinding.toolbar.backView.visibility = View.VISIBLE
        // Replaces any click listener set earlier on the back view. Tapping it only shows the
        // carrier notice and does not leave the screen.
        mBinding.toolbar.backView.setOnClickListener {
            showNormalDialog {
                hideTitleAndCancel()
                setMessage("注：只处理中通、圆通、极兔、丰网的问题件登记，韵达申通问题件暂时无法登记")
                setConfirmText("知道了")
                setConfirmListener {
                    dismiss()
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE2 = 0
    }
}
