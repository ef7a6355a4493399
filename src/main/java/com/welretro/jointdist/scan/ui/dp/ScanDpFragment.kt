/*
 * Dispatch scan screen with three lock items: two dispatcher items and a car-sign item. In
 * initView each lock is set up with a list of the other two items. Both dispatcher locks use the
 * same navigation action to the salesman list. Submitting is blocked until the view model holds
 * dispatch data.
 */
package com.welretro.jointdist.scan.ui.dp

import android.graphics.Bitmap

import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.databinding.FragmentBaseScanBinding
import com.welretro.jointdist.scan.BaseScanFragment
import com.welretro.jointdist.scan.widget.ScanItemLockView
import dagger.hilt.android.AndroidEntryPoint

/**
 * 派送扫码页
 */
@AndroidEntryPoint
class ScanDpFragment : Hilt_ScanDpFragment() {

    override fun getPrimaryLockView(): ScanItemLockView = mBinding.inclInputDp.scanItemDisp
    override fun getSecondaryLockView(): ScanItemLockView = mBinding.inclInputDp.scanItemDispOther
    /**
     * Returns the same two items as the primary and secondary getters, in that order.
     */
    override fun getOtherLockViews(): List<ScanItemLockView> {
        return listOf(mBinding.inclInputDp.scanItemDisp, mBinding.inclInputDp.scanItemDispOther)
    }

    override fun getMainLockView(): ScanItemLockView = mBinding.inclInputDp.scanItemCarSign

    /**
     * Only forwards to the base handler and adds no handling of its own.
     */
    override fun onScanResult(dataList: List<String>?, bitmap: Bitmap?) {
        super.onScanResult(dataList, bitmap)
    }

    override fun isSubmitBlocked(): Boolean {
        // Null dispatch data means no dispatcher has been picked, so returning true stops the
        // submit after the toast.
        if (viewModel.dispatchData.value == null) {
            showToast("请选择派件员")
            return true
        }
        return false
    }

    override fun initView() {
        super.initView()
        initDispatchLock(listOf(mBinding.inclInputDp.scanItemDispOther, mBinding.inclInputDp.scanItemCarSign),
            R.id.scan_action_scan_scandpfragment_to_scan_salesmanlistfragment)
        initDispatchOtherLock(
            listOf(
                mBinding.inclInputDp.scanItemDisp,
                mBinding.inclInputDp.scanItemCarSign
            ),
            R.id.scan_action_scan_scandpfragment_to_scan_salesmanlistfragment
        )

        initSignCarLock(
            listOf(
                mBinding.inclInputDp.scanItemDisp,
                mBinding.inclInputDp.scanItemDispOther
            )
        )
    }
}
