/*
 * Click handler that toggles the scanner's flash when a scanner view exists.
 */
package com.welretro.jointdist.scan

import android.view.View

internal class FlashToggleClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // A failing toggle is printed, not propagated.
        try {
            fragment.scannerView?.toggleFlash()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
