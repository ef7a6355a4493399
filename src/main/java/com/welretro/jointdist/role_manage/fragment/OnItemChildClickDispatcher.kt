/*
 * One listener serves two staff-list fragments, with each constructor supplying the navigation
 * action to the edit screen and a function that reads that fragment's flag. The flag is read at
 * click time, so a value changed after construction is still the one sent.
 */
package com.welretro.jointdist.role_manage.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.bean.Data

/**
 * Taps inside a row of the staff list: the row opens the person for editing (JumpType 1), the
 * phone icon dials the person.
 */
class OnItemChildClickDispatcher private constructor(
    private val fragment: Fragment,
    private val editAction: Int,
    private val canSendOther: () -> Int,
) : BaseQuickAdapter.OnItemChildClickListener {

    constructor(fragment: RoleInfoFragment) : this(
        fragment,
        R.id.role_manage_action_role_manage_roleinfofragment_to_role_manage_addormodifyroleinfofragment,
        { fragment.canSendOther })

    constructor(fragment: SearchRoleInfoFragment) : this(
        fragment,
        R.id.role_manage_action_role_manage_searchroleinfofragment_to_role_manage_addormodifyroleinfofragment2,
        { fragment.belongDispProxy })

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row whose item is null or not Data is ignored; taps on other child ids fall through
        // the when and do nothing.
        val data = adapter.getItem(position) as? Data ?: return
        when (view.id) {
            R.id.role_info_item_csl -> fragment.findNavController().navigate(
                editAction,
                bundleOf("JumpType" to 1, "role_info" to data, "CAN_SEND_OTHER" to canSendOther())
            )
            // ACTION_DIAL opens the dialer with the number filled in and places no call.
            R.id.call_iv -> fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.phone)))
        }
    }
}
