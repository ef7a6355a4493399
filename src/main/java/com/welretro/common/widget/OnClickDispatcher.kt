/*
 * Routes clicks from many unrelated fragments, dialogs and widgets through one
 * View.OnClickListener class. Each public constructor takes one target type and tags it with a
 * fixed code from 0 to 18 through the private constructor, so the code and the target's type
 * always agree. onClick switches on that code, casts the target back to its type and runs one
 * action on it. The actions are dismissing, going back, navigating, paging, reloading or passing
 * the clicked view to a static handler. Both fields are fixed at construction, so one instance
 * serves one target and can be set on several views.
 */
package com.welretro.common.widget

import android.app.Activity
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.welretro.jointdist.brand.fragment.BranchesDetailInfoFragment
import com.welretro.jointdist.brand.fragment.ExpressInfoFragment
import com.welretro.jointdist.message_send.R
import com.welretro.jointdist.message_send.fragment.MessageSendFragment
import com.welretro.jointdist.message_send.fragment.SmsSendRecordFragment
import com.welretro.jointdist.personal.ui.CustomSettingsFragment
import com.welretro.jointdist.personal.ui.DeviceSwitchFragment
import com.welretro.jointdist.personal.ui.PeripheralSupportSettingFragment
import com.welretro.jointdist.personal.ui.VersionInfoFragment
import com.welretro.jointdist.role_manage.fragment.SearchRoleInfoFragment
import com.welretro.jointdist.template_manage.ui.TemplateManageFragment
import com.welretro.lib_base.databinding.DialogCalendarBinding
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.utils.SpUtils
import com.welretro.lib_base.widget.FooterAdapter
import com.brivitro.framework.webapp.toolbar.WebTitleLayout
import com.brivitro.framework.zdialog.ZTPDialogInterface
import com.brivitro.framework.zmas.router.resource.ZMASResourceActivity
import com.brivitro.framework.zmas.window.api.ZMASActionSheet
import com.brivitro.framework.zmas.window.api.dialog.ZMASDialogEditText

import java.util.Calendar
import java.util.Date

/**
 * 点击事件分类中心
 */
class OnClickDispatcher private constructor(val type: Int, val target: Any): View.OnClickListener{
    /**
     * Each overload fixes the code that onClick later uses to pick its cast. A new target needs a
     * new constructor with an unused code and a matching branch below.
     */
    constructor(target: BigPhotoDialogFragment):this(0, target)

    constructor(target: TagsFoldLayout):this(1, target)

    constructor(target: BranchesDetailInfoFragment):this(2, target)

    constructor(target: ExpressInfoFragment):this(3, target)

    constructor(target: MessageSendFragment):this(4, target)

    constructor(target: SmsSendRecordFragment):this(5, target)

    constructor(target: CustomSettingsFragment):this(6, target)

    constructor(target: DeviceSwitchFragment):this(7, target)

    constructor(target: PeripheralSupportSettingFragment):this(8, target)

    constructor(target: VersionInfoFragment):this(9, target)

    constructor(target: SearchRoleInfoFragment):this(10, target)

    constructor(target: NoTitleDialog):this(11, target)

    constructor(target: TemplateManageFragment):this(12, target)

    constructor(target: DialogCalendarBinding):this(13, target)

    constructor(target: FooterAdapter):this(14, target)

    constructor(target: WebTitleLayout):this(15, target)

    constructor(target: ZMASResourceActivity):this(16, target)

    constructor(target: ZTPDialogInterface):this(17, target)

    constructor(target: ZMASDialogEditText):this(18, target)

