/*
 * Click handler that opens a normal dialog configured by the shared ConfirmDialogInit object.
 */
package com.welretro.jointdist.scan

import android.view.View
import dialog.showNormalDialog

internal class ConfirmDialogClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showNormalDialog(ConfirmDialogInit)
    }
}
