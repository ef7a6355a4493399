/*
 * Shows the details of one problem waybill, found by the scanNo argument. It shows the bill code,
 * company, problem type and description, people, images, and two tabbed lists: operation records
 * and the logistics track. initData builds the adapters that initView attaches. initView registers
 * its observers and then calls requestWbProblemDetail, whose problemDetail result fills the views
 * and writes straight into the two child fragments' adapters. If the detail has images, a second
 * request runs, and its image URLs arrive through problemImages. This fragment uses its own
 * SearchViewModel instance, not the activity's.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clicks.setOnClick as onClicks
import clipboard.ClipboardHelper
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.LinkedTreeMap
import com.welretro.common.adapter.RecordPageAdapter
import com.welretro.common.bean.LogisticsTrackResp
import com.welretro.common.bean.LogisticsTrackSubResp
import com.welretro.common.bean.WbProblemDetailResp
import com.welretro.jointdist.function.ui.FragmentObserver
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.ProblemDetailImgAdapter
import com.welretro.jointdist.search.databinding.SearchFragmentProblemDetailBinding
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.utils.toJson2
import com.welretro.service.repo.DbHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchWbProblemDetailFragment :
    Hilt_SearchWbProblemDetailFragment<SearchFragmentProblemDetailBinding>() {

    private var scanNo: String? = null
    private val viewModel: SearchViewModel by viewModels()
    lateinit var mRecordPageAdapter: RecordPageAdapter
    lateinit var mDetailImgAdapter: ProblemDetailImgAdapter
    var billCodeView: TextView? = null

    /**
     * The problemDetail observer writes into this fragment's mOpRecordAdapter, so that adapter
     * must be ready when detail data arrives. The same holds for logisticsTrackFragment.
     */
    var recordFragment = ProblemRecordFragment()

    var logisticsTrackFragment = ProblemLogisticsTrackFragment()

    override fun getLayoutId2(): Int {
        return R.layout.search_fragment_problem_detail
    }

    override fun initData() {
        scanNo = arguments?.getString("scanNo")
        mRecordPageAdapter = RecordPageAdapter(this, arrayListOf(recordFragment, logisticsTrackFragment))
        val imgData = ArrayList<String>()
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        mBinding.problemImgRyv.layoutManager = manager
        mDetailImgAdapter = ProblemDetailImgAdapter()
        // Child-view clicks on image items are handled by SearchItemClickListener with this
        // fragment.
        mDetailImgAdapter.setOnItemChildClickListener(SearchItemClickListener(this))
        mBinding.problemImgRyv.adapter = mDetailImgAdapter

    }

    override fun initView() {
        mBinding.run {
            // 初始化标题
            layoutCommonToolbar.tvTitle.text = "问题件详情"
            // 初始化返回
            layoutCommonToolbar.ivBack
                .setOnClickListener(FragmentClickListener(this@SearchWbProblemDetailFragment))
            // 初始化viewpager
            vpRecord.adapter = mRecordPageAdapter
            // tablayout关联viewpager
            TabLayoutMediator(
                mBinding.tabLayoutRecord,
                mBinding.vpRecord,
                TrackTabConfigurator.RECORD_TAB
            ).attach()
            // The bill code view is kept in billCodeView and registered for a context menu.
            billCodeView = tvBillCode
            registerForContextMenu(tvBillCode)
        }

        // 观察问题件信息
        viewModel.problemDetail.observe(this,object : IStateObserver<WbProblemDetailResp>(null) {

            override fun onDataChange(data: WbProblemDetailResp?) {
                data?.also { data ->
                    if (data.imgList.size > defaultValue) {
                        viewModel.getImgUrlsByImgList(data.imgList)
                    }
                    mBinding.setLayoutVisible(data.imgList.size > defaultValue)
                    mBinding.tvBillCode.text = data.billCode
                    mBinding.tvExpCompany.text = data.expressName
                    mBinding.preoblemTypeAtv.text = "问题类型：${data.problemType}"
                    mBinding.preoblemDescAtv.text = "问题描述：${data.problemDesc}"
                    mBinding.tvSalesman.text = String.format("业务员 %1s %2s", data.scanEmpName, data.scanEmpPhone)
                    mBinding.tvScanner.text = String.format("扫描人 %1s %2s", data.scanEmpName, data.scanEmpPhone)
                    recordFragment.mOpRecordAdapter.setNewData(data.trackAndLogResponse.operatorRecords)
                    try {
                        // trackInfo is escaped JSON. Every backslash is removed before parsing, so
                        // the text {\"code\":0} becomes {"code":0}.
                        val logisticsTrackResp = GsonUtils.fromJson(
                            data.trackAndLogResponse.trackInfo.replace("\\", ""),
                            LogisticsTrackResp::class.java
                        )
                        // Gson turns a JSON object into a LinkedTreeMap, so object-shaped data
                        // clears the track list. Array-shaped data with code 0 is parsed further.
                        // Any other code leaves the list as it was.
                        if (logisticsTrackResp.data is LinkedTreeMap<*, *>) {
                            logisticsTrackFragment.mOpRecordAdapter.setNewData(null)
                        } else if (logisticsTrackResp.code == 0) {
                            // Only the first array element is used. It is written back to JSON and
                            // parsed as LogisticsTrackSubResp, and its data list becomes the track
                            // list. An empty array throws here, and the catch leaves the list
                            // unchanged.
                            val item = GsonUtils.fromJson(
                                (logisticsTrackResp.data as ArrayList<*>)[0].toJson2(),
                                LogisticsTrackSubResp::class.java
                            )
                            logisticsTrackFragment.mOpRecordAdapter.setNewData(item.data)
                        }
                    } catch (ex: Exception) {
                        // A parse failure is only printed, so the brand lookup and the copy
                        // handler below still run.
                        ex.printStackTrace()
                    }

                    // Looks up the express brand by expressCd. FragmentObserver receives the
                    // result together with the binding.
                    DbHelper.getExpressBrandByCode(requireContext(), data.expressCd).observe(
                        this@SearchWbProblemDetailFragment,
                        FragmentObserver(mBinding)
                    )

                    // The copy reads the view's current text when clicked, not the billCode
                    // captured here.
                    mBinding.tvBillCode.onClicks {
                        context?.apply {
                            ClipboardHelper.copyText(this, mBinding.tvBillCode.text.toString())
                            showToast("复制成功")
                        }
                    }
                }
            }

            // Reload is a no-op on this screen.
            override fun onReload(v: View) {}

        })

        viewModel.problemImages.observe(viewLifecycleOwner, ObserverDispatcher(this))

        // Without a scanNo argument no request is made, and the screen stays unfilled.
        scanNo?.also {
            viewModel.requestWbProblemDetail(it)
        }
    }

    companion object {
        private const val defaultValue = 0
    }
}
