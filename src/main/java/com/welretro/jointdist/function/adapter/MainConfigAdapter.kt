/*
 * Binds config operations into rows that hold a name, a status checkbox and a logo. The checkbox
 * is checked when status is 1 and disabled for unselectable items. Clicks on it go to the
 * adapter's child-click listener.
 */
package com.welretro.jointdist.function.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.Operate
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.loadDrawableLogo
import com.welretro.lib_base.ktx.visible

class MainConfigAdapter : BaseQuickAdapter<Operate, BaseViewHolder>(R.layout.item_main_config) {

    /**
     * The owner sets this before binding. Only "SIGN_CHECK_DISP" makes rows load each operation's
     * image URL.
     */
    var tabName: String? = ""

    override fun convert(helper: BaseViewHolder, item: Operate) {
        helper.setText(R.id.tv_operate_name, item.operateName)
        helper.setChecked(R.id.chk_status, item.status == 1)
        helper.setEnabled(R.id.chk_status, !item.unSelectableFlag)

        val logoImg = helper.getView<ImageView>(R.id.iv_logo)
        if (tabName == "SIGN_CHECK_DISP") {
            logoImg.load(item.imgUrl)
            logoImg.visible()
        } else {
            logoImg.loadDrawableLogo()
        }
        helper.addOnClickListener(R.id.chk_status)
    }
}
