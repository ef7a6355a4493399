package com.welretro.jointdist.template_manage.adapter

import android.widget.EditText
import android.widget.ImageView
import app.login.PhoneFocusListener
import app.login.PhoneTextWatcher
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.jointdist.template_manage.R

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
                // This runs before the watcher is added, so filling in the number does not reach
                // the new watcher.
                setText(data.phone)
                // Recycled holders keep earlier watchers, so one EditText can end up with several
                // PhoneTextWatchers, each tied to different data.
                addTextChangedListener(PhoneTextWatcher(holder, this, data))
                onFocusChangeListener = PhoneFocusListener(this, holder)
            }
        }
    }
}
