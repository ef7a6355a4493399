/*
 * JvmStatic lets Java call it without the object instance; dismiss runs before logout(true), and
 * the view argument is ignored.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import com.welretro.common.widget.NormalDialog

/** The "got it" button of the dialog shown after a password change: closes it and logs out. */
object RegisterObserveDialogHandler {

    @JvmStatic
    fun onClickDismiss(dialog: NormalDialog, fragment: PersonalInfoFragment, view: View?) {
        dialog.dismiss()
        fragment.logout(true)
    }
}
