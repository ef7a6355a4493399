/*
 * Handles SignEditFragment clicks. Type 0 moves the cursor to the end of the sign info field.
 * Other types open the phone edit dialog, but only when scanData is not null.
 */
package com.welretro.jointdist.scan

import android.view.View
import dialog.DialogHelper

class SignEditClickListener(private val fragment: SignEditFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.binding.etSignInfo.let { it.setSelection(it.text.length) }
            else -> fragment.scanData?.let { scanData ->
                // Edits the waybill's phone; confirming stores and shows the new number.
                DialogHelper.showEditDialog(fragment) {
                    // A null phone number prefills the dialog with empty text.
                    setText(scanData.phone ?: "")
                    setConfirmListener { PhoneChangeCallback(scanData, fragment).invoke(it) }
                }
            }
        }
    }
}
