/*
 * Shows the express brands returned by ExpressBrandViewModel in a vertical list, with a summary
 * line counting all brands and the bound ones. initData builds the list and adapter, resets both
 * counters and sends the request, and observeLiveData receives the result, fills the adapter and
 * writes the summary. Tapping a row's item view packs that brand's fields into a Bundle and
 * navigates to the branch detail destination.
 */
package com.welretro.jointdist.brand.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welretro.common.bean.ExpressListResBean
import com.welretro.jointdist.brand.R
import com.welretro.jointdist.brand.adapter.ExpressBrandListAdapter
import com.welretro.jointdist.brand.databinding.FragmentExpressBrandBinding
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.base.BaseViewModelFragment
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpressBrandFragment :
    Hilt_ExpressBrandFragment<FragmentExpressBrandBinding, ExpressBrandViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_express_brand
    }


    /**
     * viewModels() scopes this instance to the fragment, and createViewModel hands it to the base
     * class, so the request, the observer and the data binding all use one instance.
     */
    private val expressViewModel: ExpressBrandViewModel by viewModels()
    override fun createViewModel(): BaseViewModel = expressViewModel
    lateinit var expressBrandListAdapter: ExpressBrandListAdapter

    /**
     * Both counters feed only the summary text. boundCount is built by incrementing, so it has to
     * be zero before a response is counted.
     */
    private var brandCount = DEFAULT_VALUE
    private var boundCount = DEFAULT_VALUE

    override fun initData() {
        val expressInfoList = ArrayList<ExpressListResBean>()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.expressBrandRy?.layoutManager = layoutManager
        expressBrandListAdapter = ExpressBrandListAdapter()
        expressBrandListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.express_brand_item_lv -> {
                    // position indexes the adapter's current data, which is the last list passed
                    // to setNewData.
                    val data = expressBrandListAdapter.data[position]
                    selectBrand(data)

                }
                // the name, row and logo the adapter registers: the compiled child-click handler (kind 3)
                else -> androidx.camera.core.CallbackDispatcher(this).onItemChildClick(adapter, view, position)
            }
        }
        binding.expressBrandRy?.adapter = expressBrandListAdapter

        // The counters are cleared before each request, here and in the reload lambda, because
        // onDataChange adds to boundCount rather than assigning it.
        brandCount = DEFAULT_VALUE
        boundCount = DEFAULT_VALUE

        //请求快递品牌信息列表
        expressViewModel.requestExpress()
    }

    override fun initView() {
        binding.setViewModel(expressViewModel)
        binding.lifecycleOwner = this

        binding.apply {
            toolbar.title.setText(R.string.express_brand)
            toolbar.backBtn.setOnClickListener {
                //返回
                finishOrNavigateUp(this@ExpressBrandFragment)
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The lambda passed with binding.clContent is the reload action: it clears both counters
        // and requests the list again.
        expressViewModel.expressList.observe(
            viewLifecycleOwner, object : IStateObserver<List<ExpressListResBean>>(
                binding.clContent,
                {
                    //重新加载数据
                    brandCount = DEFAULT_VALUE
                    boundCount = DEFAULT_VALUE
                    expressViewModel.requestExpress()
                }) {
                override fun onDataChange(data: List<ExpressListResBean>?) {
                    Log.i("pp_test", "快递列表接口返回 ")
                    when {
                        data != null -> {
                            // A null or empty list leaves the adapter, the counters and the
                            // summary text untouched.
                            if (data.size > DEFAULT_VALUE) {
                                brandCount = data.size
                                data.forEach {
                                    if (it.isBind) {
                                        boundCount++
                                    }
                                }
                                expressBrandListAdapter.setNewData(data)

                                binding.expressBrandTipsTv.visibility = View.VISIBLE
                                // With 5 brands of which 2 have isBind set, the text reads
                                // 共5个品牌，绑定2个品牌.
                                binding.expressBrandTipsTv.text = buildString {
                                    append('共');append(brandCount);append("个品牌，绑定")
                                    append(boundCount);append("个品牌")
                                }
                            }
                        }
                    }
                }

                override fun onReload(v: View) {
                }
            }
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only boundCount is cleared here. brandCount is reassigned from the list size on the next
        // non-empty response.
        boundCount = DEFAULT_VALUE
    }

    //跳转网点详情信息
    fun selectBrand(info: ExpressListResBean) {
        // The keys isBind, siteInfo, expressCd and fullName are the same ones ExpressInfoFragment
        // reads from its arguments.
        val bundle = Bundle()
        bundle.putBoolean("isBind",info.isBind)
        bundle.putSerializable("siteInfo",info.siteInfo)
        bundle.putString("expressCd",info.expressCd)
        bundle.putString("fullName",info.fullName)



        navigate(
            this@ExpressBrandFragment,
            R.id.express_brand_action_express_brand_expressbrandfragment_to_express_brand_branchesdetailinfofragment,
            bundle
        )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
