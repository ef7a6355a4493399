/*
 * Key listener for an EditDialog. It accepts only the characters of a string resource, read again
 * from the dialog's context on each call, and reports a visible-password input type.
 */
package com.welretro.common.widget

import android.text.InputType
import android.text.method.DigitsKeyListener

import com.welretro.common.R

class EditDialogKeyListener constructor(val editDialog: EditDialog) : DigitsKeyListener() {

    public override fun getAcceptedChars(): CharArray {
        return editDialog.context.getString(R.string.can_only_input_number_alphabet).toCharArray()
    }

    override fun getInputType(): Int {
        return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }
}
