/*
 * Binds one row per sent-SMS record, showing bill code, sender, recipient phone, message text,
 * send time, failure reason, a coloured status label and two logos. convert fills the texts first,
 * then looks up the express brand by code for its logo, then loads the channel logo, and last
 * registers child clicks. resendMode is read on every bind, so a change shows only after a rebind.
 * onAttachedToRecyclerView installs the empty-list view.
 */
package com.welretro.common.adapter

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.common.bean.SignSendSmsVo
import com.welretro.common.databinding.EmptyListBinding
import com.welretro.service.repo.DbHelper

import java.util.Date

/**
 * resendMode 1 hides every row's selection checkbox; any other value, null included, lets
 * allowResend decide.
 */
class SendRecordWayBillListAdapter(var resendMode: Int? = 0) : BaseQuickAdapter<SignSendSmsVo, BaseViewHolder>(R.layout.message_send_item_send_record_way_bill) {

    override fun convert(holder: BaseViewHolder, item: SignSendSmsVo) {
        val expressLogoIv = holder.getView<AppCompatImageView>(R.id.img_view_company)
        holder.apply {
            setText(R.id.tv_bill_code, item.billCode)
            setText(R.id.tv_salesman, "发送人：${item.bizPersonName}  ${item.bizPhone}")
            setText(R.id.recieve_phone_tv, "接收电话：${item.sendPhone}")
            setText(R.id.sms_content_tv, "短信内容：${item.smsContent}")
            // sendDate is read as epoch milliseconds and printed in the device's time zone.
            setText(R.id.tv_scan_time, "发送时间：${TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item.sendDate))}")
            // In this BaseViewHolder, setGone(id, true) shows the view and false removes it, so
            // the icon and reason appear only for a non-blank failReason.
            if (item.failReason.isNullOrBlank()) {
                setGone(R.id.fail_reason_aiv, false)
                setGone(R.id.fail_reason_tv, false)
            } else {
                setGone(R.id.fail_reason_aiv, true)
                setGone(R.id.fail_reason_tv, true)
            }
            setText(R.id.fail_reason_tv, "失败原因：${item.failReason}")
            // 重发模式 下不显示多选框
            if (resendMode == 1) {
                setGone(R.id.resend_select_acb, false)
            } else {
                setGone(R.id.resend_select_acb, item.allowResend)
                // The checkbox is reset on each bind because holders are recycled; a null isSelect
                // counts as unchecked.
                getView<CheckBox>(R.id.resend_select_acb).isChecked = item.isSelect == true
            }

            // Matching uses the exact status text, and any other string falls back to grey; a
            // success with smsCost 2 reads "发送成功(2)".
            when (item.sendStatusStr) {
                "发送中" -> setText(R.id.sms_send_state_tv, item.sendStatusStr).setTextColor(
                    R.id.sms_send_state_tv,
                    mContext.resources.getColor(R.color.color_orange_00)
                )
                "发送失败" -> setText(R.id.sms_send_state_tv, item.sendStatusStr).setTextColor(
                    R.id.sms_send_state_tv,
                    mContext.resources.getColor(R.color.color_ff4a50)
                )
                "发送成功" -> {
                    setText(R.id.sms_send_state_tv, "${item.sendStatusStr}(${item.smsCost})").setTextColor(
                        R.id.sms_send_state_tv,
                        mContext.resources.getColor(R.color.green_ff_06)
                    )
                }
                else -> setText(R.id.sms_send_state_tv, item.sendStatusStr).setTextColor(
                    R.id.sms_send_state_tv,
                    mContext.resources.getColor(R.color.color_666666)
                )
            }

        }

        // A null brand or a blank logoUrl hides the logo.
        val findCompany = DbHelper.getExpressBrandByCode1(mContext,item.expressCode)

        if (findCompany?.logoUrl.isNullOrBlank()){
            holder.setVisible(R.id.img_view_company,false)
        }else {
            holder.setVisible(R.id.img_view_company,true)
            expressLogoIv.load(findCompany?.logoUrl!!) { placeholder(R.mipmap.img_placeholder) }
        }

        val findSmsLogo = item.smsChannelLogo
        if (findSmsLogo.isNullOrEmpty()){
            holder.setVisible(R.id.daifa_logo_aiv,false)
        }else {
            holder.setVisible(R.id.daifa_logo_aiv,true)
            val daiFaLogoIv = holder.getView<ImageView>(R.id.daifa_logo_aiv)
            daiFaLogoIv.load(findSmsLogo) { placeholder(R.mipmap.img_placeholder) }
        }
        // Taps on the row and on the checkbox go to the adapter's item-child click listener.
        holder.addOnClickListener( R.id.item_cl, R.id.resend_select_acb)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The empty view is inflated with no parent and set again on each attach; it shows while
        // the data list is empty.
        val binding = DataBindingUtil.inflate<EmptyListBinding>(
            LayoutInflater.from(recyclerView.context),
            R.layout.empty_list,
            null,
            false
        )
        binding.message = "未查询到数据"
        binding.iconRes = R.mipmap.icon_empty_nosales
        setEmptyView(binding.root)
    }
}
