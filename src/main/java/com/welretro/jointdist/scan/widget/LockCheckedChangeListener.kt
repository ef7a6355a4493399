/*
 * Reacts to user taps on a ScanItemLockView's lock checkbox. Checking it either plays the unlock
 * sound and calls onUnlock, or, when locking is not allowed, plays the tip sound, unchecks the box
 * again and calls onLockFail. Unchecking hides the row's delete icon.
 */
package com.welretro.jointdist.scan.widget

import android.view.View
import android.widget.CompoundButton
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.ZtoRawAudioManager

class LockCheckedChangeListener(
    private val lockEnabled: Boolean,
    private val onUnlock: (() -> Unit)?,
    private val onLockFail: (() -> Unit)?,
    private val lockView: ScanItemLockView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Changes made from code, such as ScanItemLockView.setChecked, are ignored because only a
        // pressed button passes this check.
        if (!buttonView.isPressed) return
        when (isChecked) {
            // 选中锁定
            true -> {
                if (lockEnabled) {
                    // 播放解锁语音
                    ZtoRawAudioManager.instance.playRawResource(R.raw.express_open_lock)
                    onUnlock?.invoke()
                } else {
                    // 不允许操作, 播放失败提示语音
                    ZtoRawAudioManager.instance.playRawResource(R.raw.express_tip_voice)
                    // 移除锁定
                    buttonView.isChecked = false
                    onLockFail?.invoke()
                }
            }
            false -> {
                // 取消锁定
                lockView.deleteIcon?.visibility = View.GONE
            }
        }
    }

}
