/*
 * Turns a finger lift on the brand list into a click on the lock view's root, and returns false so
 * the list keeps its own touch handling.
 */
package com.welretro.jointdist.scan.widget

import android.view.MotionEvent
import android.view.View

class LockViewTouchListener(private val lockView: ScanItemLockView) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // 回调主动触发父View的点击事件
                lockView.rootView?.performClick()
            }
        }
        return false
    }

}
