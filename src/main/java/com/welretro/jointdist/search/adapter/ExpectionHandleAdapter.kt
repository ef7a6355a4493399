/*
 * Lists exception scan records with bill code and scan type name, employee, formatted scan time,
 * push result, brand logo and a selection checkbox, and installs an empty-list view when attached
 * to a RecyclerView. The checkbox is set from item.isSelect on every bind and its clicks go to the
 * adapter's child-click listener, so a rebind resets the tick to whatever isSelect holds.
 */
package com.welretro.jointdist.search.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.databinding.EmptyListBinding
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.DataEx
import java.text.SimpleDateFormat
import java.util.Date

class ExpectionHandleAdapter : BaseQuickAdapter<DataEx, BaseViewHolder>(R.layout.search_item_handle_exception) {

    /**
     * One formatter per adapter, used during binding; the pattern gives year-month-day then
     * hour:minute:second.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun convert(helper: BaseViewHolder, item: DataEx) {
        helper.addOnClickListener(R.id.exception_select_acb)
        helper.setText(R.id.exception_num_tv, item.billCode + "(" + item.scanTypeName + ")")
        helper.setText(R.id.employee_info_tv, "业务员：" + item.scanEmpName)
        // scanTime is read as epoch milliseconds; toLong throws if the string is not a number, and
        // the text uses the device's default time zone.
        helper.setText(R.id.scan_time_tv, "扫描时间：" + dateFormat.format(Date(item.scanTime.toLong())))
        helper.setText(R.id.exception_reason_tv, item.pushResult)
        // The reason line is hidden when pushResult is null or blank.
        if (item.pushResult.isNullOrBlank()) {
            helper.setGone(R.id.exception_reason_tv, false)
        }else {
            helper.setGone(R.id.exception_reason_tv, true)
        }
        // A null logoUrl becomes an empty string, so load always receives a non-null value and the
        // placeholder is set for the request.
        helper.getView<ImageView>(R.id.exception_logo_iv).load(item.logoUrl ?:"") {
            placeholder(com.welretro.common.R.mipmap.img_placeholder)
        }
        helper.getView<AppCompatCheckBox>(R.id.exception_select_acb).isChecked = item.isSelect
    }




    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the RecyclerView's context for inflation; the root is inflated without a parent so
        // the adapter can attach it as the empty view.
        val emptyList = DataBindingUtil.inflate<EmptyListBinding>(LayoutInflater.from(recyclerView.context), R.layout.empty_list, null, false)
        emptyList.message = "未查询到数据"
        emptyList.setIconRes(R.mipmap.icon_empty_nosales)
        emptyView = emptyList.root
    }
}
