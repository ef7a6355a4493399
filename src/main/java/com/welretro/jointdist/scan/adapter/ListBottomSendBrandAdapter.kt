/*
 * Binds sending-brand rows with name, logo and a checkbox. The checkbox can be used only when
 * canDoFW is 1; otherwise a cover view sits over it and takes the taps. Check changes go to a
 * SendBrandCheckListener built for the row's item and this adapter.
 */
package com.welretro.jointdist.scan.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import app.permission.SendBrandCheckListener
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.service.repo.bean.ExpressBrandBean

class ListBottomSendBrandAdapter :
    BaseQuickAdapter<ExpressBrandBean, BaseViewHolder> {
    constructor() : super(R.layout.item_send_brand_bottomlist, null)
    constructor(list: MutableList<ExpressBrandBean>?) : super(R.layout.item_send_brand_bottomlist,list)

    override fun convert(helper: BaseViewHolder, item: ExpressBrandBean) {
        helper.setText(R.id.tv_express, item.fullName)
        val checkBoxId: Int = R.id.checkbox
        // The old listener is removed first, so setting the checked state for the new item cannot
        // fire the listener left from a previously bound item.
        helper.getView<AppCompatCheckBox>(checkBoxId).setOnCheckedChangeListener(null)
        // The item's checked field is stored as 1 for checked; any other value shows unchecked.
        helper.setChecked(checkBoxId, item.checked == 1)
        val imgeLogo = helper.getView<ImageView>(R.id.img)
        val imageLoader = imgeLogo.context.imageLoader
        val req = ImageRequest.Builder(imgeLogo.context)
            .data(item.logoUrl)
            .target(imgeLogo)
            .build()
        imageLoader.enqueue(req)
        //选中
        val checkBox = helper.getView<AppCompatCheckBox>(checkBoxId)
        val checkBoxCoverView = helper.getView<View>(R.id.checkbox_cover_view)

        // canDoFW 1 enables the checkbox and hides the cover; any other value disables it and
        // shows the cover.
        checkBox.isEnabled = item.canDoFW == 1
        checkBoxCoverView.visibility = if (item.canDoFW == 1) View.GONE else View.VISIBLE
        // An empty click listener makes the cover consume taps, so they never reach the checkbox
        // beneath it.
        checkBoxCoverView.setOnClickListener { }
        // A tap writes the choice into the item as 1 or 0 and stores it with the brand.
        checkBox.setOnCheckedChangeListener(SendBrandCheckListener(item, this))

    }
}
