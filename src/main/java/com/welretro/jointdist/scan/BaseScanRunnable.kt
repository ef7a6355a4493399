/*
 * A Runnable whose type picks the action: 0 resumes the scanner view, and any other value moves
 * focus to the bill code field.
 */
package com.welretro.jointdist.scan

internal class BaseScanRunnable(private val fragment: BaseScanFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> fragment.binding.scannerView.resume()
            else -> fragment.binding.etBillCode.requestFocus()
        }
    }
}
