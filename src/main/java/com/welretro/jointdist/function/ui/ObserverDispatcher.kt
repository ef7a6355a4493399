/*
 * One Observer class serves many screens: each public constructor fixes an integer kind and stores
 * its screen or helper as target, and onChanged switches on that kind, casts target back to that
 * type and casts the emitted value to the type the branch expects. Kinds 0 through 15 match the
 * constructors in declaration order, and the LoadingDialogHelper constructor's kind 16 falls into
 * the final else branch. An emission of the wrong type fails at its cast with a
 * ClassCastException, so each instance must observe only the LiveData that carries its screen's
 * value type.
 */
package com.welretro.jointdist.function.ui

import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.SendSmsResp
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.common.widget.ListBottomSheet
import com.welretro.common.widget.NoTitleDialog
import com.welretro.common.widget.OnClickDispatcher
import com.welretro.jointdist.login.ui.LoginActivity
import com.welretro.jointdist.personal.ui.PersonalInfoFragment
import com.welretro.jointdist.scan.adapter.ListBottomSendBrandAdapter
import com.welretro.jointdist.scan.bean.CanOperateExpressResp
import com.welretro.jointdist.scan.databinding.FragmentBaseScanBinding
import com.welretro.jointdist.scan.ui.fp.ScanFpDismissListener
import com.welretro.jointdist.scan.ui.fp.ScanFpFragment
import com.welretro.jointdist.scan.ui.pj.ScanPjFragment
import com.welretro.jointdist.scan.ui.qs.ScanQsFragment
import com.welretro.jointdist.search.bean.WbProblemImgRes
import com.welretro.jointdist.search.databinding.SearchFragmentProblemDetailBinding
import com.welretro.jointdist.search.ui.CategoryListFragment
import com.welretro.jointdist.search.ui.CategoryListFragmentNew
import com.welretro.jointdist.search.ui.ExpectionHandleFragment
import com.welretro.jointdist.search.ui.SearchWbFragment
import com.welretro.jointdist.search.ui.SearchWbProblemDetailFragment
import com.welretro.jointdist.sign_type.ui.SetSignTypeFragment
import com.welretro.jointdist.template_manage.bean.AddressLabelResp
import com.welretro.jointdist.template_manage.ui.CustomLabelManageFragment
import com.welretro.jointdist.template_manage.ui.SendSmsFragment
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.ktx.navigateUp
import com.welretro.lib_base.network.BaseResp
import com.welretro.lib_base.support.LiveDataBus
import com.welretro.lib_base.utils.SpUtils
import com.brivitro.framework.webapp.R
import loading.LoadingDialogHelper
import loading.ShowLoadingRunnable

/**
 * Observer that forwards LiveData changes to the screen selected by [kind].
 */
class ObserverDispatcher private constructor(val kind: Int, val target: Any) : Observer<Any?> {

    constructor(fragment: MainConfigFragment) : this(0, fragment)

    constructor(fragment: UploadTimeSettingFragment) : this(1, fragment)

    constructor(activity: LoginActivity) : this(2, activity)

    constructor(fragment: PersonalInfoFragment) : this(3, fragment)

    constructor(fragment: ScanFpFragment) : this(4, fragment)

    constructor(fragment: ScanPjFragment) : this(5, fragment)

    constructor(fragment: ScanQsFragment) : this(6, fragment)

    constructor(fragment: CategoryListFragment) : this(7, fragment)

    constructor(fragment: CategoryListFragmentNew) : this(8, fragment)

    constructor(fragment: ExpectionHandleFragment) : this(9, fragment)

    constructor(fragment: SearchWbFragment) : this(10, fragment)

    constructor(fragment: SearchWbProblemDetailFragment) : this(11, fragment)

    constructor(fragment: SetSignTypeFragment) : this(12, fragment)

    constructor(fragment: CustomLabelManageFragment) : this(13, fragment)

    constructor(fragment: SendSmsFragment) : this(14, fragment)

    /**
     * Kotlin picks the most specific applicable overload, so a fragment whose static type matches
     * one of the constructors above gets that kind rather than 15, even if it is also a
     * BaseFragment.
     */
    constructor(fragment: BaseFragment<*>) : this(15, fragment)

