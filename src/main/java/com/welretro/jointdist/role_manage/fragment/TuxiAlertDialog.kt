/*
 * Collects a message and up to two buttons, each a label with an action, and builds a new
 * AlertDialog from them on every show call.
 */
package com.welretro.jointdist.role_manage.fragment

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A plain two-button question dialog, set up builder-style. */
class TuxiAlertDialog(private val context: Context) {

    private var message: String = ""
    private var negative: Pair<String, () -> Unit>? = null
    private var positive: Pair<String, () -> Unit>? = null

    fun builder(): TuxiAlertDialog = this

    fun setMsg(msg: String): TuxiAlertDialog = apply { message = msg }

    fun setNegativeButton(text: String, onClick: () -> Unit): TuxiAlertDialog = apply { negative = text to onClick }

    fun setPositiveButton(text: String, onClick: () -> Unit): TuxiAlertDialog = apply { positive = text to onClick }

    fun show(): AlertDialog {
        val builder = AlertDialog.Builder(context).setMessage(message)
        // A button that was never set is left out; a set one runs its action, and the dialog then
        // closes, as AlertDialog buttons do.
        negative?.let { (text, click) -> builder.setNegativeButton(text) { _, _ -> click() } }
        positive?.let { (text, click) -> builder.setPositiveButton(text) { _, _ -> click() } }
        return builder.show()
    }
}
