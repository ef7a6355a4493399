/*
 * Sets up the unsaved-changes dialog for PatchArrivalFragment and provides its toolbar save and
 * back actions as static helpers. The dialog cannot be cancelled away: confirm runs saveConfig,
 * and the cancel button pops the screen without saving.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.navigateUp

internal class PatchArrivalInitListener(private val fragment: PatchArrivalFragment) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        with(dialog) {
            setCancelable(false)
            setMessage(fragment.getString(R.string.function_config_dialog_message))
            binding.setCancelText(fragment.getString(R.string.function_config_un_save))
            binding.setConfirmText(fragment.getString(R.string.function_config_save))
            setConfirmListener {
                fragment.saveConfig()
            }

            setCancelListener {
                // Unlike onExitClick, this ignores the result of navigateUp, so nothing falls back
                // to the activity's back handling.
                fragment.navigateUp()
            }
        }
    }

    companion object {
        /** The toolbar's save action. */
        fun onSaveClick(fragment: PatchArrivalFragment, view: View?) {
            fragment.saveConfig()
        }

        /** The toolbar's back action: pops the screen, or leaves the activity when nothing is left. */
        fun onExitClick(fragment: PatchArrivalFragment, view: View?) {
            if (!fragment.navigateUp()) fragment.requireActivity().onBackPressed()
        }
    }
}
