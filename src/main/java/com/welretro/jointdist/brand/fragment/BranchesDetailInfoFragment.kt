/*
 * Shows and edits one branch site of an express brand. The arguments supply the brand code, the
 * full name and, when isBind is true, an existing SiteInfo, while the signed-in user's cdcCd
 * drives a center-info request. Admin users get editable fields and the save row. initData reads
 * the arguments and starts the center request, initView fills the form from siteInfo, and
 * observeLiveData keeps siteInfo and centerInfo current from the view model. saveBranch validates
 * the form and sends either an update built on siteInfo or a new record built on centerInfo; a
 * successful save re-queries the brand, so siteInfo then carries the server's id and version.
 */
package com.welretro.jointdist.brand.fragment

import android.text.Editable
import androidx.core.os.bundleOf
import com.welretro.lib_base.ktx.navigate
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.session.CurrentUserHolder
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.QueryBrandRequestBean
import com.welretro.common.bean.QueryBrandResponseBean
import com.welretro.common.bean.SiteInfo
import com.welretro.jointdist.brand.R
import com.welretro.jointdist.brand.bean.BrandBean
import com.welretro.jointdist.brand.bean.CenterInfoReqestBean
import com.welretro.jointdist.brand.bean.CenterInfoResponseBean
import com.welretro.jointdist.brand.databinding.FragmentBranchesInfoDetailBinding
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint
import keyboard.KeyboardHeightHelper
import com.welretro.lib_base.base.BaseFragment

