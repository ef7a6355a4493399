/*
 * Click handler whose kind 0 forwards the click to UnsavedChangesDialogSetup.onBackClick, while
 * any other kind, including the default 1, saves the fragment's configuration.
 */
package com.welretro.jointdist.function.ui

import android.view.View

class MainConfigActionClickListener(val fragment: MainConfigFragment, val kind: Int = 1) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                UnsavedChangesDialogSetup.onBackClick(fragment, view)
            }
            else -> {
                fragment.saveConfig()
            }
        }
    }
}
