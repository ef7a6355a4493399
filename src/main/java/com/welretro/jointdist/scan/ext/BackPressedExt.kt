/*
 * Registers a back handler on the activity's dispatcher. For scan fragments, it asks how many
 * records are still not uploaded before letting back through. Zero passes back on at once; any
 * other count shows a confirm dialog, and confirming passes it on. Passing on disables this
 * callback, re-dispatches back so the next handler or the activity takes it, then re-enables the
 * callback.
 */
package com.welretro.jointdist.scan.ext

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.welretro.jointdist.scan.BaseScanFragment
import com.welretro.jointdist.scan.MergedFragment
import dialog.showNormalDialog

fun Fragment.addOnBackPressed(
    onBackPressed: () -> Int
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log.i("pp_test_back", "this:${this@addOnBackPressed}")
            if (this@addOnBackPressed is BaseScanFragment || this@addOnBackPressed is MergedFragment) {
                val unScan = onBackPressed()
                if (unScan == 0) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                } else {
                    this@addOnBackPressed.showNormalDialog {
                        // The lambda is called again here, so the message shows the count at
                        // dialog time rather than unScan.
                        setMessage("有${onBackPressed()}条数据未上传，确认退出吗？")
                        setConfirmText("确定")
                        setCancelText("取消")
                        setConfirmListener {
                            // 从新调用返回，使其唤起activity的返回
                            isEnabled = false
                            this@addOnBackPressed.requireActivity().onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        }
                    }
                }
            } else {
                // 先停用自身，避免再次回调到这里
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
    // 将OnBackPressedCallback添加到Activity的OnBackPressedDispatcher中
    requireActivity().onBackPressedDispatcher.addCallback(callback)
    // The callback is added without a lifecycle owner, so it stays registered until the caller
    // removes it through this returned reference.
    return callback
}

/** The name the scan base calls [addOnBackPressed] by. */
fun Fragment.onBackPressed(onBackPressed: () -> Int): OnBackPressedCallback = addOnBackPressed(onBackPressed)
