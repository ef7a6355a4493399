/*
 * Shows the salesmen of the current user's cdcCd and hands a selection back to the caller as a
 * fragment result keyed by the intentType argument. Setup runs in setScanEnabled: it reads the
 * arguments, collects distinct express codes from the stored scan records of scanType, wires the
 * toolbar, search and scan controls, and requests the salesmen once per fragment instance. A
 * scanned code starting with AK narrows the list to the salesman with that userCd. After a pick,
 * onPermissionResult posts the selection at once when the permissions response passes, and
 * otherwise only after the user confirms a warning dialog; each post clears selectedSalesman and
 * logs a ZMASCat event.
 */
package com.welretro.jointdist.scan

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import clicks.setOnClick
import com.welretro.common.bean.BusinessResp
import com.welretro.jointdist.scan.adapter.SalesmanBaseAdapter
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsResp
import com.welretro.jointdist.scan.bean.BusinessReq
import com.welretro.jointdist.scan.databinding.FragmentSalesmanListBinding
import com.welretro.jointdist.scan.viewmodel.SalesManViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.init.LibBaseInitializer
import com.welretro.lib_base.ktx.navigateTo
import com.welretro.lib_base.ktx.observeFragmentResult
import com.welretro.lib_base.ktx.setFragmentResult
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASCat
import dagger.hilt.android.AndroidEntryPoint
import dialog.showNormalDialog
import session.AppTool

/**
 * @description 选择业务员界面
 */
@AndroidEntryPoint
class SalesmanListFragment : Hilt_SalesmanListFragment<FragmentSalesmanListBinding>() {
    /**
     * Stored scan records for scanType and the current user; here they only feed expressCodes.
     */
    private var scanDataList: List<ScanDataDB>? = null
    /**
     * Set to 1 when intentType is key_business_scan_config_sale_other_man or
     * key_business_merge_scan_sale_other_man, otherwise 0.
     */
    var intentMode = 0
    //查询到的快递单号
    val expressCodes = arrayListOf<String>()

    /**
     * Shows the first scanned code in the search box and filters by it; a null list clears the box
     * and leaves the rows as they are.
     */
    override fun onScanResult(codes: List<String>?, bitmap: Bitmap?) {
        (binding as FragmentSalesmanListBinding).searchLayout.searchInput.setText(codes?.get(0))
        filterSalesmen(codes?.get(0))
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_salesman_list
    }

    override fun createViewModel(): BaseViewModel = salesManViewModel

    val salesManViewModel by viewModels<SalesManViewModel>()

    var salesmanAdapter: SalesmanBaseAdapter? = null

    //原始业务员列表
    var allSalesmen: List<BusinessResp.Data>? = null

    var intentType: String = ""

    private var scanType: Int? = null

    /**
     * Makes requestSalesmen run once per fragment instance; a rebuilt view reuses allSalesmen
     * instead of asking again.
     */
    private var needsLoad = true  // 标记是否需要加载数据

    /**
     * Cleared to null after each posted result; the back arrow pops at once when it is null and
     * asks for confirmation otherwise.
     */
    var selectedSalesman: BusinessResp.Data? = null  // 状态变量

    private var readOnly: Boolean = false

