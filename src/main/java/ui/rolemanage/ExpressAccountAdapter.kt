/*
 * Fills a grid of express companies, one text cell each, and styles each cell by the account state
 * whose expressCd matches that company. getView recycles cells through a ViewHolder2 kept in the
 * view tag. It then searches accountStateList for a match and sets the background, the text color
 * and the short name. Because accountStateList is a var that each getView call reads again,
 * replacing it changes how later-bound cells look.
 */
package ui.rolemanage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.bean.AccountStateInfo
import com.welretro.jointdist.role_manage.bean.ExpressInfo

class ExpressAccountAdapter(
    val context: Context,
    val expressList: List<ExpressInfo>,
    var accountStateList: List<AccountStateInfo>,
    isHaveData: Boolean
) : BaseAdapter() {
    /**
     * There is one cell per express company, so an account state whose expressCd matches no
     * company is never shown.
     */
    override fun getCount(): Int {
        return expressList.size
    }

    override fun getItem(position: Int): Any {
        return expressList[position]
    }

    /**
     * The position doubles as the id, so an id only points to the same company while expressList
     * keeps its order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val viewHolder: ViewHolder2
        // A null convertView means there is no cell to recycle, so one is inflated and its holder
        // is stored in the tag; recycled cells then skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.role_manage_item_express_grid, null)
            viewHolder = ViewHolder2()
            viewHolder.expressNameTv = convertView.findViewById(R.id.express_name_tv)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder2
        }
        val item: ExpressInfo = expressList[position]
        if (item != null) {
            var isShow = false
            var accountStateInfo: AccountStateInfo? = null
            // The loop does not stop at the first match, so if several entries share an expressCd,
            // the last one in the list decides the style.
            for (bean in accountStateList) {
                if (bean.expressCd == item.expressCd) {
                    accountStateInfo = bean
                    // 只要匹配就认为是开户了
                    isShow = true
                }
            }
            // The checks run in order and the first that holds wins. For a JTSD entry,
            // verifyStatus 3 selects the unverified style before status is read. For any other
            // code, status 0 is checked first, so an entry with status 0 and verifyStatus 3 gets
            // the red background and white text.
            if (isShow) {
                if (accountStateInfo != null && "JTSD" == accountStateInfo.expressCd && accountStateInfo.verifyStatus==3) {
                    viewHolder.expressNameTv.setBackground(context.getResources().getDrawable(R.mipmap.not_vertify_bg))
                    viewHolder.expressNameTv.setTextColor(context.getResources().getColor(R.color.red_disable_50))
                } else if (accountStateInfo != null && accountStateInfo.status == 0) {
                    viewHolder.expressNameTv.setBackground(context.getResources().getDrawable(R.drawable.red_4_radius_background))
                    viewHolder.expressNameTv.setTextColor(context.getResources().getColor(R.color.white))
                } else if (accountStateInfo?.verifyStatus==2) {
                    viewHolder.expressNameTv.setBackground(context.getResources().getDrawable(R.mipmap.express_open_account_bg))
                    viewHolder.expressNameTv.setTextColor(context.getResources().getColor(R.color.blue_login_c4))
                } else if (accountStateInfo?.verifyStatus==3) {
                    viewHolder.expressNameTv.setBackground(context.getResources().getDrawable(R.mipmap.not_vertify_bg))
                    viewHolder.expressNameTv.setTextColor(context.getResources().getColor(R.color.red_disable_50))
                } else {
                    viewHolder.expressNameTv.setBackground(context.getResources().getDrawable(R.drawable.grey_4_radius_background))
                    viewHolder.expressNameTv.setTextColor(context.getResources().getColor(R.color.toolbar_text_color))
                }
            } else {
                // A company with no matching account gets the same grey style as the last fallback
                // above. Setting both background and text color in every branch stops a recycled
                // cell from keeping the previous item's style.
                viewHolder.expressNameTv.setBackground(context.getResources().getDrawable(R.drawable.grey_4_radius_background))
                viewHolder.expressNameTv.setTextColor(context.getResources().getColor(R.color.toolbar_text_color))
            }
            viewHolder.expressNameTv.setText(item.shortName)
        }
        return convertView
    }

    /**
     * Holds the single view each cell needs; it is created only in the inflate branch of getView.
     */
    inner class ViewHolder2 {
        lateinit var expressNameTv: TextView
    }
}
