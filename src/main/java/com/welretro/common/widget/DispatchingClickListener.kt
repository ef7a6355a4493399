/*
 * Routes a view click to one of many screens or helpers, chosen by a numeric kind fixed when the
 * listener is built. Each public constructor takes one concrete target type and pairs it with its
 * own code, and onClick casts the stored target back to the type that code stands for before
 * acting on it. Most branches close or go back from the target, and a few navigate with arguments
 * taken from the target. The login branch tells several views apart by id, and the version-info
 * branch starts an upgrade check for the current user.
 */
package com.welretro.common.widget

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ObjectUtils
import com.welretro.jointdist.brand.fragment.AddNextBranchFragment
import com.welretro.jointdist.brand.fragment.BranchesDetailInfoFragment
import com.welretro.jointdist.brand.fragment.ExpressBrandFragment
import com.welretro.jointdist.brand.fragment.NextBranchesFragment
import com.welretro.jointdist.login.R
import com.welretro.jointdist.login.ui.LoginActivity
import com.welretro.jointdist.message_send.fragment.MessageSendFragment
import com.welretro.jointdist.message_send.fragment.SmsRechargeFragment
import com.welretro.jointdist.message_send.fragment.SmsSendRecordFragment
import com.welretro.jointdist.message_send.fragment.SmsSendWaybillFragment
import com.welretro.jointdist.notice.ui.MyMessageFragment
import com.welretro.jointdist.personal.ui.DeviceSwitchFragment
import com.welretro.jointdist.personal.ui.OperateLogFragment
import com.welretro.jointdist.personal.ui.OrganizationFragment
import com.welretro.jointdist.personal.ui.SettingFragment
import com.welretro.jointdist.personal.ui.VersionInfoFragment
import com.welretro.jointdist.role_manage.fragment.RoleExpressAccountInfoFragment
import com.welretro.jointdist.role_manage.fragment.RoleInfoFragment
import com.welretro.jointdist.scan.ui.wtj.ScanWtjFragment
import com.welretro.jointdist.template_manage.ui.SendSmsFragment
import com.welretro.jointdist.web.WebViewActivity
import com.welretro.lib_base.databinding.DialogCalendarBinding
import com.welretro.lib_base.ktx.navigate
import com.brivitro.framework.webapp.about.MiniAppAboutActivity
import com.brivitro.framework.webapp.scan.ZWAScanActivity
import com.brivitro.framework.zdialog.ZTPDialogInterface
import com.brivitro.framework.zmas.handler.test.OpenTestHandler
import com.brivitro.framework.zmas.router.resource.ZMASResourceItemInfoActivity
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener
import app.session.CurrentUserHolder
import app.upgrade.UpgradeManager
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import java.util.Calendar
import java.util.Date

/**
 * 点击事件的中转
 */
class DispatchingClickListener : View.OnClickListener {

    /**
     * Code from 0 to 26, each value set by exactly one public constructor; it selects both the
     * branch in onClick and the type that target is cast to.
     */
    val kind: Int
    /**
     * The object the click acts on; its runtime type always matches kind because only the typed
     * constructors below assign it.
     */
    val target: Any

    /**
     * Private so no caller can pair a code with a target of the wrong type, which would make the
     * cast in onClick throw ClassCastException.
     */
    private constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    /**
     * Codes do not follow declaration order; for example a MiniAppAboutActivity gets 23 and lands
     * in the finish() branch, and a ListBottomSheet gets 0.
     */
    constructor(target: MiniAppAboutActivity) : this(23, target)
    constructor(target: ZWAScanActivity) : this(24, target)
    constructor(target: SmsSendRecordFragment) : this(8, target)
    constructor(target: WebViewActivity) : this(20, target)
    constructor(target: AddNextBranchFragment) : this(1, target)
    constructor(target: SendSmsFragment) : this(19, target)
    constructor(target: SmsSendWaybillFragment) : this(9, target)
    constructor(target: DeviceSwitchFragment) : this(11, target)
    constructor(target: ZTPDialogInterface) : this(25, target)
    constructor(target: BranchesDetailInfoFragment) : this(2, target)
    constructor(target: LoginActivity) : this(5, target)
    constructor(target: MessageSendFragment) : this(6, target)
    constructor(target: DialogCalendarBinding) : this(21, target)
    constructor(target: ListBottomSheet) : this(0, target)
    constructor(target: SmsRechargeFragment) : this(7, target)
    constructor(target: OperateLogFragment) : this(12, target)
    constructor(target: MyMessageFragment) : this(10, target)
    constructor(target: OrganizationFragment) : this(13, target)
    constructor(target: ZMASResourceItemInfoActivity) : this(26, target)
    constructor(target: SettingFragment) : this(14, target)
    constructor(target: NavigationActionOnClickListener) : this(22, target)
    constructor(target: VersionInfoFragment) : this(15, target)
    constructor(target: ExpressBrandFragment) : this(3, target)
    constructor(target: NextBranchesFragment) : this(4, target)
    constructor(target: RoleInfoFragment) : this(17, target)
    constructor(target: RoleExpressAccountInfoFragment) : this(16, target)
    constructor(target: ScanWtjFragment) : this(18, target)