    /**
     * No branch in onChanged names kind 16; it is handled by the else branch.
     */
    constructor(helper: LoadingDialogHelper) : this(16, helper)

    /**
     * Kinds 0, 1 and 8 ignore the emitted value and react only to the fact that an emission
     * happened.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as MainConfigFragment
                // When navigateUp returns false, the activity's own back handling runs, so the
                // screen is still left.
                if (!fragment.navigateUp()) {
                    fragment.requireActivity().onBackPressed()
                }
            }
            1 -> {
                val fragment = target as UploadTimeSettingFragment
                if (!fragment.navigateUp()) {
                    fragment.requireActivity().onBackPressed()
                }
            }
            2 -> {
                val activity = target as LoginActivity
                // True shows the password as plain text and false masks it; a null emission fails
                // this cast.
                val isSee = it as Boolean
                activity.binding.passwordEditText.transformationMethod = if (isSee) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                // The cursor is placed after the last character, for example at 8 for an
                // 8-character password, so typing continues at the end.
                val text = activity.binding.passwordEditText.text
                if (text != null) {
                    activity.binding.passwordEditText.setSelection(text.length)
                }
            }
            3 -> {
                val fragment = target as PersonalInfoFragment
                val resp = it as BaseResp<*>
                PersonalInfoFragment.onPasswordChangeResult(fragment, resp)
            }
            4 -> {
                val fragment = target as ScanFpFragment
                // Each brand's canDoFW takes the status of every service with the same expressCd,
                // so with duplicate codes the last match wins and brands without a match keep
                // their old value; 3 services and 10 brands mean 30 comparisons.
                val list = it as List<CanOperateExpressResp>
                val allBrands = fragment.viewModel.sendBrandList
                list.forEach { service ->
                    allBrands.forEach { brand ->
                        if (brand.expressCd == service.expressCd) {
                            brand.canDoFW = service.status
                        }
                    }
                }
                // The adapter gets a new list that holds the same brand objects, so it can add or
                // remove rows without touching the view model's list; dismissal is handed to
                // ScanFpDismissListener.
                val listSheet = ListBottomSheet("保存").apply {
                    adapter = ListBottomSendBrandAdapter(allBrands.toMutableList()) as BaseQuickAdapter<Any, BaseViewHolder>
                    dismissListener = ScanFpDismissListener(fragment)
                }
                listSheet.replaceAndShow(fragment.parentFragmentManager)
            }
            5 -> {
                val fragment = target as ScanPjFragment
                val resp = it as SendSmsResp
                ScanPjFragment.onSendSmsResult(fragment, resp)
            }
            6 -> {
                val fragment = target as ScanQsFragment
                val list = it as List<SignTypeBean>
                // The saved sign type may be null; the emitted list is searched for the entry with
                // the same id.
                var newSendType = fragment.viewModel.getSavedSignType()
                val selectedSignType = list.find { list -> newSendType?.id == list.id }
                // The saved type counts as available only if its match has selected == 1, so a
                // missing match or a null saved type both make it unavailable.
                val typeIsAvailable = selectedSignType?.selected == 1
                // When the list carries a different name for the same id, the saved copy takes the
                // new name and is cached again.
                if (selectedSignType?.signTypeName != newSendType?.signTypeName) {
                    newSendType?.signTypeName = selectedSignType?.signTypeName.toString()
                    // 缓存签收类型
                    SpUtils.put("sign_type", newSendType)
                }
                // An unavailable saved type is replaced by the first entry with selected == 1,
                // which is also written to the scan database; if no entry is selectable,
                // newSendType becomes null and null is cached.
                if (!typeIsAvailable) {
                    newSendType = list.find { list ->
                        // 自动选中可用的类型
                        list.selected == 1
                    }
                    newSendType?.let { type ->
                        fragment.viewModel.updateScanDbSignType(type)
                    }
                }
                // 缓存签收类型
                SpUtils.put("sign_type", newSendType)
                // A pending request to open the sign-type dialog is served once with the fresh
                // list and then cleared, so later emissions do not reopen the dialog.
                if (fragment.signTypeNavPending) {
                    fragment.showSignTypeDialog(list)
                    fragment.signTypeNavPending = false
                }
                (fragment.mBinding as FragmentBaseScanBinding).inclInputSign.scanItemSignType.setCenterContent(newSendType?.signTypeName.toString(), false)
            }
            7 -> {
                val fragment = target as CategoryListFragment
                // Only a successful order confirmation reloads the list; false only logs.
                val orderConfirmSuccess = it as Boolean
                if (orderConfirmSuccess) {
                    fragment.onRefresh()
                    Log.i("pp_test_num", "confirmedOrderSucess is true")
                } else {
                    Log.i("pp_test_num", "confirmedOrderSucess is false")
                }
            }
            8 -> {
                val fragment = target as CategoryListFragmentNew
                fragment.onRefresh()
            }
            9 -> {
                val fragment = target as ExpectionHandleFragment
                // The search box is refilled from the view model's search text, then paging
                // restarts at page 1 with the selection cleared before the first page is loaded
                // for that waybill text.
                with(fragment) {
                    searchEditText.setText(Editable.Factory.getInstance().newEditable(viewModel.searchText.value))
                    val searchWaybill = viewModel.searchText.value
                    currentPage = 1
                    resetSelectionState()
                    Log.i(
                        "pp_test_repeat",
                        "registerObserver :currentPage = $currentPage "
                    )
                    loadExceptionPage(currentPage, "", searchWaybill, null)
                }
                // resetFilters runs only after the first page load has already been requested.
                fragment.resetFilters()
            }
            10 -> {
                val fragment = target as SearchWbFragment
                // The scan result may be null and is passed on unchanged.
                fragment.onScanResult(it as String?)
            }
            11 -> {
                val fragment = target as SearchWbProblemDetailFragment
                val problem = it as WbProblemImgRes
                // The image adapter receives the whole new list, and the image area is shown only
                // when the list has at least one entry; zero URLs hides it.
                fragment.mDetailImgAdapter.setNewData(problem.fileUrlResponseList)
                Log.i(
                    "pp_test_json",
                    "${problem.fileUrlResponseList.size}"
                )
                (fragment.mBinding as SearchFragmentProblemDetailBinding).setLayoutVisible(problem.fileUrlResponseList.isNotEmpty())
            }
            12 -> {
                val fragment = target as SetSignTypeFragment
                // The list is posted on the bus key bus_set_type before the screen is closed, so
                // whoever listens on that key receives the selection.
                val list = it as List<*>
                LiveDataBus.with("bus_set_type").postValue(list)
                fragment.requireActivity().onBackPressed()
            }
            13 -> {
                val fragment = target as CustomLabelManageFragment
                val bean = it as AddressLabelResp
                fragment.adapter.addData(bean)
            }
            14 -> {
                val fragment = target as SendSmsFragment
                // Only an explicit false opens the low-balance prompt; both true and null send the
                // SMS straight away.
                val sufficient = it as Boolean?
                when (sufficient) {
                    false -> {
                        val dialog = NoTitleDialog(fragment.requireContext())
                        dialog.setCancelText("否")
                        dialog.setConfirmText("是")
                        dialog.setMessage("短信余额不足\n是否继续操作")
                        // The cancel listener is built around the dialog and the confirm listener
                        // around the fragment, so the answer "是" is handled by the fragment.
                        dialog.setCancelListener(OnClickDispatcher(dialog))
                        dialog.setConfirmListener(DispatchingClickListener(fragment))
                        dialog.show()
                    }
                    else -> fragment.sendSms()
                }
            }
            15 -> {
                val fragment = target as BaseFragment<*>
                // A null message is ignored entirely, and in that case dismissLoading is not
                // called either.
                val msg = it as String?
                if (msg != null) {
                    fragment.showCustomToast(msg)
                    fragment.dismissLoading()
                }
            }
            else -> {
                // True shows a loading dialog with the please_waiting text, and false dismisses
                // it.
                val helper = target as LoadingDialogHelper
                val show = it as Boolean
                if (show) {
                    val message = helper.activity.getString(R.string.please_waiting)
                    // runOnUiThread runs the show at once when called on the UI thread and
                    // otherwise queues it there, so an emission from a background thread still
                    // shows the dialog safely on the main thread.
                    helper.activity.runOnUiThread(ShowLoadingRunnable(helper, message, false))
                } else {
                    helper.dismissLoading()
                }
            }
        }
    }
}
