/*
 * Routes MergedFragment clicks by kind. Kind 0 goes to DistDialogSetup.onShowDistDialogClick, kind
 * 1 shows the NoticeDialogSetup dialog through DialogHelper, and any other kind toggles the manual
 * lock. The toggle keeps three things in step: the chkLock checkbox, the fragment's
 * manualInputChecked flag, and whether chkDeliverOther is enabled.
 */
package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import dialog.DialogHelper

class MergedClickListener2(val fragment: MergedFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> DistDialogSetup.onShowDistDialogClick(fragment, view)
            1 -> onInitView3(fragment, view)
            else -> onInitView(fragment, view)
        }
    }

    private fun onInitView2(b: MergedFragment,  view: View) {
        DialogHelper.showDialog(b, NoticeDialogSetup)
    }

    private fun onInitView(b: MergedFragment, view: View) {
        // When the lock is already open, a click closes it: the checkbox and flag turn off and the
        // deliver-other option is disabled.
        if (b.manualInputChecked) {
            b.mBinding.mergeInputView.chkLock.isChecked = false
            b.manualInputChecked = false
            b.mBinding.mergeInputView.chkDeliverOther.isEnabled = false
        } else {
            // Opening needs canDaiPaiInfo to be present with canDispatchProxy true. Otherwise the
            // checkbox is forced back off, a tip sound plays and a toast refuses proxy dispatch.
            if (b.viewModel.canDaiPaiInfo != null && b.viewModel.canDaiPaiInfo!!.canDispatchProxy) {
                Log.i("pp_test_openlock", "onDataChange")
                ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_open_lock)
                b.mBinding.mergeInputView.chkLock.isChecked = true
                b.manualInputChecked = true
                b.mBinding.mergeInputView.chkDeliverOther.isEnabled = true
                b.resetLockCheckbox()
            } else {
                b.mBinding.mergeInputView.chkLock.isChecked = false
                ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
                b.showCustomToast("不允许代派")
                b.mBinding.mergeInputView.chkDeliverOther.isEnabled = false
            }
        }
    }

    /**
     * Kind 1 reaches the notice dialog through this extra hop.
     */
    private fun onInitView3(b: MergedFragment, view: View) {
        onInitView2(b, view)
    }
}