    override fun onClick(v: View?) {
        // The casts in the branches match their codes because the private constructor can only be
        // reached through the typed overloads.
        when(type){
            0->{
                val view = target as BigPhotoDialogFragment
                view.dismiss()
            }
            1->{
                val view = target as TagsFoldLayout
                // Turns on the line display and then makes the adapter refresh. This requires
                // tagsAdapter to be set, because the !! throws when it is null.
                view.apply {
                    isShowLine = true
                    tagsAdapter!!.notifyDataChanged()
                }
            }
            2->{
                val view = target as BranchesDetailInfoFragment
                view.saveBranch()
            }
            3->{
                val companyInfoFragment = target as ExpressInfoFragment
                companyInfoFragment.apply {
                    navigateBack()
                }
            }
            4->{
                val msgSendFragment = target as MessageSendFragment
                // Navigates along a navigation action id with no argument bundle.
                msgSendFragment.navigate(
                        R.id.message_send_action_message_send_messagesendfragment_to_message_send_smssendrecordfragment,
                        null)
            }
            5->{
                val smsSendRecordFrag = target as SmsSendRecordFragment
                // Seeds the calendar with the fragment's stored startTime, which Date reads as
                // epoch milliseconds. It then passes that calendar and the value 1 to the
                // fragment's date picker unchanged.
                smsSendRecordFrag!!.run {
                    Log.i("pp_test_timer", "选择开始时间")
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(smsSendRecordFrag.startTime)
                    smsSendRecordFrag.showDatePicker(calendar, 1)
                }
            }
            6->{
                val customSettingFrag = target as CustomSettingsFragment
                // Codes 8, 9 and 12 do the same thing: they run the host activity's back handling.
                // requireActivity throws if the fragment is not attached.
                customSettingFrag.requireActivity().onBackPressed()
            }
            7->{
                val deviceSwitchFragment = target as DeviceSwitchFragment
                deviceSwitchFragment.apply {
                    // A toast and a stored device_model of 1 happen only when the checkbox is
                    // unchecked, while showModelOneLayout runs in both cases.
                    if(!binding.machineModelAcb.isChecked){
                        ToastUtils.showShort("已切换至工业机模式")
                        SpUtils.put("device_model", 1)
                    }
                    showModelOneLayout()
                }
            }
            8->{
                val peripheralSupportSettingFragment = target as PeripheralSupportSettingFragment
                peripheralSupportSettingFragment.requireActivity().onBackPressed()
            }
            9->{
                val versionInfoFragment = target as VersionInfoFragment
                versionInfoFragment.requireActivity().onBackPressed()
            }
            10->{
                val searchRoleInfoFragment = target as SearchRoleInfoFragment
                searchRoleInfoFragment.apply {
                    // Resets pageIndex to 1 before loading, so paging starts again from the first
                    // page.
                    pageIndex = 1
                    loadPage(1)
                }
            }
            11->{
                val noTitleDialog = target as NoTitleDialog
                noTitleDialog.dismiss()
            }
            12->{
                val templateManageFragment = target as TemplateManageFragment
                templateManageFragment.requireActivity().onBackPressed()
            }
            13->{
                val dialogCalendarBinding = target as DialogCalendarBinding
                val calendarView = dialogCalendarBinding.calendarView
                // Steps back one page in whichever pager is visible, checking the year view first,
                // then the week view, and falling back to the month view. Passing false jumps
                // without smooth scrolling; for example, a month pager at item 12 moves to item
                // 11.
                when{
                    calendarView.mYearViewPager.visibility == View.VISIBLE->{
                        calendarView.mYearViewPager.setCurrentItem(
                            calendarView.mYearViewPager.currentItem-1,
                            false
                        )
                    }
                    calendarView.mWeekPager.visibility == View.VISIBLE->{
                        calendarView.mWeekPager.setCurrentItem(
                            calendarView.mWeekPager
                                .currentItem-1,
                            false
                        )
                    }
                    else->{
                        calendarView.mMonthPager.setCurrentItem(
                            calendarView.mMonthPager
                                .currentItem-1,
                            false
                        )
                    }
                }
            }
            14->{
                val footerAdapter = target as FooterAdapter
                // This handler always fails when clicked.
                throw NullPointerException()
            }
            15->{
                val webTitle = target as WebTitleLayout
                (webTitle.context as Activity).finish()
            }
            16->{
                // Codes 16 to 18 pass both the target and the clicked view to static handlers on
                // the framework classes.
                ZMASResourceActivity.onCloseClicked(target as ZMASResourceActivity, v)
            }
            17->{
                ZMASActionSheet.dismissOnClick(target as ZTPDialogInterface, v)
            }
            else->{
                // Only code 18 reaches this branch, since the constructors produce codes 0 to 18
                // and codes 0 to 17 have their own branches.
                ZMASDialogEditText.clearText(target as ZMASDialogEditText, v)
            }
        }
    }
}
