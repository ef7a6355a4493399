/*
 * Click handler that opens the fragment's input dialog on every tap.
 */
package com.welretro.jointdist.scan

import android.view.View

internal class InputDialogClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showInputDialog()
    }
}
