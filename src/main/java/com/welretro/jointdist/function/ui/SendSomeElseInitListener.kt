/*
 * Sets up the unsaved-changes dialog for SendSomeElseFragment. The dialog cannot be cancelled
 * away: confirm runs saveConfig, and the cancel button leaves without saving.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.navigateUp

internal class SendSomeElseInitListener(private val fragment: SendSomeElseFragment) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setCancelable(false)
        dialog.setMessage(fragment.getString(R.string.function_config_dialog_message))
        dialog.binding.setCancelText(fragment.getString(R.string.function_config_un_save))
        dialog.binding.setConfirmText(fragment.getString(R.string.function_config_save))
        dialog.setConfirmListener {
            fragment.saveConfig()
        }

        dialog.setCancelListener {
            // When navigateUp has nothing to pop, this falls back to the activity's back handling,
            // the same exit path the fragment itself uses.
            if (!fragment.navigateUp()) {
                fragment.requireActivity().onBackPressed()
            }
        }
    }

    companion object {
        /** The toolbar's save action. */
        fun onSaveClick(fragment: SendSomeElseFragment, view: View?) {
            fragment.saveConfig()
        }
    }
}
