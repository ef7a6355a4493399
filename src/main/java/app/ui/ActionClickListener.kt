/*
 * On a tap, builds one SMS request from the shown waybill and navigates to the SMS sending screen
 * with it as a one-item list. Which navigation action is used depends on the destinations the
 * current graph holds.
 */
package app.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.WbDetailResp
import com.welretro.jointdist.search.ui.SearchWbDetailFragment
import com.welretro.service.repo.bean.ExpressBrandBean

/**
 * The waybill card of the detail screen: opens the SMS sending for this waybill (its number,
 * brand, recipient phone and brand logo).
 */
class ActionClickListener(
    private val resp: WbDetailResp,
    private val expressBean: ExpressBrandBean?,
    private val fragment: SearchWbDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A null brand code or phone becomes an empty string; the logo is null when no brand bean
        // was given.
        val item = SignSendSmsReq(resp.billCode, resp.expressCd.orEmpty(), resp.receiveMobile.orEmpty(), expressBean?.logoUrl)
        val nav = NavHostFragment.findNavController(fragment)
        // A graph that holds the second SMS destination gets the action to it; otherwise the other
        // action is used, so the same listener serves both graphs.
        val action = if (nav.graph.findNode(R.id.search_categorysmssendfragment2) != null) {
            R.id.search_action_search_searchwbdetailfragment_to_search_categorysmssendfragment2
        } else {
            R.id.search_action_fragment_wb_detail_to_search_categorysmssendfragment
        }
        // The list carries exactly one request, and the source tag is always "search".
        nav.navigate(action, bundleOf("send_express_list" to arrayListOf(item), "send_express_source" to "search"))
    }
}
