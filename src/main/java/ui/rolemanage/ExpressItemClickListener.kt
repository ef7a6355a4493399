/*
 * Handles a tap on an express company in a role's list. It reads the company from the
 * RoleInfoAdapter, picks a navigation action from the adapter's mode, and opens the express
 * account info screen. The bundle it passes carries the company code, the role data, the company
 * itself and an account_open flag. That flag is true when any entry in openedAccountList has the
 * same expressCd.
 */
package ui.rolemanage

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.adapter.RoleInfoAdapter
import com.welretro.jointdist.role_manage.bean.AccountStateInfo
import com.welretro.jointdist.role_manage.bean.Data
import com.welretro.jointdist.role_manage.bean.ExpressInfo
import com.welretro.lib_base.ktx.navigateSafely

class ExpressItemClickListener(
    private val adapter: RoleInfoAdapter,
    private val roleData: Data,
    private val openedAccountList: List<AccountStateInfo>?
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The double bang throws if the adapter's list is null, while a null entry at this
        // position makes the tap do nothing.
        val expressInfo: ExpressInfo? = adapter.expressInfoList!![position]
        var start_id: Int =
            R.id.role_manage_action_role_manage_roleinfofragment_to_role_manage_roleexpressaccountinfofragment
        // Mode 1 uses the action from the role info fragment, and every other mode uses the action
        // from the search fragment.
        if (adapter.mode != 1) {
            // 非1模式时从搜索页跳转
            start_id =
                R.id.role_manage_action_role_manage_searchroleinfofragment_to_role_manage_roleexpressaccountinfofragment
        }


        if (null != expressInfo) {
            val bundle = Bundle()
            bundle.putString("expressCode", expressInfo.expressCd)
            bundle.putSerializable("role_info", roleData)
            bundle.putSerializable("express_base_info", expressInfo)
            var isShow = false
            // A null openedAccountList counts as no open account, so account_open is false.
            if (null != openedAccountList) {
                for (bean in openedAccountList) {
                    if (bean.expressCd == expressInfo.expressCd) {
                        // 只要匹配就认为是开户了
                        isShow = true
                    }
                }
            }
            if (isShow) {
                //有账号数据
                bundle.putBoolean("account_open", true)
                adapter.fragment.navigateSafely(start_id, bundle)
            } else {
                //没有账号数据
                bundle.putBoolean("account_open", false)
                bundle.putSerializable("express_base_info", expressInfo)
                adapter.fragment.navigateSafely(start_id, bundle)
            }
        }
    }
}
