/*
 * Renders sign-type choices for a dialog. The entry named "设置" gets a settings icon in front of
 * its name, and other names are cut to four characters. isChecked drives both the enabled state of
 * the text and the tick icon.
 */
package com.welretro.common.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.common.bean.SignTypeBean

class SignTypeAdapter(var signTypes: MutableList<SignTypeBean>? = null) : BaseQuickAdapter<SignTypeBean, BaseViewHolder>(R.layout.item_dialog_sign_type, null) {
    override fun convert(holder: BaseViewHolder, item: SignTypeBean) {
        val signTypeName: CharSequence =

         if (item.signTypeName == "设置") {
            // The leading full-width space is a placeholder that the ImageSpan over range 0 to 1
            // draws as the icon.
            SpannableString("　${item.signTypeName}")
                .apply {
                this.setSpan(
                    ImageSpan(
                        mContext,
                        R.mipmap.ic_setting_sign_type
                    ),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Length counts UTF-16 chars, so a six-character name like "快递签收专用" shows as
            // "快递签收...".
            if (item.signTypeName.length>4){
                "${item.signTypeName.substring(0,4)}..."
            }else{
                item.signTypeName
            }
        }
        holder.setText(R.id.tv_content, signTypeName).setEnabled(R.id.tv_content,item.isChecked)
            .setVisible(R.id.iv_check,item.isChecked)
    }

}
