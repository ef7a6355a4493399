/*
 * Binds each person row of a role list: name, first role name, status, phone and an optional
 * three-segment code. It also builds a grid of express accounts whose clicks go to
 * ExpressItemClickListener. Status 1 shows the grid and colours the status green; any other value
 * hides it and uses the disabled colour.
 */
package com.welretro.jointdist.role_manage.adapter

import android.view.View
import android.widget.GridView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.bean.Data
import com.welretro.jointdist.role_manage.bean.ExpressInfo
import com.welretro.lib_base.base.BaseEmptyQuickAdapter

import ui.rolemanage.ExpressAccountAdapter
import ui.rolemanage.ExpressItemClickListener

class RoleInfoAdapter(val fragment: Fragment, val mode: Int) : BaseEmptyQuickAdapter<Any, BaseViewHolder>(R.layout.item_personal_info) {
    /**
     * Overwritten by every row that has express codes, so it holds the most recently bound such
     * row's list, not one list per row.
     */
    var expressInfoList: List<ExpressInfo>? = null
    /**
     * Read only when a row builds its ExpressAccountAdapter, so changing it affects rows bound
     * afterwards.
     */
    var selectable = false
    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Items must be Data. The !! below throws on a null item, and roleModels must be non-null
        // too.
        val data = item as Data?
        holder.addOnClickListener(R.id.role_info_item_csl, R.id.call_iv)
        var roleName: String? = ""
        val roleModels = data!!.roleModels
        val expressAccountStates = data.expressAccountStateList
        // Only the first role's name is shown; with no roles the ID text stays empty.
        if (roleModels!!.size > 0) {
            roleName = roleModels[0].roleName
        }
        holder.setText(R.id.info_name_tv, data.nickName)
                .setText(R.id.info_id_tv, roleName)
                .setText(R.id.person_state_tv, data.statusName + "中")
                .setText(R.id.person_phone_number_tv, data.phone)
        if (data.threeSegmentCode.isNullOrBlank()) {
            holder.setVisible(R.id.three_sections_code_tv, false)
        } else {
            holder.setVisible(R.id.three_sections_code_tv, true)
                .setText(R.id.three_sections_code_tv, "共配三段码:" + data.threeSegmentCode)
        }
        val expressListGridView = holder.getView<View>(R.id.express_list_gv) as GridView
        val allExpressCds = data.allExpressCds
        if (allExpressCds != null) {
            expressInfoList = allExpressCds
            // expressAccountStateList must be non-null whenever express codes exist, or this !!
            // throws.
            expressListGridView.adapter = ExpressAccountAdapter(mContext, allExpressCds, expressAccountStates!!, selectable)

        }

        // Replaced on every bind, so clicks refer to this row's data even when no grid adapter was
        // set.
        expressListGridView.onItemClickListener = ExpressItemClickListener(this, data, expressAccountStates)

        val greenSell = mContext.resources.getColor(R.color.green_ff_06)
        val fontSell = mContext.resources.getColor(R.color.red_disable_50)
        if (data.status == 1) {
            holder.setVisible(R.id.express_list_gv, true)
                    .setVisible(R.id.line1, true)
                    .setTextColor(R.id.person_state_tv, greenSell)
        } else {
            holder.setGone(R.id.express_list_gv, false)
                    .setGone(R.id.line1, false)
                    .setTextColor(R.id.person_state_tv, fontSell)
        }
    }

}
