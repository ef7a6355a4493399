/*
 * Copies each edit of the phone field into the SMS request and toggles the holder's error tip once
 * the text reaches 11 characters.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.jointdist.template_manage.R
import dialog.DialogHelper

class PhoneTextWatcher(
    private val holder: BaseViewHolder,
    private val input: EditText,
    private val request: SignSendSmsReq
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Validate once a full 11-digit number has been entered
        if (s?.length == 11) {
            // Any length other than 11 leaves the tip unchanged.
            holder.setVisible(R.id.tv_error_tips, !DialogHelper.isValidPhone(input.text.toString()))
        }
        // Every edit, including deleting to empty, overwrites the phone; a null Editable becomes
        // the string "null".
        request.phone = s.toString()
        // Any edit, even one that restores the earlier text, flags the request as manually
        // modified.
        request.manualModify = 1
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