    /**
     * Besides storing readOnly, which blocks the scan icon, this is where the screen reads its
     * arguments and builds its views.
     */
    override fun setScanEnabled(enabled: Boolean) {
        readOnly = enabled
        intentType = requireArguments().getString("intentType", "")
        Log.i("pp_test_type", "intentType = $intentType")
        val intentMode0 =
            if (intentType == "key_business_scan_config_sale_other_man"
                || intentType == "key_business_merge_scan_sale_other_man"
            ) 1 else 0
        intentMode = intentMode0
        Log.i("pp_test_type", "type = $intentMode")
        // getInt yields 0 when the key is absent, so scanType is never null and the database
        // lookup below always runs.
        scanType = requireArguments().getInt("scanType_to_salemanList")
        Log.i("pp_test_intent", "intentType = $intentType,scanType = $scanType")
        scanType?.let {
            scanDataList = DbHelper.getScanAllList(
                requireContext(),
                it,
                AppTool.currentUserInfo?.userCd ?: ""
            )

            scanDataList?.let {
                if (!it.isNullOrEmpty()) {
                    it.forEach {
                        // Keeps expressCodes distinct in first-seen order: records with codes A,
                        // B, A leave [A, B].
                        if (!expressCodes.contains(it.expressCode)) {
                            expressCodes.add(it.expressCode)
                        }
                    }
                }
            }
        }
        expressCodes.forEach {
            Log.i("pp_test_expressCd", "expressCd = $it")
        }

        val binding = binding as FragmentSalesmanListBinding

        binding.toolbar.tvTitle.text = "选择业务员"

        // With no pending selection, popping returns no result; with one, the user must first
        // confirm leaving without a salesman.
        binding.toolbar.ivBack.setOnClickListener { v: View? ->
            if (selectedSalesman == null) {
                // 无选择时直接返回
                findNavController().popBackStack()
                return@setOnClickListener
            }
            // 使用保存的选择状态
            binding.root.context?.let {
                showNormalDialog {
                    setMessage("确定不指定业务员吗？")
                    setTitleText("提示")
                    confirmListener = SalesmanClickListener(this@SalesmanListFragment, 0)
                }
            }
        }

        // 非PDA内置扫码且设备类型不为1时显示搜索图标
        if (!LibBaseInitializer.pdaInitialized && SpUtils.getInt2("device_model") != 1) {
            binding.searchLayout.scanIcon.background =
                resources.getDrawable(R.mipmap.icon_search)
        }

        // Both the search button and the scan icon open the scan screen tagged
        // key_scan_from_salesmanlist, whose result the observer in observeLiveData passes to
        // filterSalesmen; only the icon respects readOnly.
        binding.searchLayout.searchButton.setOnClickListener {
            navigateTo(
                R.id.scan_action_scan_salesmanlistfragment_to_scan_scanfragment,
                bundleOf("intentType" to "key_scan_from_salesmanlist")
            )
        }

        binding.searchLayout.setHint(getString(R.string.scan_search_hint))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Selecting a row records selectedSalesman and checks the courier's brands (the hub's
        // type 13); the result is posted from the permissions observer, or at once with no bills.
        salesmanAdapter = SalesmanBaseAdapter(null).apply {
            setOnItemClickListener(androidx.camera.core.CallbackDispatcher(this@SalesmanListFragment))
        }
        Log.i("pp_test_scanData", "initView")
        binding.recyclerView.adapter = salesmanAdapter

        // 初始加载数据
        if (needsLoad) {
            requestSalesmen()
            needsLoad = false
        }

        // 如果已经有数据，直接显示
        if (!allSalesmen.isNullOrEmpty()) {
            // Rows already held in allSalesmen are shown at once, for example when the view is
            // rebuilt and needsLoad is already false.
            salesmanAdapter?.setNewData(allSalesmen)
        }
        // 点击扫码图标进入扫码页
        binding.searchLayout.scanIcon.setOnClick {
            if (!readOnly) {
                navigateTo(
                    R.id.scan_action_scan_salesmanlistfragment_to_scan_scanfragment,
                    bundleOf("intentType" to "key_scan_from_salesmanlist")
                )
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        salesManViewModel.businessLiveData.observe(viewLifecycleOwner, FragmentChangeObserver(this))

        salesManViewModel.permissionsLiveData.observe(
            viewLifecycleOwner,
            Observer<BusinessHasPermissionsResp> { data -> onPermissionResult(this, data) })

        //观察扫码结果
        observeFragmentResult<String?>("key_scan_from_salesmanlist", true) {
            // Registered under key_scan_from_salesmanlist, the same tag the scan screen is opened
            // with.
            Log.i("pp_test_scanData", "it = $it")
            filterSalesmen(it)
        }
    }

    private fun filterSalesmen(query: String?) {
        query ?: return
        val filtered = mutableListOf<BusinessResp.Data>()
        // Only AK-prefixed codes can match: AK1234 keeps the salesmen whose userCd is exactly
        // 1234. Any other query, or no match, shows an empty list, while a null query changes
        // nothing.
        if (query.startsWith("AK")) {
            val restOfString = query.drop(2) // 截取 "AK" 后所有字符
            allSalesmen?.forEach { item ->
                if (item.userCd == restOfString) filtered.add(item)
            }
        }

        salesmanAdapter?.setNewData(filtered as List<BusinessResp.Data>)
    }

    fun requestSalesmen() {
        // Nothing is requested without a current user; the request passes 1 and 999 with the
        // user's cdcCd and an empty last field.
        AppTool.currentUserInfo?.let { user ->
            salesManViewModel.requestBusiness(
                BusinessReq(
                    1,
                    999,
                    user.cdcCd,
                    ""
                )
            )
        }
    }

    companion object {
        /** The back dialog's confirm: posts the selection (if any) under intentType and clears it. */
        fun onConfirmClick(fragment: SalesmanListFragment, view: View) {
            fragment.setFragmentResult(fragment.intentType, fragment.selectedSalesman)
            fragment.selectedSalesman = null  // 使用后重置状态
            // Logs disp_by_back_not, which sets this path apart from the disp_by_select event of a
            // pick.
            ZMASCat.event("disp_by_back_not")
        }

        fun onPermissionResult(fragment: SalesmanListFragment, data: BusinessHasPermissionsResp?) {
            // A null response is ignored, so selectedSalesman stays set.
            data ?: return
            fragment.run {
                // A passing response posts the selection under intentType at once; otherwise
                // tipContent is shown, and the same post happens only when the user confirms.
                if (data.pass) {
                    setFragmentResult(intentType, selectedSalesman)
                    selectedSalesman = null  // 使用后重置状态
                    ZMASCat.event("disp_by_select")

                } else {
                    showNormalDialog {
                        setMessage(data.tipContent)
                        setTitleText("提示")
                        confirmListener =
                            View.OnClickListener {
                                setFragmentResult(intentType, selectedSalesman)
                                selectedSalesman = null  // 使用后重置状态
                                ZMASCat.event("disp_by_select")
                            }
                    }
                }
            }
        }
    }
}
