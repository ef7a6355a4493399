/*
 * Unchecks each lock view in the list; if the list is null, invoking does nothing.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.scan.widget.ScanItemLockView

internal class SignCarUncheckAction(private val otherLockView: MutableList<ScanItemLockView>?) :
    () -> Unit {
    override fun invoke() {
        otherLockView?.forEach {
            it.setChecked(false)
        }
    }

}
