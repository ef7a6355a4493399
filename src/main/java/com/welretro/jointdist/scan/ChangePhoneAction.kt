/*
 * Handles a phone number entered for one scan record: it logs the old and new values, passes the
 * number to the view model, then redraws that row.
 */
package com.welretro.jointdist.scan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog

internal class ChangePhoneAction(
    private val item: ScanDataDB,
    private val fragment: BaseScanFragment,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) :
    (String) -> Unit {
    override fun invoke(phone: String) {
        ZMASLog.info(
            "module_scan,change phone old = ${item.phone} new =$phone",
            "module_scan",
            "Default"
        )
        fragment.viewModel.updateScanDataPhone(
            phone,
            item
        )
        // The captured position must still point at this item in the adapter when the callback
        // runs.
        adapter.notifyItemChanged(position)
    }
}
