/*
 * Validates the phone field when it loses focus and shows or hides the holder's error tip from
 * DialogHelper's phone check.
 */
package app.login

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.template_manage.R
import dialog.DialogHelper

/**
 * 失焦后立即验证手机号，给用户提示
 **/
class PhoneFocusListener(
    private val editText: EditText,
    private val holder: BaseViewHolder
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {//失焦后
            // Blank input leaves the tip's visibility as it was, so clearing the field does not
            // hide an earlier error.
            if (editText.text.isNotBlank()) {
                val isValid = DialogHelper.isValidPhone(editText.text.toString())
                // The tip is visible exactly when the number fails validation.
                holder.setVisible(R.id.tv_error_tips, !isValid)
            }
        }
    }
}
