/*
 * Unchecks each lock view in the list it was built with, in list order.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.scan.widget.ScanItemLockView

internal class InitDispUncheckAction(private val otherLockView: List<ScanItemLockView>) :
    () -> Unit {
    override fun invoke() {
        otherLockView.forEach { it.setChecked(false) }
    }

}
