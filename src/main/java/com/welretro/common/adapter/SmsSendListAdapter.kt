/*
 * Lists tracking numbers with their express logo. A null or blank logo URL hides the image;
 * otherwise Coil loads it, showing a placeholder until it arrives.
 */
package com.welretro.common.adapter

import android.widget.ImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.common.bean.SignSendSmsReq

class SmsSendListAdapter : BaseQuickAdapter<SignSendSmsReq, BaseViewHolder>(R.layout.item_express_num) {
    override fun convert(helper: BaseViewHolder, item: SignSendSmsReq) {
        val expressLogoIv = helper.getView<ImageView>(R.id.exp_logo_iv)
        helper.setText(R.id.exp_num_tv, item.billCode)
        // Both branches set visibility because a recycled holder may still carry the previous
        // row's state.
        if (item.expressLogo.isNullOrBlank()){
            helper.setVisible(R.id.exp_logo_iv,false)
        }else {
            helper.setVisible(R.id.exp_logo_iv,true)
            expressLogoIv.load(item.expressLogo!!) { placeholder(R.mipmap.img_placeholder) }
        }
    }
}
