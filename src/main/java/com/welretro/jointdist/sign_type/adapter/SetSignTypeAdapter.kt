/*
 * Binds each sign-type entry to a row showing its name, a checkbox for whether it is selected and
 * an edit icon; taps on the icon or checkbox are passed on as child-view clicks.
 */
package com.welretro.jointdist.sign_type.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.SignTypeBean
import com.welretro.jointdist.sign_type.R
import listener.CheckBoxTouchListener

class SetSignTypeAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_sign_type) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are typed Any, so anything other than a SignTypeBean throws ClassCastException
        // here.
        val bean = item as SignTypeBean
        helper.setText(R.id.tv_operate_name, bean.signTypeName)
            .setChecked(R.id.chk_status, bean.selected == 1)
            .setVisible(R.id.iv_edit, bean.signTypeAttribute == 1)
            .addOnClickListener(R.id.iv_edit, R.id.chk_status)
        val checkBox: AppCompatCheckBox = helper.getView(R.id.chk_status)
        checkBox.setOnTouchListener(CheckBoxTouchListener(checkBox, this))
    }
}
