/*
 * Routes a click on the upload time setting screen by kind: 0 goes to
 * UploadTimeSettingDialogListener's cancel handling, and any other kind leaves the screen.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import dialog.DialogHelper

class UploadTimeClickListener2 : View.OnClickListener {
    val fragment: UploadTimeSettingFragment
    val kind: Int

    constructor(fragment: UploadTimeSettingFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onClick(view: android.view.View?) {
        when (kind) {
            0 -> UploadTimeSettingDialogListener.onCancelClick(
                fragment,
                view
            )
            else -> {
                // Unsaved changes raise a confirm dialog whose choice goes to
                // UploadTimeSettingDialogListener; with none, the activity goes back directly.
                if (fragment.hasChanges) {
                    DialogHelper.showConfirmDialog(
                        fragment, UploadTimeSettingDialogListener(fragment)
                    )
                } else {
                    fragment.requireActivity().onBackPressed()
                }
            }
        }
    }

}
