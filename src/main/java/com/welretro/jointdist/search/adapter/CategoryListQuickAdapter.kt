/*
 * Binds one scan record per row: the brand logo looked up from the local store by express code,
 * the bill code, and optional groups for scan time, SMS status, sign type, problem type and
 * problem tags, each shown or hidden from the record's fields. The checkbox and salesman line
 * follow uiState, which the caller sets on the adapter and which is read again on every bind. Each
 * optional group is set to shown or hidden on every bind, so a recycled row keeps nothing from its
 * previous record.
 */
package com.welretro.jointdist.search.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.widget.TagsFoldLayout
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.QueryAppBillScanRecordListResponse
import com.welretro.jointdist.search.viewmodel.CategoryListUiState
import com.welretro.service.repo.DbHelper
import search.tag.ProblemTagsAdapter

class CategoryListQuickAdapter(type: String = "") :
    BaseQuickAdapter<QueryAppBillScanRecordListResponse, BaseViewHolder>(R.layout.item_category_list) {
    /**
     * While null, the checkbox state and salesman text are left as they were; a change here
     * reaches rows only when they are bound again.
     */
    var uiState: CategoryListUiState? = null

    override fun convert(
        holder: BaseViewHolder,
        item: QueryAppBillScanRecordListResponse
    ) {
        // Both the checkbox and the whole row report to the adapter's child-click listener, so the
        // host tells them apart by view id.
        holder.addOnClickListener(R.id.select_ack,R.id.item_cl)


        // A missing brand or a null or blank logo URL falls back to the launcher icon.
        val logoUrl = DbHelper.getExpressBrandByCode1(mContext, item.expressCd)?.logoUrl
        if (logoUrl.isNullOrBlank()) {
            val imageView = holder.getView<ImageView>(R.id.img_view_company)
            imageView.load(R.mipmap.ic_launcher)
        } else {
            val imageView = holder.getView<ImageView>(R.id.img_view_company)
            imageView.load(logoUrl)
        }


        holder.setText(R.id.tv_bill_code, item.billCode)
        uiState?.let { uiState ->
            holder.setGone(R.id.select_ack,uiState.isShowItemCheckBox)
            holder.setChecked(R.id.select_ack, item.isChecked)


            // Shows the dispatching employee's name and phone when the state asks for it,
            // otherwise the neighbouring site name.
            if (uiState.isShowItemSaleMan) {
                holder.setText(R.id.tv_salesman,"业务员:"+ item.dispEmpName + " "+ item.sanEmpPhone)
            }else {
                holder.setText(R.id.tv_salesman, "下级网点:" + (item.preOrNextSiteName))
            }
        }
        // The scan-time group shows only when scanTime has text.
        if (item.scanTime.isNullOrBlank()) {
            holder.setGone(R.id.group_scan_time, false)
        } else {
            holder.setGone(R.id.group_scan_time, true)
            holder.setText(R.id.tv_scan_time, "扫描时间:" + item.scanTime)
        }


        // For other scan types group_sms is hidden, so a recycled holder never keeps stale SMS
        // info.
        if (item.scanType == "disp" || item.scanType == "sign") { // 仅 disp 或 sign 类型才显示短信
            // For disp and sign scans that carry no SMS info, the run branch hides the group.
            item.smsInfo?.let {
                holder.setGone(R.id.group_sms, true)
                val status = it.status

                // Status 20 appends the count, so statusDesc "X" with qty 3 becomes "X(3)"; other
                // statuses show the description alone.
                val statusDesc = if (status == 20) {
                    it.statusDesc +"(" + it.qty +")"
                } else {
                    it.statusDesc
                }

                // Statuses 10, 20 and 25 each get their own colour; any other value uses the grey
                // fallback.
                val statusTextColor =
                    when (status) {
                        10 -> R.color.color_orange_00
                        20 -> R.color.green_ff_06
                        25 -> R.color.color_ff4a50
                        else -> R.color.color_666666
                    }

                val content = "短信:$statusDesc"
                // 文本颜色处理
                val spannableString = SpannableString(content)
                val statusColor = ContextCompat.getColor(mContext, statusTextColor)
                // The span starts at index 3, the length of the "短信:" prefix, so only the status
                // text is coloured; for "短信:X(3)" indices 3 to 6 take the colour.
                spannableString.setSpan(
                    ForegroundColorSpan(statusColor), 3, content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_sms_status, spannableString)

            }?:run {
                holder.setGone(R.id.group_sms, false)
            }

        } else {
            holder.setGone(R.id.group_sms, false)
        }

        // Sign type and problem type each show their group only when the field has text.
        if (item.signType.isNullOrBlank()) {
            holder.setGone(R.id.group_sign_type, false)
        } else {
            holder.setGone(R.id.group_sign_type, true)
            holder.setText(R.id.tv_sign_type, item.signType)
        }


        if (item.problemTypeDesc.isNullOrBlank()) {
            holder.setGone(R.id.group_problem_type, false)
        } else {
            holder.setGone(R.id.group_problem_type, true)
            holder.setText(R.id.tv_problem_type, item.problemTypeDesc)
        }

        val problemTags = item.problemTags

        // The tag strip is hidden only for a non-null empty list; a null list or one with items
        // keeps it shown.
        val tagVisibility = !(problemTags != null && problemTags.isEmpty())
        holder.setGone(R.id.tags_list_rcv, tagVisibility)
        if (tagVisibility) {
            val tagsFoldLayout = holder.getView<TagsFoldLayout>(R.id.tags_list_rcv)
            // A new tags adapter is built on each bind and given this record's list, so the strip
            // reflects the current record.
            tagsFoldLayout.setAdapter(ProblemTagsAdapter().apply {
                items = problemTags
                notifyDataSetChanged()
            })
        }

    }

}
