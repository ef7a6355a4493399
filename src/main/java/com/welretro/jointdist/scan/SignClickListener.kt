/*
 * Click handler that branches on the view model's type. Type 6 navigates to another destination,
 * type 5 logs a sign event and counts empty-status entries, and any other value batch-uploads
 * tracks for the displayed list.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.lib_base.ktx.navigate
import com.umeng.analytics.MobclickAgent
import com.brivitro.framework.zmas.ZMASCat

internal class SignClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val type = fragment.viewModel.type
        if (type == 6) {
            fragment.navigate(R.id.scan_action_scan_mergedfragment_to_scan_bequestionfragment)
            return
        }
        if (type == 5) {
            // fromPage stays set to scanPage in the shared map after this branch.
            fragment.logParams.put("fromPage", "scanPage")
            MobclickAgent.onEvent(fragment.context, "sign", fragment.logParams)
            ZMASCat.event("sign_scanPage", fragment.logParams.toMap())
            fragment.viewModel.countEmptyStatusLink(fragment.orderListAdapter.data)
            return
        }
        // Uploads the adapter's current data with the fragment's sign type and a fixed source
        // label.
        fragment.viewModel.requestBatchUploadTrack(
            fragment.orderListAdapter.data,
            fragment.signType,
            "MergeFragment"
        )
    }
}
