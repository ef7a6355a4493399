package com.welretro.jointdist.template_manage.adapter

import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import app.login.PhoneFocusListener
import app.login.PhoneTextWatcher
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.jointdist.template_manage.R
import dialog.DialogHelper

/**
 * 短信发送item adapter
 */
class SmsAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_sms) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Only SignSendSmsReq items are allowed; any other type fails the cast.
        val data = item as SignSendSmsReq
        holder.apply {
            (getView<ImageView>(R.id.iv_express_logo)).load(data.expressLogo)
            setText(R.id.tv_express_order, data.billCode)

            (getView<EditText>(R.id.edit_phone)).apply {
                // A recycled holder's watcher belongs to the item it showed before; it is taken off
                // first, so filling in this item's number is not written into that item.
                (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                // This runs before the new watcher is added, so filling in the number does not
                // reach it; the error tip is checked here as the watcher would check it.
                setText(data.phone)
                if (text.length == 11) holder.setVisible(R.id.tv_error_tips, !DialogHelper.isValidPhone(text.toString()))
                tag = PhoneTextWatcher(holder, this, data).also { addTextChangedListener(it) }
                onFocusChangeListener = PhoneFocusListener(this, holder)
            }
        }
    }
}
