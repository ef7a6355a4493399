/*
 * Cancel action that forgets the fragment's pending bill code by setting it to null.
 */
package com.welretro.jointdist.scan

internal class ClearPendingAction(private val fragment: BaseScanFragment) : () -> Unit {
    override fun invoke() {
        fragment.pendingBillCode = null
    }
}
