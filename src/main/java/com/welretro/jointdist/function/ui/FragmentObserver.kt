/*
 * One LiveData observer class serves many screens: each constructor stores a fixed kind with its
 * fragment or binding. onChanged switches on kind, casts the emitted value to the type that
 * screen's data uses, and then updates views, navigates back or delegates to a helper on the
 * screen. Exactly one constructor sets each of kinds 0 to 11, so the else branch handles only kind
 * 11. Kotlin picks the most specific constructor overload, so a subclass such as
 * UploadTimeSettingFragment gets its own kind and reaches kind 11 only when passed as
 * BaseFragment<*>.
 */
package com.welretro.jointdist.function.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import coil.load
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.SendSmsResp
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.jointdist.function.databinding.FragmentUploadTimeSettingBinding
import com.welretro.jointdist.main.bean.resp.MsgBounceResp
import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.scan.ui.ScanOcrFragment
import com.welretro.jointdist.scan.ui.qs.ScanQsFragment
import com.welretro.jointdist.search.databinding.SearchFragmentCategoryBinding
import com.welretro.jointdist.search.databinding.SearchFragmentProblemDetailBinding
import com.welretro.jointdist.search.ui.CategoryFragment
import com.welretro.jointdist.search.ui.CategoryListFragment
import com.welretro.jointdist.template_manage.bean.AddressLabelResp
import com.welretro.jointdist.template_manage.ui.CustomLabelManageFragment
import com.welretro.jointdist.template_manage.ui.SendSmsFragment
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.ktx.popFragment
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB
import java.util.Date

class FragmentObserver : Observer<Any?> {
    /**
     * The constructors assign kinds out of order (the binding takes 8 while the category screens
     * take 6 and 7); the value, not the order, selects the branch.
     */
    val kind: Int
    val owner: Any

    constructor(fragment: PatchArrivalFragment) : super() {
        this.kind = 0
        this.owner = fragment
    }

    constructor(fragment: SendSomeElseFragment) : super() {
        this.kind = 1
        this.owner = fragment
    }

    constructor(fragment: UploadTimeSettingFragment) : super() {
        this.kind = 2
        this.owner = fragment
    }

    constructor(fragment: HomeFragment) : super() {
        this.kind = 3
        this.owner = fragment
    }

    constructor(fragment: ScanOcrFragment) : super() {
        this.kind = 4
        this.owner = fragment
    }

    constructor(fragment: ScanQsFragment) : super() {
        this.kind = 5
        this.owner = fragment
    }

    constructor(binding: SearchFragmentProblemDetailBinding) : super() {
        this.kind = 8
        this.owner = binding
    }

    constructor(fragment: CategoryFragment) : super() {
        this.kind = 6
        this.owner = fragment
    }

    constructor(fragment: CategoryListFragment) : super() {
        this.kind = 7
        this.owner = fragment
    }

    constructor(fragment: CustomLabelManageFragment) : super() {
        this.kind = 9
        this.owner = fragment
    }

    constructor(fragment: SendSmsFragment) : super() {
        this.kind = 10
        this.owner = fragment
    }

    constructor(fragment: BaseFragment<*>) : super() {
        this.kind = 11
        this.owner = fragment
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as PatchArrivalFragment
                // Any emission, even null, pops the screen; the cast only requires a String or
                // null.
                val message = value as String?
                fragment.popFragment()
            }
            1 -> {
                val fragment: Fragment = owner as SendSomeElseFragment
                val message = value as String?
                if (!fragment.popFragment()) {
                    fragment.requireActivity().onBackPressed()
                }
            }
            2 -> {
                val fragment: BaseFragment<*> = owner as UploadTimeSettingFragment
                val resp = value as UploadTimeListResp?
                if (resp != null) {
                    (fragment.binding as FragmentUploadTimeSettingBinding).uploadTimeText.setText(
                        resp.name
                    )
                }
            }
            3 -> HomeFragment.observeMsgBounce(owner as HomeFragment, value as List<MsgBounceResp?>)
            4 -> ScanOcrFragment.handleScanData(owner as ScanOcrFragment, value as ScanDataDB?)
            // The cast is to a non-null type, so this source must not emit null.
            5 -> (owner as ScanQsFragment).handleSendSmsResp(value as SendSmsResp)
            6 -> {
                val fragment = owner as CategoryFragment
                // The value is epoch milliseconds and must not be null. It is shown as
                // year/month/day before the statistics are reloaded for the current filterType.
                val l = value as Long
                val time = TimeUtils.getSafeDateFormat("yyyy/MM/dd").format(Date(l))
                (fragment.binding as SearchFragmentCategoryBinding).firstTextView.text = time
                fragment.viewModel.getBillStatistic(fragment.filterType)
            }
            7 -> {
                val fragment = owner as CategoryListFragment
                val l = value as Long
                // The day's label (tv_calendar shows remark); the list query reads selectedDate.
                fragment.categoryViewModel.remark.postValue(TimeUtils.getSafeDateFormat("yyyy/MM/dd").format(Date(l)))
                fragment.resetAndReload()
            }
            8 -> {
                val binding = owner as SearchFragmentProblemDetailBinding
                val bean = value as ExpressBrandBean?
                binding.imgViewExpCompany.load(bean?.logoUrl)
            }
            9 -> {
                val fragment = owner as CustomLabelManageFragment
                val list = value as List<AddressLabelResp>?
                list?.forEach {
                    // A label is checked only if the current template reports it; with no template
                    // every label is cleared.
                    it.isChecked = fragment.template?.isChecked(it.label) ?: false
                }
                // The list is handed to the adapter even when it is null.
                fragment.adapter.setNewData(list)
            }
            10 -> {
                val fragment: Fragment = owner as SendSmsFragment
                val flag = value as Boolean?
                ToastUtils.showShort("短信发送请求已提交")
                // Every emission, whatever the flag, shows the toast and leaves the screen.
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                val fragment = owner as BaseFragment<*>
                val message = value as String?
                message?.let {
                    fragment.showToast(message)
                    fragment.dismissLoading()
                }
            }
        }
    }

}
