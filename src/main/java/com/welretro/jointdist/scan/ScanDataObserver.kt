/*
 * Observes scan-related LiveData in one class, where the type code decides how value is cast. Type
 * 0 takes a scan record, type 1 takes business data for the primary lock view, and any other type
 * takes a pair that may open a dialog.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.welretro.common.bean.BusinessResp
import com.welretro.jointdist.scan.bean.BusinessNoPassBean
import com.welretro.service.repo.bean.ScanDataDB
import dialog.DialogHelper

/**
 * Describe: 扫描结果相关LiveData监听
 */
internal class ScanDataObserver(private val fragment: BaseScanFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val it = value as ScanDataDB
                // A record with express code "other" goes to the OtherExpressDialogConfig dialog
                // instead of the upload or feedback path.
                if (it.expressCode == "other") {
                    DialogHelper.showDialog(fragment, OtherExpressDialogConfig(it, fragment))
                } else if (fragment.viewModel.isDirectUpload()) {
                    fragment.onScanDataUpdated(it)
                } else {
                    fragment.handleScanFeedback(it)
                }
            }
            1 -> {
                // A null value sets the lock view's centre text to an empty string. The view is
                // unchecked either way.
                val it = value as BusinessResp.Data?
                fragment.getPrimaryLockView()?.setCenterContent(it?.nickName ?: "", false)
                fragment.getPrimaryLockView()?.setChecked(false)
            }
            else -> {
                val it = value as Pair<Int, BusinessNoPassBean>
                // A null second element ends the call, and no dialog is shown.
                val second = it.second as BusinessNoPassBean? ?: return
                DialogHelper.showDialog(fragment, RegisterObserveDialogAction(second!!, it, fragment))
            }
        }
    }
}
