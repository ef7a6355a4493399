/*
 * Builds a single-choice dialog and shows it at once. The checked row is tracked in a local
 * variable that the list click updates and the confirm button reads.
 */
package com.welretro.common.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Builds the app's plain alert dialogs. */
class AlertDialogUtils {

    /**
     * A single-choice list (each item shown by its text form, the first item preselected); the
     * confirm button hands the chosen item to [positiveClick].
     */
    fun <T> createSingleChoiceDialog(
        context: Context,
        iconRes: Int,
        title: String,
        message: String?,
        array: List<T>,
        positiveClick: (T) -> Unit,
        confirmText: String,
        cancelText: String,
        cancelClick: (() -> Unit)?,
        isTouchOutsideCancel: Boolean,
    ): AlertDialog {
        // Starts at 0 to match the preselected row. Both listeners capture this variable, so
        // confirm always sees the last click.
        var checked = 0
        // With an empty list, getOrNull returns null on confirm, so positiveClick is never called.
        val builder = AlertDialog.Builder(context)
            .setIcon(iconRes)
            .setTitle(title)
            .setSingleChoiceItems(array.map { it.toString() }.toTypedArray(), checked) { _, which -> checked = which }
            .setPositiveButton(confirmText) { _, _ -> array.getOrNull(checked)?.let(positiveClick) }
            .setNegativeButton(cancelText) { _, _ -> cancelClick?.invoke() }
        // The message is set only when there are no rows to pick, so it never competes with the
        // list.
        if (message != null && array.isEmpty()) builder.setMessage(message)
        // The dialog is already showing when it is returned, so the caller must not show it again.
        return builder.create().apply {
            setCanceledOnTouchOutside(isTouchOutsideCancel)
            show()
        }
    }
}
