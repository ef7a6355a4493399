/*
 * Binds waybill search results into rows of the search_item_result layout, showing bill code, a
 * scan-type label, SMS send state, salesman details, scan time and the courier brand logo. convert
 * runs on each bind of a possibly recycled holder, so on a non-null item it sets every view it
 * touches on both branches of each condition. The logo comes from a LiveData brand lookup observed
 * under the adapter's lifecycleOwner. That LiveData is kept as the logo view's tag, so the next
 * bind of the same holder removes its observers before starting another, while the "other" code
 * skips the lookup and shows the app icon.
 */
package com.welretro.jointdist.search.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import coil.clear
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.function.ui.MultiTypeObserver
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.WaybillBean
import com.welretro.service.repo.DbHelper
import java.util.Date

/**
 * lifecycleOwner scopes every brand-logo observer, so LiveData drops them once that owner is
 * destroyed.
 */
class SearchResultAdapter(val lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<WaybillBean?, BaseViewHolder>(R.layout.search_item_result) {


    override fun convert(helper: BaseViewHolder, waybillBean: WaybillBean?) {
        // A null item returns before any view is set, so the row keeps whatever its earlier item
        // left.
        if (waybillBean == null) return
        helper.setText(R.id.tv_bill_code, waybillBean.billCode)

        // A scanType outside these five codes, null included, gives an empty label.
        val status = when (waybillBean.scanType) {
            "question" -> "问题件"
            "come" -> "到件"
            "disp" -> "派件"
            "send" -> "发件"
            "sign" -> "签收"
            else -> ""
        }
        helper.setText(R.id.tv_bill_status, status)
        // The problem-type view is hidden for every item.
        helper.setGone(R.id.preoblem_type_tv, false)

        // When smsInfo is null, state_tv is cleared and set back to the default color.
        if (waybillBean.smsInfo != null) {
            val smsInfo = waybillBean.smsInfo
            // 10: sending, 20: sent, 25: failed, anything else: not sent
            when (smsInfo!!.status) {
                25 -> {
                    helper.setText(R.id.state_tv, "发送失败")
                    helper.setTextColor(
                        R.id.state_tv,
                        mContext.resources.getColor(R.color.color_ff4a50)
                    )
                }
                // For example, status 20 with qty 3 shows the sent text followed by (3), in green.
                20 -> {
                    helper.setText(R.id.state_tv, "发送成功(${smsInfo.qty})")
                    helper.setTextColor(
                        R.id.state_tv,
                        mContext.resources.getColor(R.color.green_ff_06)
                    )
                }
                10 -> {
                    helper.setText(R.id.state_tv, "发送中")
                    helper.setTextColor(
                        R.id.state_tv,
                        mContext.resources.getColor(R.color.color_orange_00)
                    )
                }
                else -> {
                    helper.setText(R.id.state_tv, "未发送")
                    helper.setTextColor(
                        R.id.state_tv,
                        mContext.resources.getColor(R.color.color_666666)
                    )
                }
            }
        } else {
            helper.setText(R.id.state_tv, "")
            helper.setTextColor(
                R.id.state_tv,
                mContext.resources.getColor(R.color.color_666666)
            )
        }

        // The SMS status row is visible only for disp and sign items and hidden for all others.
        helper.setGone(
            R.id.sms_send_status_ll,
            waybillBean?.scanType == "disp" || waybillBean?.scanType == "sign"
        )

        // Only disp items get the blue label; every other scan type uses the toolbar content
        // color.
        helper.setTextColor(
            R.id.tv_bill_status,
            ContextCompat.getColor(
                mContext,
                if (waybillBean?.scanType == "disp") R.color.blue_login_c4 else R.color.toolbar_content_color
            )
        )

        // A null or blank name hides both the salesman text and the phone icon, leaving the old
        // text in place but invisible.
        if (waybillBean?.dispEmpName.isNullOrBlank()) {
            //没有业务员
            helper.setGone(R.id.tv_salesman, false)
            helper.setGone(R.id.img_view_phone, false)
        } else {
            //有业务员
            helper.setGone(R.id.tv_salesman, true)
            helper.setGone(R.id.img_view_phone, true)
            helper.setText(R.id.tv_salesman, "业务员 ${waybillBean?.dispEmpName} ${waybillBean?.sanEmpPhone}")
            helper.getView<ImageView>(R.id.img_view_phone)
                .setImageResource(R.drawable.search_ic_phone_num)//设置打电话logo
        }

        // A missing scanTime is formatted as epoch millisecond 0, that is, the start of 1970 in
        // the device's time zone.
        val text = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(waybillBean?.scanTime ?: 0L))
        helper.setText(R.id.tv_scan_time, text)

        val expressCd = waybillBean?.expressCd
        // The brand lookup of this holder's earlier item stops here, so it cannot set that item's
        // logo on this row.
        (helper.getView<ImageView>(R.id.img_view_company).tag as? LiveData<*>)?.removeObservers(lifecycleOwner)
        // This branch leaves the tag on the earlier lookup, whose observers are already removed,
        // so removing them again on the next bind changes nothing.
        if (expressCd == "other") {
            //如果是other的，直接设置为系统图标
            // Ends the logo load of the holder's earlier item, which Coil would restart over the
            // icon when the row is attached again.
            helper.getView<ImageView>(R.id.img_view_company).clear()
            helper.getView<ImageView>(R.id.img_view_company).setImageResource(R.mipmap.ic_launcher)
        } else {
            // The lookup is kept on the logo view, so the holder's next bind can stop it.
            DbHelper.getExpressBrandByCode(
                mContext,
                expressCd.orEmpty()
            ).also { helper.setTag(R.id.img_view_company, it) }.observe(lifecycleOwner, MultiTypeObserver(helper))
        }


    }
}