@AndroidEntryPoint
class BranchesDetailInfoFragment :
    Hilt_BranchesDetailInfoFragment<FragmentBranchesInfoDetailBinding>() {

    /**
     * Scoped to this fragment, so the brandInfo, addBranchState and centerInfo streams observed
     * below belong to this screen alone.
     */
    private val viewModel by viewModels<ExpressBrandViewModel>()

    /**
     * Both are lateinit and set only in initData; initView and saveBranch read expressCd, so
     * reading either before initData has run throws UninitializedPropertyAccessException.
     */
    lateinit var expressCd: String
    lateinit var fullExName: String
    /**
     * Null until the isBind argument supplies a site or a brandInfo response arrives; while it is
     * null, saveBranch builds a new record from centerInfo instead of an update.
     */
    private var siteInfo: SiteInfo? = null
    /**
     * Last center returned for the user's cdcCd; once set, it also supplies province and
     * provinceId when an existing site is updated.
     */
    private var centerInfo: CenterInfoResponseBean? = null

    companion object {
        const val initialFlag = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_branches_info_detail
    }

    override fun initData() {
        with(binding) {
            toolbar.titleTv.setText(R.string.express_brand_branches_info)
            toolbar.backIv.setOnClickListener {
                activity?.finish()
            }
            // The site is read only for a bound branch; with isBind true but no siteInfo entry,
            // casting the missing value to SiteInfo throws.
            if (requireArguments().getBoolean("isBind")) {
                siteInfo =
                    requireArguments().getSerializable("siteInfo") as SiteInfo
            }
            // A missing argument gives null, and toString() on null yields the text null rather
            // than an empty string, so neither field is ever null.
            expressCd = requireArguments().getString("expressCd").toString()
            fullExName = requireArguments().getString("fullName").toString()
            // 键盘弹出时显示编辑区域并调整高度，收起时隐藏
            requireActivity().let {
                KeyboardHeightHelper(it).listener = object : KeyboardHeightHelper.Listener {

                    override fun onShown(height: Int) {
                        binding.canEditScrollView.isVisible = true
                        binding.canEditScrollView.run {
                            val params = layoutParams
                            // Reassigning layoutParams requests a new layout, so it happens only
                            // when the keyboard height changed; a 900 px keyboard shown twice
                            // relayouts once.
                            if (params.height != height) {
                                params.height = height
                                layoutParams = params
                            }
                        }
                    }

                    override fun onHidden(height: Int) {
                        binding.canEditScrollView.isVisible = false
                    }
                }
            }
            // No request is made when the user or its cdcCd is null; centerInfo then stays null,
            // and saving without a bound site stops at the first check in saveBranch.
            CurrentUserHolder.userInfo?.cdcCd?.let {
                val queryData =
                    CenterInfoReqestBean(
                        it
                    )
                this@BranchesDetailInfoFragment.viewModel.requestCenterInfoListInfo(queryData)
            }
            // Enabled and focusable are toggled together so non-admins can neither type in nor
            // focus these fields; provinceEt is left out because every place that fills it also
            // disables it.
            CurrentUserHolder.userInfo?.let {
                val isEnable = it.isAdmin
                branchesCodeEt.isEnabled = isEnable
                branchesCodeEt.isFocusable = isEnable
                branchesNameEt.isEnabled = isEnable
                branchesNameEt.isFocusable = isEnable
                branchHeadEt.isEnabled = isEnable
                branchHeadEt.isFocusable = isEnable
                contactWayHeadEt.isEnabled = isEnable
                contactWayHeadEt.isFocusable = isEnable
                centerCodeEt.isEnabled = isEnable
                centerCodeEt.isFocusable = isEnable
                centerNameEt.isEnabled = isEnable
                centerNameEt.isFocusable = isEnable
            }
            // A null user counts as not admin here, so the save row stays hidden.
            if (CurrentUserHolder.userInfo?.isAdmin == true) {
                editLl.isVisible = true
            } else {
                editLl.isVisible = false
            }
            saveBrandInfoBt.setOnClickListener {
                saveBranch()
            }
            // This button only closes the activity; no request is sent.
            deleteBrandInfoBt.setOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun initView() {
        with(binding) {
            // These binding variables let the layout reach the view model and the click listener,
            // and the lifecycle owner lets LiveData bound in the layout update the views.
            setViewModel(this@BranchesDetailInfoFragment.viewModel)
            lifecycleOwner = this@BranchesDetailInfoFragment
            setClickListener(BranchesDetailClickListener.INSTANCE)
            brandCodeTv.text = expressCd
            expressNameTv.text = fullExName
            // Nothing else opens the brand's sub-branches (NextBranchesFragment), so the toolbar's
            // right text does, handing on the brand and its registered site.
            toolbar.tvRight.setText(R.string.next_branches)
            toolbar.tvRight.setOnClickListener {
                // siteInfo is read at click time, so a site created later by a brandInfo response
                // is passed on; before that, null is passed.
                navigate(
                    this@BranchesDetailInfoFragment,
                    R.id.express_brand_action_branchesdetailinfofragment_to_next_branches_fragment,
                    bundleOf("expressCd" to expressCd, "siteInfo" to siteInfo)
                )
            }
            // Only a bound site prefills the form; otherwise every field starts empty except the
            // region, which the centerInfo observer fills.
            siteInfo?.let {
                branchesCodeEt.text =
                    Editable.Factory.getInstance().newEditable(it.siteCd.toString())
                branchesNameEt.text =
                    Editable.Factory.getInstance().newEditable(it.siteName.toString())
                // The region is plain concatenation with no separator, so province A, city B and
                // district C give ABC; the field is locked because saveBranch takes province from
                // siteInfo or centerInfo and uses this text only for its blank check.
                val region = it.province + it.city + it.district
                provinceEt.text = Editable.Factory.getInstance().newEditable(region)
                provinceEt.isEnabled = false
                provinceEt.isFocusable = false
                branchHeadEt.text =
                    Editable.Factory.getInstance().newEditable(it.manager.toString())
                contactWayHeadEt.text =
                    Editable.Factory.getInstance().newEditable(it.managerPhone.toString())
                centerCodeEt.text =
                    Editable.Factory.getInstance().newEditable(it.parentSiteCd.toString())
                centerNameEt.text =
                    Editable.Factory.getInstance().newEditable(it.parentSiteName.toString())
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // This fires after a successful save re-queries the brand; it copies the response into
        // siteInfo but leaves the form fields as typed.
        viewModel.brandInfo.observe(
            viewLifecycleOwner,
            object : IStateObserver<QueryBrandResponseBean>(null) {
                override fun onError(resultException: ResultException) {
                    super.onError(resultException)
                    ToastUtils.showShort(resultException.message)
                }

                override fun onDataChange(data: QueryBrandResponseBean?) {
                    data?.let {
                        // Creating siteInfo here switches later saves from the add path to the
                        // update path, which then carries the server's id and version.
                        if (siteInfo == null) {
                            siteInfo = SiteInfo(
                                cdcCd = it.cdcCd,
                                childSiteCd = it.childSiteCd,
                                childSiteName = it.childSiteName,
                                city = it.city,
                                cityId = it.cityId,
                                district = it.district,
                                districtId = it.districtId,
                                expressCd = it.expressCd,
                                id = it.id,
                                manager = it.manager,
                                managerPhone = it.managerPhone,
                                parentSiteCd = it.parentSiteCd,
                                parentSiteName = it.parentSiteName,
                                province = it.province,
                                provinceId = it.provinceId,
                                siteCd = it.siteCd,
                                siteName = it.siteName,
                                version = it.version.toInt()
                            )
                        } else {
                            // The existing object is changed in place rather than replaced; the !!
                            // holds because this branch runs only when siteInfo is non-null and
                            // LiveData calls observers on the main thread.
                            with(siteInfo!!) {
                                cdcCd = it.cdcCd
                                childSiteCd = it.childSiteCd
                                childSiteName = it.childSiteName
                                city = it.city
                                cityId = it.cityId
                                district = it.district
                                districtId = it.districtId
                                expressCd = it.expressCd
                                id = it.id
                                manager = it.manager
                                managerPhone = it.managerPhone
                                parentSiteCd = it.parentSiteCd
                                parentSiteName = it.parentSiteName
                                province = it.province
                                provinceId = it.provinceId
                                siteCd = it.siteCd
                                siteName = it.siteName
                                version = it.version.toInt()
                            }
                        }
                    }
                }

                override fun onReload(view: View?) {}
            }
        )
        viewModel.addBranchState.observe(
            viewLifecycleOwner,
            object : IStateObserver<Boolean>(null) {
                override fun onError(resultException: ResultException) {
                    super.onError(resultException)
                    ToastUtils.showShort(resultException.message)
                }

                override fun onDataChange(data: Boolean?) {
                    data?.let { isSuccess ->
                        if (isSuccess) {
                            ToastUtils.showShort("保存用户信息成功")
                            // On success the brand is fetched again with the same cdcCd and
                            // expressCd and a third value of "1", so brandInfo delivers the saved
                            // site; without a cdcCd no re-query happens and siteInfo stays as it
                            // was.
                            CurrentUserHolder.userInfo?.cdcCd?.let { cdcCd ->
                                val query =
                                    QueryBrandRequestBean(
                                        cdcCd,
                                        expressCd,
                                        "1"
                                    )
                                viewModel.requestBrandInfo(query)
                            }
                        } else {
                            // A false result only shows the failure toast; siteInfo and the form
                            // are left untouched.
                            ToastUtils.showShort("保存用户信息失败")
                        }
                    }
                }

                override fun onReload(view: View?) {}
            }
        )
        viewModel.centerInfo.observe(viewLifecycleOwner, object : IStateObserver<CenterInfoResponseBean>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                ToastUtils.showShort(resultException.message)
            }

            override fun onDataChange(data: CenterInfoResponseBean?) {
                // Replaced on every delivery, including a null one; a null here with no siteInfo
                // makes saveBranch stop at its first check.
                centerInfo = data
                // 如果网点信息为空，赋值初始化数据（中心信息）
                if (siteInfo == null) {
                    // A bound site already wrote its region in initView, so the center's region
                    // must not overwrite it.
                    data?.let { mCenterInfo ->
                        binding.provinceEt.text =
                            Editable.Factory.getInstance()
                                .newEditable(mCenterInfo.province + mCenterInfo.city + mCenterInfo.district)
                        binding.provinceEt.isEnabled = false
                        binding.provinceEt.isFocusable = false
                    }
                }
            }

            override fun onReload(view: View?) {}
        })
    }

    /**
     * Checks run in order, and the first failing one shows its toast and ends the save, so at most
     * one message appears; a request goes out only when every field passes.
     */
    fun saveBranch() {
        // Without either source there is no cdcCd, location or id to build a BrandBean from.
        if (siteInfo == null && centerInfo == null) {
            ToastUtils.showShort(resources.getString(R.string.express_brand_siteinfo_null_tips))
            return
        }
        with(binding) {
            val FLAG_YES: Byte = 1
            when {
                branchesCodeEt.text.isNullOrBlank() -> {
                    ToastUtils.showShort(resources.getString(R.string.express_brand_please_enter_express_branches_code))
                }

                branchesNameEt.text.isNullOrBlank() -> {
                    ToastUtils.showShort(resources.getString(R.string.branch_name_can_not_empty))
                }

                provinceEt.text.isNullOrBlank() -> {
                    ToastUtils.showShort(resources.getString(R.string.please_select_province))
                }

                branchHeadEt.text.isNullOrBlank() -> {
                    ToastUtils.showShort(resources.getString(R.string.brand_head_can_not_empty))
                }

                // The contact passes only when its text is exactly 11 characters long and contains
                // at least one digit 1: 13800000000 passes, 1380000000 (10 characters) fails, and
                // 23456789000 (no 1) fails.
                !(contactWayHeadEt.text.toString().let {
                    it.contains("1") && it.length == 11
                } && !contactWayHeadEt.text.isNullOrBlank()) -> {
                    // 前端校验联系方式
                    ToastUtils.showShort(resources.getString(R.string.toast_phone_below_11))
                }

                centerCodeEt.text.isNullOrBlank() -> {
                    ToastUtils.showShort(resources.getString(R.string.express_brand_please_enter_center_code))
                }

                centerNameEt.text.isNullOrBlank() -> {
                    ToastUtils.showShort(resources.getString(R.string.express_brand_please_enter_center_name))
                }

                else -> {
                    // Update path: cdcCd, id, city, district, expressCd and version come from
                    // siteInfo, while site code, name, manager, phone and center code and name
                    // come from the form, so an admin's edits replace the stored values.
                    siteInfo?.let {
                        // 更新逻辑
                        val requestBean =
                            BrandBean(
                                cdcCd = it.cdcCd,
                                city = it.city,
                                cityId = it.cityId,
                                district = it.district,
                                districtId = it.districtId,
                                expressCd = it.expressCd,
                                id = it.id,
                                manager = branchHeadEt.text.toString(),
                                managerPhone = contactWayHeadEt.text.toString(),
                                parentSiteCd = centerCodeEt.text.toString(),
                                parentSiteName = centerNameEt.text.toString(),
                                province = if (centerInfo == null) it.province ?: "" else centerInfo!!.province,
                                provinceId = if (centerInfo == null) it.provinceId ?: "" else centerInfo!!.provinceId,
                                siteCd = branchesCodeEt.text.toString(),
                                siteName = branchesNameEt.text.toString(),
                                siteType = "1",
                                version = it.version.toString(),
                                status = FLAG_YES,
                                statusName = "启用"
                            )
                        // The outcome arrives through addBranchState, whose observer re-queries
                        // the brand on success and so refreshes siteInfo.
                        this@BranchesDetailInfoFragment.viewModel.addNextBranch(requestBean)
                    } ?: centerInfo?.let {
                        // add新增逻辑
                        val requestBean =
                            BrandBean(
                                cdcCd = it.cdcCd,
                                city = it.city,
                                cityId = it.cityId,
                                district = it.district,
                                districtId = it.districtId,
                                expressCd = expressCd,
                                id = null,
                                manager = branchHeadEt.text.toString(),
                                managerPhone = contactWayHeadEt.text.toString(),
                                parentSiteCd = centerCodeEt.text.toString(),
                                parentSiteName = centerNameEt.text.toString(),
                                province = it.province,
                                provinceId = it.provinceId,
                                siteCd = branchesCodeEt.text.toString(),
                                siteName = branchesNameEt.text.toString(),
                                siteType = "1",
                                version = "1",
                                status = FLAG_YES,
                                statusName = "启用"
                            )
                        this@BranchesDetailInfoFragment.viewModel.addNextBranch(requestBean)
                    } ?: ToastUtils.showShort("未请求到共配中心信息")
                }
            }
        }
    }
}
