/*
 * Click handler that asks the view model for the next site, but only while the next-site lock
 * checkbox is checked.
 */
package com.welretro.jointdist.scan

import android.view.View

internal class CameraNextSiteClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // An unchecked box means locked, so a tip sound and an unlock toast replace the request.
        if (!fragment.mBinding.mergeInputView.chkNextSite.isChecked) {
            ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
            fragment.showCustomToast("请先解锁")
            return
        }
        fragment.viewModel.getNextSite()
    }
}
