/*
 * Click handler whose kind 0 forwards the click to UnsavedChangesDialogSetup.onSaveClick; any
 * other kind asks the user to confirm saving when the fragment has unsaved changes, and otherwise
 * simply leaves the screen.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import dialog.MainConfigDialogs

class MainConfigBackClickListener(val fragment: MainConfigFragment, val kind: Int = 1) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                UnsavedChangesDialogSetup.onSaveClick(fragment, view)
            }
            else -> {
                // With no changes there is nothing to lose, so the activity's back handling runs
                // without showing a dialog.
                if (fragment.changed) {
                    MainConfigDialogs.showSaveConfirmDialog(
                        fragment,
                        UnsavedChangesDialogSetup(fragment)
                    )
                } else {
                    fragment.requireActivity().onBackPressed()
                }
            }
        }
    }
}
