/*
 * One listener class serves two roles. A fragment-bound instance opens a tips dialog, and that
 * dialog's confirm button gets a dialog-bound instance that closes it.
 */
package com.welretro.jointdist.scan.ui.fp

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.scan.R
import dialog.showNormalDialog

/**
 * Shows the tips dialog when created for a fragment, dismisses the dialog when created for a dialog.
 */
class ScanFpClickListener private constructor(
    private val dialog: NormalDialog?,
    private val scanFpFragment: ScanFpFragment?,
) : View.OnClickListener {

    constructor(dialog: NormalDialog) : this(dialog, null)

    constructor(fragment: ScanFpFragment) : this(null, fragment)

    override fun onClick(v: View?) {
        val fragment = this.scanFpFragment
        if (fragment == null) {
            this.dialog?.dismiss()
            return
        }

        fragment.showNormalDialog {
            hideTitleAndCancel()
            setMessage(fragment.resources.getString(R.string.home_fp_pro_tips))
            setConfirmText("知道了")
            // Inside the builder block, this is the block's receiver, the dialog being built, so
            // the nested listener dismisses that same dialog on confirm.
            setConfirmListener(ScanFpClickListener(this))
        }
    }
}
