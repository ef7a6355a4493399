/*
 * Shows the SMS templates in a TemplateManageAdapter, loading them through its own
 * SendSmsViewModel. initView sets up the toolbar and adapter and requests the templates, and
 * observeLiveData hands templateList updates to a MultiTypeObserver wrapping this fragment.
 */
package com.welretro.jointdist.template_manage.ui

import androidx.fragment.app.viewModels
import com.welretro.jointdist.function.ui.MultiTypeObserver
import com.welretro.jointdist.template_manage.R
import com.welretro.jointdist.template_manage.databinding.FragmentTemplateManageBinding
import com.welretro.jointdist.template_manage.adapter.TemplateManageAdapter
import com.welretro.jointdist.template_manage.viewmodel.SendSmsViewModel
import com.welretro.lib_base.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TemplateManageFragment :
    Hilt_TemplateManageFragment<FragmentTemplateManageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_template_manage
    }

    override fun createViewModel(): BaseViewModel = templateViewModel
    val adapter by lazy { TemplateManageAdapter() }
    /**
     * viewModels scopes this instance to the fragment, so its templateList is separate from the
     * activity-scoped model used by SendSmsFragment.
     */
    val templateViewModel by viewModels<SendSmsViewModel>()

    override fun initView() {
        mBinding.layoutCommonToolbar.tvTitle.text = getString(R.string.template_manage)
        mBinding.layoutCommonToolbar.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        mBinding.recyclerView.adapter = adapter
        // Requested on every view creation, since there is no first-load guard here.
        templateViewModel.getTemplateList()
    }

    override fun observeLiveData() {
        super.observeLiveData()

        templateViewModel.templateList.observe(viewLifecycleOwner, MultiTypeObserver(this))
    }

}
