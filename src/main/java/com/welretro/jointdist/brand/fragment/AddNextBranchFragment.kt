/*
 * A form screen that creates or edits a branch record under the current user's site, then submits
 * it through ExpressBrandViewModel. initData reads the navigation arguments and asks the view
 * model for the parent site's details. When goType is 1, it also fills the form from the
 * DataListBean it was passed. The reply reaches queryResult through the brandInfo observer.
 * saveBrand then checks the inputs, merges them with queryResult into a BrandBean and calls
 * addNextBranch. A true addBranchState closes the screen.
 */
package com.welretro.jointdist.brand.fragment

import android.text.Editable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.session.CurrentUserHolder
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.QueryBrandRequestBean
import com.welretro.common.bean.QueryBrandResponseBean
import com.welretro.common.bean.SiteInfo
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.jointdist.brand.R
import com.welretro.jointdist.brand.bean.BrandBean
import com.welretro.jointdist.brand.bean.DataListBean
import com.welretro.jointdist.brand.databinding.FragmentAddNextBranchBinding
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddNextBranchFragment : Hilt_AddNextBranchFragment<FragmentAddNextBranchBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_next_branch
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun initData() {
        // Only an admin can edit the fields. With no user logged in the apply block is skipped, so
        // the inputs keep whatever state the layout gives them, while the edit bar is still hidden
        // below.
        val userInfo1Bean = CurrentUserHolder.userInfo
        userInfo1Bean?.apply {
            binding.codeFieldEt.isEnabled = isAdmin
            binding.codeFieldEt.isFocusable = isAdmin
            binding.nameFieldEt.isEnabled = isAdmin
            binding.nameFieldEt.isFocusable = isAdmin
            binding.brandHeadNameEt.isEnabled = isAdmin
            binding.brandHeadNameEt.isFocusable = isAdmin
            binding.headPhoneEt.isEnabled = isAdmin
            binding.headPhoneEt.isFocusable = isAdmin
            binding.useAcb.isEnabled = isAdmin
            binding.useAcb.isFocusable = isAdmin
            binding.disableAcb.isEnabled = isAdmin
            binding.disableAcb.isFocusable = isAdmin
        }
        if (userInfo1Bean!=null&&userInfo1Bean.isAdmin){
            binding.editBrandLl.visibility = View.VISIBLE
        } else {
            binding.editBrandLl.visibility = View.GONE
        }

        // The caller must supply the arguments. requireArguments throws when the fragment has
        // none, and the !! below throws when expressCdToAdd is absent but a cdcCd exists.
        siteInfo = requireArguments().getSerializable("siteInfo")
        expressCdToAdd = requireArguments().getString("expressCdToAdd")

        // The request is sent only when the user has a cdcCd. Without one, queryResult stays null
        // and saveBrand refuses to save.
        CurrentUserHolder.userInfo?.cdcCd?.let {
            viewModel.requestBrandInfo(QueryBrandRequestBean(it, expressCdToAdd!!, siteType = "1"))
        }
        siteInfo?.let {
            it as SiteInfo
        }
        // goType 1 means editing: the passed DataListBean fills the form and later supplies the id
        // and version. Any other value, including 0 when the argument is missing, opens an empty
        // add form.
        goType = requireArguments().getInt("goType")
        if (goType == 1) {
            editingBranch = requireArguments().getSerializable("dataListBean") as DataListBean
            binding.codeFieldEt.text = Editable.Factory.getInstance().newEditable(editingBranch!!.siteCd)
            binding.nameFieldEt.text = Editable.Factory.getInstance().newEditable(editingBranch!!.siteName)
            binding.brandHeadNameEt.text = Editable.Factory.getInstance().newEditable(editingBranch!!.manager)
            binding.headPhoneEt.text = Editable.Factory.getInstance().newEditable(editingBranch!!.managerPhone)
            editingBranch!!.status
            // Status 1 checks the enable box and every other status checks the disable box, so
            // exactly one of the pair starts checked.
            if (editingBranch!!.status == 1) {
                binding.useAcb.isChecked = true
                binding.disableAcb.isChecked = false
            } else {
                binding.useAcb.isChecked = false
                binding.disableAcb.isChecked = true
            }
        }
        binding.saveBrandInfoBt.setOnClickListener(NextBranchActionClickListener(this, 0))
        binding.deleteBrandInfoBt.setOnClickListener(DispatchingClickListener(this))
        binding.useAcb.setOnClickListener(NextBranchBackClickListener(this, 1));
        binding.disableAcb.setOnClickListener(NextBranchActionClickListener(this, 1))
    }

    override fun initView() {
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // goType is set in initData. If initView ran first, goType would still be DEFAULT_VALUE
        // and the add title would show even when editing.
        if (goType == 1) {
            binding.toolbar.titleText.setText(R.string.edit_next_branche_title)
        } else {
            binding.toolbar.titleText.setText(R.string.add_next_branche_title)
        }
        binding.toolbar.backButton.setOnClickListener(NextBranchBackClickListener(this, DEFAULT_VALUE))
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Only a true result closes the screen. False or null leaves the form open so the user can
        // try again.
        viewModel.addBranchState.observe(this, object : IStateObserver<Boolean>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                ToastUtils.showShort(resultException.message)
            }

            override fun onDataChange(data: Boolean?) {
                if (data == null) return
                if (data) {
                    ToastUtils.showShort("下级网点更新成功")
                    NavHostFragment.findNavController(this@AddNextBranchFragment).popBackStack()
                }
            }

            override fun onReload(v: View) {}
        })
        viewModel.brandInfo.observe(this, object : IStateObserver<QueryBrandResponseBean>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                ToastUtils.showShort(resultException.message)
            }

            override fun onDataChange(data: QueryBrandResponseBean?) {
                // Holds the parent site details that saveBrand copies into the BrandBean. A null
                // reply keeps saveBrand blocked.
                this@AddNextBranchFragment.queryResult = data
            }

            override fun onReload(v: View) {}
        })
    }

    val viewModel: ExpressBrandViewModel by viewModels()

    /**
     * Stays DEFAULT_VALUE, the add mode, until initData reads the goType argument.
     */
    var goType = DEFAULT_VALUE

    var siteInfo: Any? = null
    var queryResult: QueryBrandResponseBean? = null

    var editingBranch: DataListBean? = null

    var expressCdToAdd: String? = ""

    /** The second button of the form: leaves it without saving. */
    fun handleClick() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each with its own toast:
     * parent site details, code, name, manager, then phone.
     */
    fun saveBrand() {
        if (queryResult == null) {
            ToastUtils.showShort(resources.getString(R.string.express_brand_siteinfo_null_tips))
            return
        }
        if (binding.codeFieldEt.text.isNullOrBlank()) {
            ToastUtils.showShort(resources.getString(R.string.express_brand_please_enter_express_branches_code))
            return;
        }
        if (binding.nameFieldEt.text.isNullOrBlank()) {
            ToastUtils.showShort(resources.getString(R.string.branch_name_can_not_empty))
            return
        }
        if (binding.brandHeadNameEt.text.isNullOrBlank()) {
            ToastUtils.showShort(resources.getString(R.string.brand_head_can_not_empty))
            return
        }
        // The phone passes only if it is exactly 11 characters long and contains a 1 somewhere.
        // For example, 2345678901 fails at 10 characters, and 23456789023 fails because it has no
        // 1.
        val source = binding.headPhoneEt.text.toString()
        if (binding.headPhoneEt.text.isNullOrBlank() || source.contains("1") == false || source.length != 11) {
            ToastUtils.showShort(resources.getString(R.string.toast_phone_below_11))
            return
        }
        // A checked enable box gives 1 and anything else gives 0, matching initData, where status
        // 1 is read back as enabled.
        val enable : Int
        if (binding.useAcb.isChecked) {
            enable = DEFAULT_VALUE + 1
        } else {
            enable = DEFAULT_VALUE
        }
        val id: String?
        val version: String
        // Editing reuses the record's id and version. A new branch sends a null id and version
        // "1".
        if (goType == 1 && editingBranch != null) {
            id = editingBranch!!.id
            version = editingBranch!!.version.toString()
        } else {
            id = null
            version = "1"
        }

        // The arguments are positional, so their order must match the BrandBean constructor. The
        // location and parent-site fields come from queryResult, and the branch code, name,
        // manager and phone come from the form. The last argument is the label that matches the
        // enable box.
        val bean = BrandBean(
                queryResult!!.cdcCd,
                queryResult!!.city,
                queryResult!!.cityId,
                queryResult!!.district,
                queryResult!!.districtId,
                queryResult!!.expressCd,
                id,
                binding.brandHeadNameEt.text.toString(),
                binding.headPhoneEt.text.toString(),
                queryResult!!.siteCd,
                queryResult!!.siteName,
                queryResult!!.province,
                queryResult!!.provinceId,
                binding.codeFieldEt.text.toString(),
                binding.nameFieldEt.text.toString(),
                "2", version, enable.toByte(), if (binding.useAcb.isChecked) "启用" else "禁用"
        )
        // The result comes back through addBranchState, whose observer shows errors or closes the
        // screen on success.
        viewModel.addNextBranch(bean)
    }
}
