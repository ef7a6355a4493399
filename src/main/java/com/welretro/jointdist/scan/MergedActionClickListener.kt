/*
 * Dispatches clicks in MergedFragment's input view by type. 0 opens the clear flow, 1 confirms the
 * sign type, and 2 navigates to the scan screen with intentType "key_scan_from_merge". Any other
 * value toggles the other-deliverer lock.
 */
package com.welretro.jointdist.scan

import android.view.View
import androidx.core.os.bundleOf
import com.welretro.lib_base.ktx.navigateTo
import dialog.DialogHelper

/**
 * Describe: MergedFragment内部View监听
 *
 */
internal class MergedActionClickListener(private val fragment: MergedFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> ClearAllDialogInit(fragment).onClearClick(fragment)
            1 -> SignTypeConfirmDialogSetup.onSignTypeConfirmClick(fragment, v)
            2 -> fragment.navigateTo(R.id.scan_action_scan_mergedfragment_to_scan_scanfragment, bundleOf("intentType" to "key_scan_from_merge"))
            else -> {
                // When it is already unlocked, blank other-deliverer text only resets the lock
                // checkbox. If there is text, the clear dialog is shown first.
                if (fragment.sendOtherUnlocked) {
                    val s = fragment.binding.mergeInputView.tvDeliverOther.text.toString()
                    if (s.isBlank()) {
                        fragment.resetLockCheckbox()
                    } else {
                        DialogHelper.showDialog(fragment, ClearAllDialogInit(fragment))
                    }
                } else {
                    // Unlocking plays a sound and unchecks the salesman lock in both the view and
                    // the fragment state, then marks the other-deliverer as unlocked.
                    ZtoRawAudioManager.Holder.instance.play(R.raw.express_open_lock)
                    fragment.binding.mergeInputView.lockSalemanAcb.setChecked(false)
                    fragment.salesmanLockChecked = false
                    val s = fragment.binding.mergeInputView.tvDeliverOther.text.toString()
                    val isEmpty = s.isBlank()
                    fragment.sendOtherUnlocked = true
                    // The button shows an open lock when the text is empty and a clear icon when
                    // there is text. This matches the unlocked branch above, where text leads to
                    // the clear dialog.
                    if (isEmpty) {
                        fragment.binding.mergeInputView.chkDeliverOther.background =
                            fragment.resources.getDrawable(R.mipmap.icon_lock_open)
                    } else {
                        fragment.binding.mergeInputView.chkDeliverOther.background =
                            fragment.resources.getDrawable(R.mipmap.btn_clear_edit)
                    }
                }
            }
        }
    }
}
