/*
 * Shows a waybill's logistics track in a list. initData reads the waybill number and express code
 * from the arguments, then initView attaches the adapter, observes the view model's track result
 * and sends the request. The result arrives as a JSON string that is parsed in two passes: first
 * into an outer response whose data is either an object or a list, then the first list element is
 * turned back into JSON and parsed into the sub response whose data fills the adapter. The
 * observer is registered before the request is sent, so the reply always has a handler.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.internal.LinkedTreeMap
import com.welretro.common.adapter.TrackRecordAdapter
import com.welretro.common.bean.LogisticsTrackResp
import com.welretro.common.bean.LogisticsTrackSubResp
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.LogisticsTrackReqBean
import com.welretro.jointdist.search.databinding.SearchFragmentRecordBinding
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.utils.toJson2
import dagger.hilt.android.AndroidEntryPoint

/**
 * 物流 Fragment
 */
@AndroidEntryPoint
class LogisticsTrackFragment : Hilt_LogisticsTrackFragment<SearchFragmentRecordBinding>() {

    private val viewModel by viewModels<SearchViewModel>()
    private val mTrackRecordAdapter by lazy {
        TrackRecordAdapter()
    }


    /**
     * 运单编号
     */
    private var billCode: String? = null

    /**
     * 快递编码
     */
    private var expressCode: String? = null

    override fun getLayoutId() = R.layout.search_fragment_record

    /**
     * A missing argument bundle or key leaves the field null; this must run before initView builds
     * the request from these fields.
     */
    override fun initData() {
        arguments?.let {
            billCode = it.getString("billCode")
            expressCode = it.getString("expressCd")
        }
    }

    override fun initView() {
        // The empty layout shows whenever the adapter holds no rows, including after a failed or
        // empty reply.
        mTrackRecordAdapter.setEmptyView(R.layout.base_layout_empty, binding.rvRecord)
        binding.rvRecord.adapter = mTrackRecordAdapter
        viewModel.logisticsTrack.observe(
            this,
            object : IStateObserver<String>(binding.rvRecord) {
                override fun onDataChange(data: String?) {
                    data?.let {
                        try {
                            // the response arrives with escaped quotes; strip the backslashes before parsing
                            val logisticsTrackResp = GsonUtils.fromJson(
                                it.replace("\\", ""),
                                LogisticsTrackResp::class.java
                            )
                            // When data is shaped as a JSON object rather than a list, there are
                            // no track rows, so the list is cleared.
                            if (logisticsTrackResp.data is LinkedTreeMap<*, *>) {
                                mTrackRecordAdapter.setNewData(null)
                            } else {
                                // A non-zero code leaves whatever rows were shown before
                                // untouched.
                                if (logisticsTrackResp.code == 0) {
                                    // Only the first list element is used; an empty list throws
                                    // here and is caught below.
                                    val objBean = GsonUtils.fromJson(
                                        (logisticsTrackResp.data as ArrayList<*>)[0].toJson2(),
                                        LogisticsTrackSubResp::class.java
                                    )
                                    mTrackRecordAdapter.setNewData(
                                        objBean.data
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Any parse or cast failure is logged, and the list keeps its previous
                            // contents.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onReload(view: View?) {
                }
            }
        )
        // A null express code is sent as an empty string, while a null waybill number is passed on
        // as null.
        val bean = LogisticsTrackReqBean(
            waybillNo = billCode, expressCd = expressCode ?: ""
        )
        viewModel.requestLogisticsTrack(bean)
    }
}
