/*
 * Binds each scanned record into one list row: bill code, logo, tip and status text, error
 * message, a photo-state icon, and a phone number with its SMS channel logo. The phone block is
 * first set from the phone field, and then scan type 5 replaces that result using a stored
 * preference, so the order of these steps matters. When the adapter is attached to a RecyclerView,
 * it installs an inflated empty-list view.
 */
package com.welretro.jointdist.scan.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.databinding.EmptyListBinding
import com.welretro.jointdist.scan.R
import com.welretro.lib_base.ktx.refreshImage
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.bean.ScanDataDB

class MergedListBaseAdapter() : BaseQuickAdapter<ScanDataDB, BaseViewHolder>(
    R.layout.item_uppanel_list, null) {

    override fun convert(holder: BaseViewHolder, item: ScanDataDB) {
        // Clicks on the close button, the phone text and the photo icon go to the adapter's
        // item-child click listener, so the host decides what each one does.
        holder.addOnClickListener(R.id.btn_close, R.id.tv_phone,R.id.has_img_iv)

        // Scan type 8 adds a one-character tag in parentheses, chosen by fpType: one tag for
        // "send" and the other for any other value, null included.
        val billCodeText = if (item.scanType == 8) {
            "${item.billCode}(${if (item.fpType=="send") "发" else "派"})"
        } else {
            item.billCode
        }

        holder.setText(R.id.tv_billcode, billCodeText)

        val scalePhoto = item.logoUrl
        holder.getView<ImageView>(R.id.img).load(scalePhoto) {
        }

        val tipListContentsView = holder.getView<TextView>(R.id.tv_interceptReason)
        // When the tip is empty or null, the tip line is set to GONE, so the row shrinks instead
        // of leaving a blank gap.
        if (!TextUtils.isEmpty(item.tipListContents)) {
            tipListContentsView.text = item.tipListContents
            tipListContentsView.visibility = View.VISIBLE
        } else {
            tipListContentsView.visibility = View.GONE
        }

        val isEmptyLinkContent = item.statusLinkContents.isNullOrBlank()
        holder.setText(R.id.tv_disp_content, item.statusLinkContents)
        // BRVAH's setGone shows the view when the flag is true, so the status text appears only
        // when it is neither null nor blank.
        holder.setGone(R.id.tv_disp_content, !isEmptyLinkContent)


        if (!TextUtils.isEmpty(item.msg)) {
            holder.setText(R.id.tv_reason, item.msg)
            holder.setVisible(R.id.tv_reason, true)

        } else {
            holder.getView<TextView>(R.id.tv_reason).visibility = View.GONE
        }
        holder.getView<ImageView>(R.id.has_img_iv).run {
            if (item.fileName.isNullOrEmpty()) {
                // With no file name, types 5 and 6 skip this block and leave the icon's current
                // image and tint as they are, while other types get a grey camera-off icon.
                val isNoSignType = item.scanType == 5 || item.scanType == 6

                if (!isNoSignType){
                    setImageResource(R.mipmap.ic_camera_off)
                    setColorFilter(ContextCompat.getColor(mContext, R.color.color_666666))
                    refreshImage()
                }
            } else {
                setImageResource(R.mipmap.sign_has_img_icon)
                clearColorFilter()
                refreshImage()
            }
        }

        // The phone text and the SMS logo follow one flag and show only when a phone exists. The
        // text is enabled and dark when modifyPhoneFlag is 1, and disabled and grey otherwise.
        val isShowCorrectPhoneText = !item.phone.isNullOrBlank()

        holder.setGone(R.id.tv_phone, isShowCorrectPhoneText)
        holder.setGone(R.id.iv_sms_logo, isShowCorrectPhoneText)

        if (isShowCorrectPhoneText) {

            holder.setText(R.id.tv_phone, item.phone)


            if (item.modifyPhoneFlag == 1) {
                holder.setEnabled(R.id.tv_phone, true)
                holder.setTextColor(R.id.tv_phone, ContextCompat.getColor(mContext,R.color.color_333333))
            } else {
                holder.setEnabled(R.id.tv_phone, false)
                holder.setTextColor(R.id.tv_phone, ContextCompat.getColor(mContext,R.color.color_999999))
            }

            holder.getView<ImageView>(R.id.iv_sms_logo).load(item.smsChannelLogo) {}
        }

        // Type 5 replaces the phone result above. The phone text shows only when the stored
        // "is_ocr_qs" flag is true, while the SMS logo still depends on a phone being present.
        if (item.scanType == 5) {
            val isHideSms = !SpUtils.getBoolean2("is_ocr_qs", false)

            holder.setGone(R.id.tv_phone, !isHideSms)
            holder.setGone(R.id.iv_sms_logo, !item.phone.isNullOrBlank())

            if (!isHideSms) {
                // A blank phone shows prompt text instead. When modifyPhoneFlag is not 1, the
                // field stays enabled only while the phone is blank; for example, a blank phone
                // with flag 0 gives an enabled grey prompt.
                holder.setText(R.id.tv_phone, if (item.phone.isNullOrBlank()) "请输入手机号" else item.phone)
                if (!isHideSms) {
                    if (item.modifyPhoneFlag == 1) {
                        holder.setEnabled(R.id.tv_phone, true)
                        holder.setTextColor(R.id.tv_phone, ContextCompat.getColor(mContext,R.color.color_333333))
                    } else {
                        holder.setEnabled(R.id.tv_phone, item.phone.isNullOrBlank())
                        holder.setTextColor(R.id.tv_phone, ContextCompat.getColor(mContext,R.color.color_999999))
                    }
                }
                holder.getView<ImageView>(R.id.iv_sms_logo).load(item.smsChannelLogo) {}
            }
        }

        // 仅扫描类型5显示右侧箭头
        holder.getView<ImageView>(R.id.next_step_iv).run {
            // Other types use INVISIBLE rather than GONE, so the arrow's space is kept.
            visibility = if (item.scanType == 5) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val emptyBinding = DataBindingUtil.inflate<EmptyListBinding>(
            LayoutInflater.from(recyclerView.context),
            R.layout.empty_list,
            null,
            false
        ).apply {
            message = "暂未录入信息"
            iconRes = R.mipmap.icon_empty_nosales
        }
        // The empty view is inflated with no parent and rebuilt each time the adapter attaches to
        // a RecyclerView, and it shows a fixed message and icon.
        setEmptyView(emptyBinding.root)
    }
}