    /**
     * The view argument is read only by code 5, which branches on its id, and by codes 25 and 26,
     * which pass it on; every other branch ignores which view was clicked.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                (this.target as ListBottomSheet).dismiss()
            }
            1 -> {
                (this.target as AddNextBranchFragment).handleClick()
            }
            // Codes 2, 3, 6, 7 and 9 to 14 only forward to the host activity's back handling;
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            2 -> {
                (this.target as BranchesDetailInfoFragment).requireActivity().onBackPressed()
            }
            3 -> {
                (this.target as ExpressBrandFragment).requireActivity().onBackPressed()
            }
            4 -> {
                // Opens the add branch screen for the brand and site the list was opened with.
                val fragment = this.target as NextBranchesFragment
                // Values are copied from the fragment's own arguments; if those arguments are
                // null, both copied entries are stored as null rather than left out.
                val bundle = Bundle()
                bundle.putInt("goType", 0)
                bundle.putString("expressCdToAdd", fragment.arguments?.getString("expressCd"))
                bundle.putSerializable("siteInfo", fragment.arguments?.getSerializable("siteInfo"))
                fragment.navigate(com.welretro.jointdist.brand.R.id.next_branches_action_next_branches_fragment_to_next_branches_invite_branch_phone_fragment, bundle)
            }
            5 -> {
                val activity = this.target as LoginActivity
                // One listener serves several views on the login screen, so the action depends on
                // the clicked view's id; an id matching none of the checks does nothing.
                val id = view.id
                if (id == R.id.btn_login) {
                    activity.login(null)
                } else if (id == R.id.btn_obtain_code) {
                    // ObjectUtils.isNotEmpty rejects a null or empty account and shows a toast
                    // instead of the dialog; it checks only that a value is present, not its
                    // format.
                    if (ObjectUtils.isNotEmpty(activity.viewModel.account.value)) {
                        activity.showGeeTstDialog(2)
                    } else {
                        ToastUtils.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01")
                    }
                } else if (id == R.id.tv_service_terms) {
                    // Both text links open the same web view route and differ only in the title
                    // and url extras; they navigate without passing a context, unlike the network
                    // route below.
                    RouterHelper.getInstance().build("/web_view/web_view_activity")
                        .withString("webViewTitle", "\u670d\u52a1\u6761\u6b3e")
                        .withString("url", "https://pages.example/htmls/service-terms.html").navigation()
                } else if (id == R.id.tv_agreement) {
                    RouterHelper.getInstance().build("/web_view/web_view_activity")
                        .withString("webViewTitle", "\u9690\u79c1\u534f\u8bae")
                        .withString("url", "https://pages.example/htmls/privacy-agreement.html").navigation()
                } else if (id == R.id.tv_change_network) {
                    // Passes the login activity as the navigation context.
                    RouterHelper.getInstance().build("/dns_network/dns_network_activity").navigation(activity)
                }
            }
            6 -> {
                (this.target as MessageSendFragment).requireActivity().onBackPressed()
            }
            7 -> {
                (this.target as SmsRechargeFragment).requireActivity().onBackPressed()
            }
            8 -> {
                val fragment = this.target as SmsSendRecordFragment
                Log.i("pp_test_timer", "\u9009\u62e9\u7ed3\u675f\u65f6\u95f4")
                val calendar = Calendar.getInstance()
                // Date(Long) reads endTime as epoch milliseconds, so the picker opens on the
                // currently chosen end time; an endTime of 0 would open on 1 January 1970 UTC.
                calendar.time = Date(fragment.endTime)
                fragment.showDatePicker(calendar, 2)
            }
            9 -> {
                (this.target as SmsSendWaybillFragment).requireActivity().onBackPressed()
            }
            10 -> {
                (this.target as MyMessageFragment).requireActivity().onBackPressed()
            }
            11 -> {
                (this.target as DeviceSwitchFragment).requireActivity().onBackPressed()
            }
            12 -> {
                (this.target as OperateLogFragment).requireActivity().onBackPressed()
            }
            13 -> {
                (this.target as OrganizationFragment).requireActivity().onBackPressed()
            }
            14 -> {
                (this.target as SettingFragment).requireActivity().onBackPressed()
            }
            15 -> {
                val fragment = this.target as VersionInfoFragment
                val userInfo = CurrentUserHolder.userInfo
                // Without cached user info no upgrade check is started; the user only sees a
                // toast.
                if (userInfo == null) {
                    ToastUtils.showShort("\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u8fd4\u56de\u9996\u9875\u5237\u65b0\u91cd\u8bd5")
                } else {
                    val manager = UpgradeManager.INSTANCE
                    // Everything is written to the shared INSTANCE before checkAndUpgrade runs, so
                    // the check sees this user's values; they also stay set on the singleton
                    // afterwards.
                    manager.isManualCheck = true
                    manager.userCode = userInfo.unionId
                    manager.grayScale.setSite(userInfo.cdcCd)
                    manager.grayScale.setUserId(userInfo.userCd)
                    // unionId, cdcCd and phone are each registered as a gray rule under their own
                    // key; cdcCd is also given as the site and userCd as the user id above.
                    manager.setGrayRule("unionId", userInfo.unionId)
                    manager.setGrayRule("cdcCd", userInfo.cdcCd)
                    manager.setGrayRule("phone", userInfo.phone)
                    manager.checkAndUpgrade(fragment.requireActivity())
                }
            }
            16 -> {
                (this.target as RoleExpressAccountInfoFragment).handleClick()
            }
            17 -> {
                val fragment = this.target as RoleInfoFragment
                // The add-or-modify screen is opened with JumpType 0 and the fragment's current
                // canSendOther value.
                fragment.navigate(
                    com.welretro.jointdist.role_manage.R.id.role_manage_action_role_manage_roleinfofragment_to_role_manage_addormodifyroleinfofragment,
                    bundleOf("JumpType" to 0, "CAN_SEND_OTHER" to fragment.canSendOther)
                )
            }
            18 -> {
                // The problem-parcel notice (confirm only), the dialog NoticeDialogSetup sets up.
                dialog.DialogHelper.showDialog(this.target as ScanWtjFragment, com.welretro.jointdist.scan.NoticeDialogSetup)
            }
            19 -> {
                (this.target as SendSmsFragment).handleClick()
            }
            20 -> {
                (this.target as WebViewActivity).onBackPressed()
            }
            21 -> {
                // Page forward in whichever pager (year, week or month) is showing
                val calendarView = (this.target as DialogCalendarBinding).calendarView
                // Checks e first, then c, and falls back to b without checking its visibility; if
                // more than one is visible, e wins.
                if (calendarView.e.visibility == View.VISIBLE) {
                    // Moves one page past the current item, e.g. from item 5 to 6.
                    calendarView.e.setCurrentItem(calendarView.e.currentItem + 1, false)
                } else if (calendarView.c.visibility == View.VISIBLE) {
                    calendarView.c.setCurrentItem(calendarView.c.currentItem + 1, false)
                } else {
                    calendarView.b.setCurrentItem(calendarView.b.currentItem + 1, false)
                }
            }
            22 -> {
                (this.target as NavigationActionOnClickListener).onClick()
            }
            23 -> {
                (this.target as MiniAppAboutActivity).finish()
            }
            24 -> {
                (this.target as ZWAScanActivity).onBackPressed()
            }
            25 -> {
                // Hands both the dialog and the clicked view to a static helper rather than
                // dismissing here.
                OpenTestHandler.dismissDialogOnClick(this.target as ZTPDialogInterface, view)
            }
            else -> {
                // Given the constructors, only code 26 reaches this branch, so the cast to
                // ZMASResourceItemInfoActivity matches the stored target.
                ZMASResourceItemInfoActivity.onCloseClicked(this.target as ZMASResourceItemInfoActivity, view)
            }
        }
    }
}
