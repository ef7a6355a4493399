/*
 * Binds each PersonalConfigBean to a button item that shows its buttonName text and its drawable
 * as an icon.
 */
package com.welretro.jointdist.personal.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.bean.PersonalConfigBean

class PersonConfigAdapter(var context: Context) : BaseQuickAdapter<PersonalConfigBean, BaseViewHolder>(R.layout.item_personal_config_button) {
    override fun convert(helper: BaseViewHolder, item: PersonalConfigBean) {
        helper.setText(R.id.config_tv, item.buttonName)
        val imageView  =  helper.getView<ImageView>(R.id.config_iv)
        // item.drawable is a drawable resource id, resolved through the passed Context and set as
        // the view background rather than the image source.
        imageView.background = context.getDrawable(item.drawable)
    }
}
