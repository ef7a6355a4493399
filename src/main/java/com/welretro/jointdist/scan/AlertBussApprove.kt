/*
 * Sets its message and one positive button from string resources when constructed; the listener
 * receives the dialog and BUTTON_POSITIVE.
 */
package com.welretro.jointdist.scan

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The scan config page's alert that the chosen courier's business permission still awaits
 * approval; [listener] runs when its button is pressed.
 */
class AlertBussApprove(context: Context?, listener: (DialogInterface, Int) -> Unit) : AlertDialog(context!!) {
    /**
     * A null context throws at construction, through the non-null assertions.
     */
    init {
        setMessage(context!!.getString(R.string.scan_buss_approve_tip))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.scan_buss_approve_ok)) { dialog, which ->
            listener(dialog, which)
        }
    }
}
