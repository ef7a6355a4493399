/*
 * Binds each exception record to one row. The row shows the bill code with its scan type, the
 * scanning employee, the formatted scan time, an optional reason, the brand logo and a selection
 * checkbox. Logos load asynchronously through Coil, with a placeholder. Checkbox clicks go to the
 * adapter's child-click listener. An empty-state view is installed once the adapter is attached to
 * a RecyclerView.
 */
package com.welretro.jointdist.scan.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R.mipmap
import com.welretro.common.databinding.EmptyListBinding
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.bean.Data
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 异常处理
 */
class ExpectionHandleAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.scan_item_handle_exception) {

    /**
     * One formatter is shared by every row and uses the device's default locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun convert(helper: BaseViewHolder, item: Data) {
        helper.addOnClickListener(R.id.exception_select_acb)
        helper.setText(R.id.exception_num_tv, item.billCode + "(${item.scanTypeName})")
        helper.setText(R.id.employee_info_tv, "业务员：${item.scanEmpName}")
        // scanTime is parsed to a Long and treated as epoch milliseconds before formatting.
        helper.setText(R.id.scan_time_tv, "扫描时间：${dateFormat.format(Date(item.scanTime.toLong()))}")
        helper.setText(R.id.exception_reason_tv, item.pushResult)
        // The reason is shown only when it is non-blank; otherwise the view is GONE and takes no
        // space.
        helper.setGone(R.id.exception_reason_tv, !item.pushResult.isNullOrBlank())

        // A null logo URL becomes an empty string so the request is still built, and the
        // placeholder covers the image slot.
        val logoUrl = item.logoUrl ?: ""
        val imageView = helper.getView<ImageView>(R.id.exception_logo_iv)
        val imageLoader = imageView.context.imageLoader
        val req = ImageRequest.Builder(imageView.context)
            .data(logoUrl)
            .target(imageView)
            .placeholder(mipmap.img_placeholder)
            .build()
        imageLoader.enqueue(req)
        // This is set on every bind because a recycled row would otherwise keep another item's
        // checked state.
        helper.getView<AppCompatCheckBox>(R.id.exception_select_acb).isChecked = item.isSelect
    }

    /**
     * The empty view needs the RecyclerView's context, so it is inflated here; the base adapter
     * shows it whenever the data list is empty.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val binding: EmptyListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(recyclerView.context),
            R.layout.empty_list, null, false
        )
        binding.setMessage("未查询到数据")
        binding.setIconRes(R.mipmap.icon_empty_nosales)
        binding.root.let { this.setEmptyView(it) }
    }
}
