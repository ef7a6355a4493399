/*
 * Toolbar back handler that forwards to the host activity's onBackPressed; the fragment must be
 * attached.
 */
package com.welretro.jointdist.scan

import android.view.View

internal class ToolbarBackClick(private val fragment: BaseScanFragment) : (View) -> Unit {
    override fun invoke(backView: View) {
        fragment.requireActivity().onBackPressed()
    }
}
