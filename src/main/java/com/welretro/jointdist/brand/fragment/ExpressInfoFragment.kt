/*
 * Shows one express brand from navigation arguments stored under the keys isBind, siteInfo,
 * expressCd and fullName. It keeps the bound flag, keeps the site info only when bound and puts
 * the full name in the toolbar title next to a back button.
 */
package com.welretro.jointdist.brand.fragment

import androidx.fragment.app.viewModels
import com.welretro.common.bean.SiteInfo
import com.welretro.jointdist.brand.R
import com.welretro.jointdist.brand.databinding.FragmentExpressInfoBinding
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel
import com.welretro.lib_base.base.BaseViewModelFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpressInfoFragment :
    Hilt_ExpressInfoFragment<FragmentExpressInfoBinding, ExpressBrandViewModel>() {


    /**
     * viewModels() gives this fragment its own instance, separate from the one
     * ExpressBrandFragment uses.
     */
    private val viewModel by viewModels<ExpressBrandViewModel>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_express_info
    }

    //品牌ID
    private var expressCd: String? = null

    //快递品牌名称
    private lateinit var fullName: String

    private var isBind = false
    private var siteInfo: SiteInfo? = null



    override fun initData() {
        val data = ArrayList<String>()

        if (requireArguments().getBoolean("isBind")) {
            isBind = true
            //绑定了的情况下 获取网点相关信息
            siteInfo = requireArguments().getSerializable("siteInfo") as SiteInfo

        } else {
            //未绑定
            isBind = false
        }
        //显示快递品牌信息
        expressCd = requireArguments().getString("expressCd")
        // toString() on a missing string yields the text null, which then appears as the title.
        fullName = requireArguments().getString("fullName").toString()
        binding.apply {
            toolbar.title.text = fullName
            toolbar.backBtn.setOnClickListener{
                //返回
                finishOrNavigateUp(this@ExpressInfoFragment)
            }


        }
    }



    override fun initView() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }



}
