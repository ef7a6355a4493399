/*
 * A second multi-screen LiveData observer: each constructor pairs a fixed kind with a fragment, a
 * view holder or a UiMessageHandler. onChanged switches on kind and casts the value. It then
 * updates the owner's views or adapter, calls a static or instance helper on the owner, or handles
 * a load status. One constructor sets each of kinds 0 to 13, so the else branch serves only kind
 * 13. Overload resolution chooses the most specific constructor, so a fragment with its own
 * constructor reaches the load-status kind 12 only when passed as BaseFragment<*>.
 */
package com.welretro.jointdist.function.ui

import android.widget.ImageView
import androidx.lifecycle.Observer
import coil.load
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.common.widget.ClickHandler
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.function.adapter.ListBottomUploadTimeAdapter
import com.welretro.jointdist.main.bean.TypeBounceResp
import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.scan.BaseScanFragment
import com.welretro.jointdist.scan.SalesmanListFragment
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsResp
import com.welretro.jointdist.scan.bean.SendConfigResp
import com.welretro.jointdist.scan.ui.fj.ScanFjFragment
import com.welretro.jointdist.scan.ui.fp.ScanFpFragment
import com.welretro.jointdist.scan.ui.qs.ScanQsFragment
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.ui.CategoryListFragmentNew
import com.welretro.jointdist.sign_type.ui.SetSignTypeFragment
import com.welretro.jointdist.template_manage.adapter.TemplateManageAdapter
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.jointdist.template_manage.ui.CustomLabelManageFragment
import com.welretro.jointdist.template_manage.ui.SendSmsFragment
import com.welretro.jointdist.template_manage.ui.TemplateManageFragment
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.utils.LoadStatus
import com.welretro.service.repo.bean.ExpressBrandBean
import handler.UiMessageHandler
import handler.UiMessageRunnable

class MultiTypeObserver : Observer<Any?> {
    /**
     * The constructor sets this together with owner, so each branch's cast of owner matches what
     * was stored.
     */
    val kind: Int
    val owner: Any

    constructor(fragment: UploadTimeSettingFragment) : super() {
        this.kind = 0
        this.owner = fragment
    }

    constructor(fragment: HomeFragment) : super() {
        this.kind = 1
        this.owner = fragment
    }

    constructor(fragment: SalesmanListFragment) : super() {
        this.kind = 2
        this.owner = fragment
    }

    constructor(fragment: ScanFjFragment) : super() {
        this.kind = 3
        this.owner = fragment
    }

    constructor(fragment: ScanFpFragment) : super() {
        this.kind = 4
        this.owner = fragment
    }

    constructor(fragment: ScanQsFragment) : super() {
        this.kind = 5
        this.owner = fragment
    }

    constructor(holder: BaseViewHolder) : super() {
        this.kind = 6
        this.owner = holder
    }

    constructor(fragment: CategoryListFragmentNew) : super() {
        this.kind = 7
        this.owner = fragment
    }

    constructor(fragment: SetSignTypeFragment) : super() {
        this.kind = 8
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

    constructor(fragment: TemplateManageFragment) : super() {
        this.kind = 11
        this.owner = fragment
    }

    constructor(fragment: BaseFragment<*>) : super() {
        this.kind = 12
        this.owner = fragment
    }

    constructor(handler: UiMessageHandler) : super() {
        this.kind = 13
        this.owner = handler
    }

    /**
     * Maps a load status onto the fragment's loading dialog: LOADING shows it and every other
     * listed status dismisses it. Null falls to the else branch and changes nothing.
     */
    private fun handleFragmentLoadStatus(fragment: BaseFragment<*>, loadStatus: LoadStatus?) {
        when (loadStatus) {
            LoadStatus.SUCCESS -> {
                // 请求成功
                fragment.dismissLoading()
            }
            LoadStatus.FAIL -> {
                fragment.dismissLoading()
            }
            LoadStatus.LOADING -> fragment.mLoadingDialog.showLoading(fragment.mContext)
            LoadStatus.UNDO -> fragment.dismissLoading()
            LoadStatus.EMPTY -> fragment.dismissLoading()
            LoadStatus.ERROR_NET -> fragment.dismissLoading()
            else -> Unit
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as UploadTimeSettingFragment
                val list = value as List<UploadTimeListResp>?
                val manager = fragment.fragmentManager
                manager?.let {
                    val bottomSheet = ListBottomSheet()
                    bottomSheet.adapter = ListBottomUploadTimeAdapter(list)
                        .also {
                            // The click handler receives both the fragment and the sheet it
                            // belongs to.
                            it.onItemClickListener = ClickHandler(
                                fragment,
                                bottomSheet
                            )
                        }
                    bottomSheet.replaceAndShow(it)
                }
            }
            // Kinds 1 to 4 and 7 only cast the value and hand it to a helper on the owner's class,
            // so their handling lives there.
            1 -> HomeFragment.observeTypeBounce(owner as HomeFragment, value as TypeBounceResp?)
            2 -> SalesmanListFragment.onPermissionResult(
                owner as SalesmanListFragment,
                value as BusinessHasPermissionsResp?
            )
            3 -> ScanFjFragment.showNextSiteDialog(owner as ScanFjFragment, value as SendConfigResp)
            // Unlike kind 3, which calls a static helper with the fragment, this calls the
            // fragment's own method. Both casts require a non-null SendConfigResp.
            4 -> (owner as ScanFpFragment).showNextSiteDialog(value as SendConfigResp)
            5 -> {
                val fragment: BaseScanFragment = owner as ScanQsFragment
                // Any emission, null included, triggers a refresh; the value itself plays no part.
                fragment.viewModel.refreshData()
            }
            6 -> {
                val holder = owner as BaseViewHolder
                // A code with no brand row gives null, which loads no logo.
                val bean = value as ExpressBrandBean?
                holder.getView<ImageView>(R.id.img_view_company).load(bean?.logoUrl)
            }
            7 -> CategoryListFragmentNew.showSignTypeDialog(
                owner as CategoryListFragmentNew,
                value as List<Nothing>?
            )
            8 -> {
                val fragment = owner as SetSignTypeFragment
                val list = value as List<Nothing>?
                fragment.adapter.setNewData(list)
            }
            9 -> {
                val fragment = owner as CustomLabelManageFragment
                // The value is the adapter position to remove and must not be null.
                val integer = value as Int
                fragment.adapter.remove(integer)
                fragment.template?.let {
                    // After a label is removed, the template's address label is reset to a fixed
                    // placeholder and the preview text is redrawn from formatContentSpanColor.
                    it.addressLabel = "<地址>"
                    fragment.binding.itemCommonTemplateManage.tvTemplateContent.setText(it.formatContentSpanColor)
                }
            }
            10 -> {
                val fragment = owner as SendSmsFragment
                val list = value as List<TemplateResp>?
                list?.firstOrNull()?.let {
                    fragment.template = it
                    fragment.refreshTemplateInfo()
                }
            }
            11 -> {
                val fragment = owner as TemplateManageFragment
                val list = value as List<TemplateResp>?
                (fragment.adapter as TemplateManageAdapter).setNewData(list)
            }
            12 -> {
                val fragment = owner as BaseFragment<*>
                val status = value as LoadStatus?
                handleFragmentLoadStatus(fragment, status)
            }
            else -> {
                val handler = owner as UiMessageHandler
                val message = value as String?
                handler.activity.runOnUiThread(
                    UiMessageRunnable(
                        handler,
                        message
                    )
                )
            }
        }
    }

}
