/*
 * Shows one waybill's detail screen. initData reads the arguments, or falls back to two text
 * values held in the activity-scoped SearchViewModel, and builds a two-page pager of a record page
 * and a logistics-track page. initView attaches the tabs, observes viewModel.wbDetail to fill the
 * header, scanner, tip, SMS status, logo and operator records, and then requests the detail.
 * initView reads mRecordPageAdapter, which initData sets, so initData has to run first. onDestroy
 * clears the shared text values only when this fragment read them.
 */
package com.welretro.jointdist.search.ui

import androidx.fragment.app.Fragment
import com.welretro.jointdist.search.databinding.SearchFragmentDetailBinding
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import clicks.setOnClick as clicks
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import com.welretro.common.adapter.RecordPageAdapter
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.WbDetailResp
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import com.welretro.lib_base.ktx.gone
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.service.repo.DbHelper
import app.ui.ActionClickListener
import util.LocUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchWbDetailFragment : Hilt_SearchWbDetailFragment<SearchFragmentDetailBinding>() {

    override fun getLayoutId2(): Int =
        R.layout.search_fragment_detail

    /**
     * Shared with the rest of the activity, so wbDetail and the two text values outlive this
     * fragment.
     */
    private val viewModel by activityViewModels<SearchViewModel>()

    /**
     * Stays null when neither the argument nor the fallback gives a value, and then no detail
     * request is sent.
     */
    private var billCode: String? = null
    private var scanNo = ""
    private var scanType = ""
    private var actionId = 0
    private var isQuestion = false

    /**
     * Set only on the fallback path, so that values this fragment took from the view model are
     * reset when it is destroyed.
     */
    private var clearViewModelOnDestroy = false

    /**
     * Kept as a field because the observer pushes operator records straight into its adapter.
     */
    private var recordFragment = RecordFragment()
    private lateinit var mRecordPageAdapter: RecordPageAdapter
    lateinit var billCodeTv: TextView

    override fun initData() {
        billCode = arguments?.getString("billCode")
        var expressCd = arguments?.getString("expressCd")
        scanNo = arguments?.getString("scanNo", "") ?: ""
        scanType = arguments?.getString("scanType", "") ?: ""
        actionId = arguments?.getInt("actionId") ?: 0
        // Only the exact value "question" turns on the tip views and hides the send button.
        isQuestion = scanType == "question"
        billCodeTv = binding.tvBillCode
        // The fallback runs only when both arguments are blank. billCode then takes scanTypeText
        // and expressCd takes scanNoText, and scanNo is emptied, so the request goes out with an
        // empty scanNo.
        if (billCode.isNullOrBlank() && expressCd.isNullOrBlank()) {
            // 之前有值，重新获取最新详情
            billCode = viewModel.scanTypeText.value
            expressCd = viewModel.scanNoText.value
            scanNo = ""
            clearViewModelOnDestroy = true
        }
        // 处理提示
        binding.tvTipType.isVisible = isQuestion
        binding.tvTip.isVisible = isQuestion

        val fragments = arrayListOf<Fragment>(
            recordFragment,
            LogisticsTrackFragment().apply {
                // Built after the fallback, so the track page gets the same billCode and expressCd
                // as the detail request.
                arguments = bundleOf(
                    "billCode" to billCode,
                    "expressCd" to expressCd,
                )
            }
        )
        mRecordPageAdapter = RecordPageAdapter(this, fragments)
        registerForContextMenu(billCodeTv)
    }

    override fun initView() {
        binding.toolbar.tvTitle.setText("快件详情")
        binding.toolbar.ivBack.setOnClickListener(
            FragmentClickListener(
                this
            )
        )
        binding.vpRecord.adapter = mRecordPageAdapter
        TabLayoutMediator(
            binding.tabLayoutRecord,
            binding.vpRecord,
            SearchTabConfigurator.TAB_STRATEGY
        ).attach()
        // Tied to viewLifecycleOwner, so emissions stop reaching the bindings once the view is
        // destroyed.
        viewModel.wbDetail.observe(viewLifecycleOwner, object : IStateObserver<WbDetailResp>(null) {
            override fun onDataChange(response: WbDetailResp?) {
                response?.let { resp ->
                    binding.tvBillCode.text = resp.billCode
                    binding.tvExpCompany.text = resp.expressName
                    // "send" shows the next site. Any other scanType, including null, shows the
                    // dispatcher and phone, and String.format prints a null field as "null".
                    when (resp.scanType) {
                        "send" -> {
                            binding.tvSalesman.text =
                                String.format("下级网点  %1s", resp.preOrNextSiteName)
                        }

                        else -> {
                            binding.tvSalesman.text =
                                String.format("业务员  %1s %2s", resp.dispEmpName, resp.sanEmpPhone)
                        }
                    }
                    // A null or blank scanner name hides the whole scanner line instead of showing
                    // empty text.
                    if (resp.scanEmpName.isNullOrBlank()) {
                        binding.tvScanner.isVisible = false
                    } else {
                        binding.tvScanner.isVisible = true
                        binding.tvScanner.text =
                            String.format(
                                "扫描人  %1s %2s",
                                resp.scanEmpName,
                                resp.scanTime
                            )
                    }

                    if (isQuestion) {
                        binding.tvTipType.text =
                            "提示类型  ${resp.problemInfo?.typeDesc.orEmpty()}"
                        binding.tvTip.text =
                            "提示语  ${resp.problemInfo?.tipToastContent.orEmpty()}"
                        binding.sendMessBt.gone()
                    }
                    // A null list leaves the record page showing whatever it held before.
                    resp.operatorDetailResponseList?.let {
                        recordFragment.mOpRecordAdapter.setNewData(it)
                    }

                    // 加载图标
                    val expressBean = DbHelper.getExpressBrandByCode1(requireContext(), resp.expressCd.orEmpty())
                    // A brand missing from the database loads an empty string as the logo.
                    binding.imgViewExpCompany.load(expressBean?.logoUrl ?: "")

                    // 是否发短信
                    when (resp.smsInfo?.status) {
                        null -> binding.smsSendStatusTv.text = "未发送"
                        10 -> binding.smsSendStatusTv.text = "发送中"
                        20 -> binding.smsSendStatusTv.text = "发送成功(${resp.smsInfo.qty})"
                        25 -> binding.smsSendStatusTv.text = "发送失败"
                        else -> binding.smsSendStatusTv.text = "未发送"
                    }

                    // Rebuilt on every emission, so the click always acts on the latest response
                    // and brand.
                    binding.layoutBasicInfo.setOnClickListener(ActionClickListener(resp, expressBean, this@SearchWbDetailFragment))

                    // Copies the bill code as displayed, and it only runs while the fragment is
                    // attached to a context.
                    binding.tvBillCode.clicks {
                        context?.apply {
                            LocUtils.copyTextToClipboard(this, binding.tvBillCode.text.toString())
                            showToast("复制成功")
                        }
                    }
                }
            }

            override fun onReload(v: View?) {

            }

        })
        // A blank but non-null billCode, such as "" from the fallback, still triggers a request.
        billCode?.let {
            viewModel.requestWbDetail(scanType, it, scanNo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, and only on the fallback path, which leaves values that came
        // from arguments untouched.
        if (clearViewModelOnDestroy) {
            viewModel.scanTypeText.value = ""
            viewModel.scanNoText.value = ""
        }
    }
}
