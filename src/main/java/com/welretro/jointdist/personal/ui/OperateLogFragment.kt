/*
 * Looks up operation records for a waybill number and shows them on two tabbed pages, one for
 * operator records and one for the logistics path. A query can come from the search button, the
 * keyboard search action or a scan result, and each one calls viewModel.requestOperateLog. The
 * observed operateLogResult then fills both child fragments' adapters directly. The child
 * fragments are created with this fragment and handed to the pager adapter in initData. initData
 * must run before setScanEnabled reads the lateinit mRecordPageAdapter, or that read throws.
 */
package com.welretro.jointdist.personal.ui

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.LinkedTreeMap
import com.welretro.common.adapter.RecordPageAdapter
import com.welretro.common.bean.LogisticsTrackResp
import com.welretro.common.bean.LogisticsTrackSubResp
import com.welretro.common.bean.TrackAndLogResponse
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentOperateLogBinding
import com.welretro.jointdist.personal.viewmodel.PersonalViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.hideKeyboard
import com.welretro.lib_base.ktx.setVisible as show
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.utils.toJson2 as toJson
import dagger.hilt.android.AndroidEntryPoint
import ext.click
import navigation.navigateForResult
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
/**
 * 操作记录（查询，官网路径）
 */
@AndroidEntryPoint
class OperateLogFragment : Hilt_OperateLogFragment<PersonalFragmentOperateLogBinding>() {

    lateinit var mRecordPageAdapter: RecordPageAdapter

    // 操作记录页面
    var recordFragment = OperateRecordFragment()

    // 官网路径页面
    var pathFragment = OfficialPathFragment()

    val viewModel by viewModels<PersonalViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.personal_fragment_operate_log
    }

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initData() {
        mRecordPageAdapter = RecordPageAdapter(this, arrayListOf<Fragment>(recordFragment, pathFragment))
    }

    override fun observeLiveData() {
        super.observeLiveData()

        viewModel.operateLogResult.observe(this, object : IStateObserver<TrackAndLogResponse>(null) {
            override fun onDataChange(response: TrackAndLogResponse?) {
                // The result area is made visible even when the response is null, in which case
                // neither list changes.
                mBinding.resultCl.show()
                response?.let {
                    recordFragment.mOpRecordAdapter.setNewData(it.operatorRecords)

                    val trackInfo = it.trackInfo
                    if (trackInfo.isBlank()) {
                        pathFragment.mOpRecordAdapter.setNewData(null)
                    } else {
                        try {
                            // trackInfo holds JSON with escaped quotes. Removing every backslash
                            // turns {\"code\":0,\"data\":[...]} into {"code":0,"data":[...]} so
                            // Gson can parse it.
                            val replace = trackInfo.replace("\\", "", false)
                            val trackResp = GsonUtils.fromJson(replace, LogisticsTrackResp::class.java)
                            // Gson turns an untyped JSON object into LinkedTreeMap, so
                            // object-shaped data clears the path list. Array data is read only
                            // when code is 0; any other code leaves the path list as it was.
                            if (trackResp.data is LinkedTreeMap<*, *>) {
                                pathFragment.mOpRecordAdapter.setNewData(null)
                            } else if (trackResp.code == 0) {
                                // Only the first element is used: it is serialized back to JSON
                                // and parsed as LogisticsTrackSubResp. An empty array makes [0]
                                // throw, and the catch below then empties the path list.
                                val firstTrack = (trackResp.data as ArrayList<*>)[0]
                                val sub =
                                    GsonUtils.fromJson(firstTrack.toJson(), LogisticsTrackSubResp::class.java)
                                pathFragment.mOpRecordAdapter.setNewData(sub.data)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            pathFragment.mOpRecordAdapter.setNewData(null)
                        }
                    }
                }
            }

            override fun onReload(v: View?) {
            }

            override fun onError(resultException: ResultException) {
                ToastUtils.showShort(resultException.message)
            }

        })
    }

    /**
     * Only the first scanned string is used; it fills the keyword field and starts a query.
     */
    override fun onScanResult(result: MutableList<String>?, bitmap: Bitmap?) {
        result?.get(0)?.let {
            mBinding.clearEditKeyword.setText(it)
            viewModel.requestOperateLog(it)
        }
    }

    override fun setScanEnabled(isEnabled: Boolean) {
        mBinding.commonToolbar.title.setText(R.string.personal_operate_log_setting)
        mBinding.commonToolbar.back.setOnClickListener(DispatchingClickListener(this))

        // When isEnabled is false, the scan image gets the search icon and a click handler that
        // opens the scan page for a result. When it is true, neither is set here.
        if (!isEnabled) {
            mBinding.imgScan.background = resources.getDrawable(R.mipmap.icon_search)
            mBinding.imgScan.click {
                if (activity == null) {
                    return@click
                }
                // 启动扫一扫
                val postcard = RouterHelper.getInstance()
                    .build("/scan/scan_activity")
                    .withString("from_type", "FROM_TYPE_SCAN")
                // Only RESULT_OK is handled. The field is set even if the scanresult extra is
                // missing, but a query is sent only for a non-null value.
                navigateForResult(postcard, activity) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        val s = it.data?.getStringExtra("scanresult")
                        mBinding.clearEditKeyword.setText(s)
                        s?.let {
                            viewModel.requestOperateLog(it)
                        }
                    }
                }
            }
        }
        // The search action hides the keyboard, sends the field text as typed and returns true to
        // consume the event. Other actions return false so default handling continues.
        mBinding.clearEditKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v?.let {
                    v.context?.let {
                        hideKeyboard(it, v)
                    }
                }
                viewModel.requestOperateLog(mBinding.clearEditKeyword.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        mBinding.viewPager.adapter = mRecordPageAdapter
        // attach links the tabs to the pager pages, so the pager adapter must be assigned first,
        // as it is just above.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager,
            TabTitleConfigurator
        ).attach()

        mBinding.clearEditKeyword.hint = "请扫描或输入运单号"

        // Unlike the keyboard action, the button rejects an empty field with a toast and sends no
        // query.
        mBinding.btnSearchWb.click {
            val content = mBinding.clearEditKeyword.text.toString()
            if (content.isEmpty()) {
                ToastUtils.showShort("运单号不能为空")
                return@click
            }
            context?.apply {
                hideKeyboard(this, mBinding.clearEditKeyword)
            }
            viewModel.requestOperateLog(content)
        }
    }
}
