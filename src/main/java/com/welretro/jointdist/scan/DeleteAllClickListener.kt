/*
 * Click handler that opens a highlighted-text dialog, configured by DeleteAllDialogInit, asking to
 * delete every waybill.
 */
package com.welretro.jointdist.scan

import android.view.View
import dialog.showSomeTextWithColorDialog

internal class DeleteAllClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showSomeTextWithColorDialog(DeleteAllDialogInit(fragment))
    }
}
