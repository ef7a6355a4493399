/*
 * Click handler that loads the operable express list through the view model, but only while the
 * send-brand lock checkbox is checked.
 */
package com.welretro.jointdist.scan

import android.view.View

internal class CanOperateClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // When the box is unchecked, play the tip sound, show the unlock toast and stop.
        if (!fragment.mBinding.mergeInputView.chkSendBrand.isChecked) {
            ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
            fragment.showCustomToast("请先解锁")
            return
        }
        fragment.viewModel.getCanOperateExpressList()
    }
}
