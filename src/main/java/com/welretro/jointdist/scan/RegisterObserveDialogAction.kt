/*
 * Fills a notice dialog with the business tip and wires its buttons. Confirm saves the selected
 * business through ScanConfigHelper under the view model's scan type and posts it to the matching
 * live data, then records the "disp_by_scan" event; cancel unchecks both lock views on the
 * fragment.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.scan.bean.BusinessNoPassBean
import com.brivitro.framework.zmas.ZMASCat
import config.ScanConfigHelper

internal class RegisterObserveDialogAction(
    private val businessNoPassBean: BusinessNoPassBean,
    private val pair: Pair<Int, BusinessNoPassBean>,
    private val fragment: BaseScanFragment
) : (NormalDialog) -> Unit {

    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage(businessNoPassBean.tipContent)
        dialog.titleText = "提示"
        dialog.confirmListener = View.OnClickListener {
            // A first value of 0 takes the main business path; any other value takes the proxy
            // path.
            if (pair.first == 0) {
                ScanConfigHelper.saveBusiness(
                    fragment.viewModel.scanType,
                    businessNoPassBean.selectBusiness
                )
                // postValue delivers on the main thread later, so observers see the value after
                // this listener returns.
                fragment.viewModel.dispatchData.postValue(businessNoPassBean.selectBusiness)
            } else {
                ScanConfigHelper.saveProxyBusiness(
                    fragment.viewModel.scanType,
                    businessNoPassBean.selectBusiness
                )
                fragment.viewModel.proxyDispatchData.postValue(
                    businessNoPassBean.selectBusiness
                )
            }

            ZMASCat.event("disp_by_scan")
        }
        dialog.cancelListener = View.OnClickListener { view -> onCancelClick(fragment, view) }
    }

    companion object {

        /**
         * Either lock view may be absent; a null one is simply skipped.
         */
        private fun onCancelClick(fragment: BaseScanFragment, view: View) {
            fragment.getPrimaryLockView()?.setChecked(false)
            fragment.getSecondaryLockView()?.setChecked(false)
        }
    }
}
