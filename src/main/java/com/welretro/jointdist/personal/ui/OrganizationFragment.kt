/*
 * Shows the joint distribution centre's details. initView sets the toolbar, with Back finishing
 * the whole hosting activity, and fills the text fields from each OrganizationBean the view model
 * emits. The observer is registered before requestOrganization() is called, so the result of that
 * request reaches the fields.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import androidx.fragment.app.viewModels
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.bean.OrganizationBean
import com.welretro.jointdist.personal.databinding.PersonalFragmentOrganizationBinding
import com.welretro.jointdist.personal.viewmodel.PersonalViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrganizationFragment: Hilt_OrganizationFragment<PersonalFragmentOrganizationBinding>() {

    private val viewModel: PersonalViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.personal_fragment_organization

    override fun initView() {
        mBinding.toolbarBinding.tvTitle.setText("共配中心信息")
        mBinding.toolbarBinding.ivBack.setOnClickListener { requireActivity().finish() }
        viewModel.organization.observe(this, object : IStateObserver<OrganizationBean>(null) {
            override fun onDataChange(bean: OrganizationBean?) {
                // A null bean leaves every field as it was.
                bean?.run {
                    mBinding.cdcCodeText.setText(cdcCd)
                    mBinding.cdcNameText.setText(cdcName)
                    mBinding.jointVentureNameText.setText(jointVentureName)
                    mBinding.contactNameText.setText(contactName)
                    mBinding.contactWayText.setText(contactWay)
                    // The area line is built from province, city and district through one format
                    // string resource.
                    mBinding.areaText.setText(getString(R.string.personal_organization_area_format, province, city, district))
                    mBinding.addressText.setText(address)
                }
            }

            // The reload callback does nothing, so there is no retry from this screen.
            override fun onReload(view: View?) {}
        })
        viewModel.requestOrganization()
    }
}
