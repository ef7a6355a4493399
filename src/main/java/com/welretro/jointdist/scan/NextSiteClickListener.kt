/*
 * Click handler with the same gating as CameraNextSiteClickListener: it requests the next site
 * only while the next-site lock checkbox is checked.
 */
package com.welretro.jointdist.scan

import android.view.View

internal class NextSiteClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // When the box is unchecked, play the tip sound, show the unlock toast and make no
        // request.
        if (!fragment.mBinding.mergeInputView.chkNextSite.isChecked) {
            ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
            fragment.showCustomToast("请先解锁")
            return
        }
        fragment.viewModel.getNextSite()
    }
}
