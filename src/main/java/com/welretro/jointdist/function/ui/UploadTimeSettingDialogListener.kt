/*
 * Sets up the save-or-discard dialog shown when leaving the upload-time screen with unsaved
 * changes.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.canPop

/**
 * It is a function of NormalDialog, so it can be passed straight to showNormalDialog, which hands
 * it the dialog to configure.
 */
internal class UploadTimeSettingDialogListener(
    private val fragment: UploadTimeSettingFragment
) : (NormalDialog) -> Unit {
    override fun invoke(showNormalDialog: NormalDialog) {
        showNormalDialog.apply {
            // The dialog can't be cancelled by outside touch or back, so the user must pick save
            // or don't-save.
            setCancelable(false)
            setMessage(fragment.getString(R.string.function_config_dialog_message))
            setCancelText(fragment.getString(R.string.function_config_un_save))
            setConfirmText(fragment.getString(R.string.function_config_save))
            setConfirmListener {
                // submit() sees hasChanges is true and sends the update instead of just leaving.
                fragment.submit()
            }

            setCancelListener {
                // When canPop() returns false, it falls back to the activity's back press.
                if (!fragment.canPop()) fragment.requireActivity().onBackPressed()
            }

        }
    }

    companion object {
        /** Leaves the screen without saving. */
        fun onCancelClick(fragment: UploadTimeSettingFragment, view: View?) {
            if (!fragment.canPop()) fragment.requireActivity().onBackPressed()
        }
    }
}
