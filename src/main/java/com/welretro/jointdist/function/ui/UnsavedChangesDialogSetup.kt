package com.welretro.jointdist.function.ui

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.navigateUp
import dialog.DialogHelper

/**
 * Configures the prompt shown when leaving with unsaved changes; the confirm button reads save
 * and saves, the cancel button reads un-save and leaves.
 */
internal class UnsavedChangesDialogSetup(
    private val fragment: MainConfigFragment
) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.run {
            // Not cancelable, so the user must pick one of the two buttons.
            setCancelable(false)
            setMessage(fragment.getString(R.string.function_config_dialog_message))
            setConfirmText(fragment.getString(R.string.function_config_save))
            setCancelText(fragment.getString(R.string.function_config_un_save))
            // Confirm saves but does not close the screen; leaving then depends on the update
            // result.
            setConfirmListener(View.OnClickListener { fragment.saveConfig() })
            setCancelListener(View.OnClickListener {
                // Fall back to the activity when there is nothing to navigate up to
                if (!fragment.navigateUp()) {
                    fragment.requireActivity().onBackPressed()
                }
            })
        }
    }

    companion object {
        /** The toolbar's back action: asks first when the list was changed. */
        fun onBackClick(fragment: MainConfigFragment, view: View?) {
            if (fragment.changed) {
                DialogHelper.showNormalDialog(fragment, UnsavedChangesDialogSetup(fragment))
            } else {
                fragment.requireActivity().onBackPressed()
            }
        }

        /** The toolbar's save action. */
        fun onSaveClick(fragment: MainConfigFragment, view: View?) {
            fragment.saveConfig()
        }
    }
}
