/*
 * Shared base screen for waybill scanning, in which codes from the camera view, the text field or
 * the manual-entry dialog all enter through onScanResult. There each code is checked for format,
 * car-sign pattern, duplicates and the 1000-row cap, then handed to the view model for brand
 * recognition. pendingBillCode works as a one-scan-at-a-time lock: accepting a code sets it, while
 * saveScanRecord, handleScanFeedback and the rescan button clear it, and any result arriving while
 * it is set is dropped. The list is driven by a flow of local scan rows for this scanType and
 * user, while LiveData observers react to recognition, upload, brand and salesman results. Startup
 * runs camera permission, then startCameraScan, then location permission, then startLocation;
 * subclasses plug in lock views and the open hooks.
 */
package com.welretro.jointdist.scan

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.adapter.ListBottomSheetBaseAdapter
import com.welretro.common.adapter.RecycleViewDivider
import com.welretro.common.bean.AddressBean
import com.welretro.common.bean.BusinessResp
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.widget.EditDialog
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.login.ui.EditorActionHandler
import com.welretro.jointdist.scan.adapter.MergedListBaseAdapter
import com.welretro.jointdist.scan.bean.BillInfoVo
import com.welretro.jointdist.scan.databinding.FragmentBaseScanBinding
import com.welretro.jointdist.scan.ext.onBackPressed
import com.welretro.jointdist.scan.ext.showDispatchLockDialog
import com.welretro.jointdist.scan.ext.showOtherDispatchLockDialog
import com.welretro.jointdist.scan.viewmodel.ScanViewModel
import com.welretro.jointdist.scan.widget.ScanItemLockView
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.gone
import com.welretro.lib_base.ktx.jumpForResult
import com.welretro.lib_base.ktx.onResult
import com.welretro.lib_base.ktx.visible
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import java.io.IOException
import click.ViewClickHelper
import config.ScanConfigHelper
import density.DensityUtil
import dialog.DialogHelper
import permissions.dispatcher.PermissionUtils
import app.session.CurrentAddressHolder
import app.session.CurrentUserHolder

/**
 * scanType, chosen in initData from the from_type argument, decides the toolbar title, the
 * preference keys for salesmen, whether photos are allowed and which local rows the list shows.
 */
abstract class BaseScanFragment : PdaBaseFragment<FragmentBaseScanBinding>() {

    val viewModel: ScanViewModel by viewModels()
    /**
     * Its data list is what duplicate checks, the 1000-row cap, batch upload and next-station
     * edits read, so it must mirror the collected local rows.
     */
    val orderListAdapter: MergedListBaseAdapter by lazy { MergedListBaseAdapter() }
    var editDialog: EditDialog? = null
    var locationClient: LocationClient? = null
    /**
     * Non-null while a recognised code is waiting to be saved or dropped; onScanResult ignores
     * every new result until it is cleared again.
     */
    var pendingBillCode: String? = null
    /**
     * Consumed only by the adjustBrandResult observer, which copies the server's brand fields into
     * it, inserts it and then resets it to null.
     */
    var pendingScanData: ScanDataDB? = null
    /**
     * Frame captured with the accepted code; manual entry passes null. It is handed to insertScan
     * together with the row.
     */
    var scanBitmap: Bitmap? = null
    /**
     * Set by the manual-entry dialog and reset right after requestDiscernExpress, so the flag
     * applies to exactly one recognition request.
     */
    var isInputMode = false
    var isCarSignMode = false
    /**
     * Keeps ScanConfigHelper.initScanConfig to the first setScanEnabled call, even when the view
     * is rebuilt.
     */
    var isFirstLoad = true
    var pendingLoadJob: Job? = null

    /** 子类可重写，在开始识别之前执行 */
    open fun onBeforeScan() {}
    /** 子类可重写，清空子类特有的状态 */
    open fun clearScanState() {}
    /** 子类可重写，返回 true 时跳过 saveScanRecord */
    open fun shouldSkipSave(expressCode: String, expressName: String?): Boolean = false
    /** 子类可重写 */
    open fun onScanDataUpdated(scanData: ScanDataDB) = Unit
    open fun getMainLockView(): ScanItemLockView? = null
    open fun getOtherLockViews(): List<ScanItemLockView>? = null
    open fun getPrimaryLockView(): ScanItemLockView? = null
    open fun getSecondaryLockView(): ScanItemLockView? = null
    /** 子类可重写，返回 true 时不提交 */
    open fun isSubmitBlocked(): Boolean = false
    /** 子类可重写，返回 true 时不录入当前扫描的单号 */
    open fun isScanLimitReached(): Boolean = false

    /**
     * Row chosen for a photo in onOrderItemClick, recorded before the camera preview is launched.
     */
    var selectedScanData: ScanDataDB? = null

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    val takePictureLauncher: ActivityResultLauncher<Void?> = registerForActivityResult(
        ActivityResultContracts.TakePicturePreview(),
        ScanResultCallback(this)::onActivityResult
    )

    override fun getLayoutId2(): Int {
        return R.layout.fragment_base_scan
    }

    override fun createViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun initData() {
        mBinding.setViewModel(viewModel)

        // A missing argument and any unknown value both map to 1. For example, FROM_TYPE_FP gives
        // 8, and setScanEnabled then titles the screen 发派混扫.
        val fromType = arguments?.getString("from_type") ?: "FROM_TYPE_MERGED"
        viewModel.scanType = when (fromType) {
            "FROM_TYPE_MERGED" -> 1
            "FROM_TYPE_PAI" -> 2
            "FROM_TYPE_ARRIVE" -> 3
            "FROM_TYPE_FJ" -> 4
            "FROM_TYPE_SIGN" -> 5
            "FROM_TYPE_PROBLEM" -> 6
            "FROM_TYPE_FP" -> 8
            else -> 1
        }
    }

    override fun onFirstLoad() {
        viewModel.playScanVoice(requireContext())
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // The collection runs in the fragment's lifecycleScope, not the view's, so it is not
        // restarted when only the view is recreated.
        pendingLoadJob = lifecycleScope.launchWhenCreated {
            // 取消上一次的收集
            pendingLoadJob?.cancel()
            // Rows are filtered by scanType and the current user's code; with no logged-in user
            // the empty code is passed. collectLatest abandons handling of an older list as soon
            // as a newer one is emitted.
            viewModel.localRepo.getScanAll(viewModel.scanType, CurrentUserHolder.userInfo?.userCd ?: "")
                .collectLatest { list ->
                    // the list and the panel's counts (scanned, intercepted), which enable upload
                    ScanListObserver(this@BaseScanFragment).onScanList(list)
                }
        }

        // The same observer classes serve several LiveData streams, and the integer argument tells
        // each instance which stream it is handling.
        viewModel.scanDbResult.observe(viewLifecycleOwner, ScanDataObserver(this, 0))

        viewModel.toastMessage.observe(viewLifecycleOwner, BaseScanFragmentObserver(this, 0))

        viewModel.batchUploadResult.observe(viewLifecycleOwner, BaseScanTrackObserver(this, 0))

        viewModel.dispatchData.observe(viewLifecycleOwner, ScanDataObserver(this, 1))

        viewModel.proxyDispatchData.observe(viewLifecycleOwner, BaseScanFragmentObserver(this, 1))

        viewModel.brandLoaded.observe(viewLifecycleOwner, BaseScanTrackObserver(this, 1))

        viewModel.noPassResult.observe(viewLifecycleOwner, ScanDataObserver(this, 2))

        viewModel.problemReportExpresses.observe(viewLifecycleOwner, object : IStateObserver<List<ProblemReportExpressResBean>>(null) {
            override fun onDataChange(res: List<ProblemReportExpressResBean>?) {
                // Brands are collected in the order the server returned the codes.
                val brands = mutableListOf<ExpressBrandBean>()
                res?.forEach {
                    // Each problem-report code is looked up locally; a code with no local brand
                    // is skipped.
                    brands.add(DbHelper.getExpressBrandByCode1(requireActivity(), it.code) as? ExpressBrandBean ?: return@forEach)
                }
                // The sheet is only shown when the view model still holds the scan row that
                // started the request; the position argument is not available on this route.
                if (viewModel.scanDataDB != null) {
                    showExpressBrandSheet(brands, viewModel.scanDataDB!!)
                }
            }

            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                ToastUtils.showShort("获取快递公司列表失败")
            }

            override fun onReload(view: View?) {}
        })


        // Server result of a brand adjustment: its number, brand and tags overwrite the pending
        // row, which is then inserted with the bitmap from the original scan.
        viewModel.adjustBrandResult.observe(viewLifecycleOwner, object : IStateObserver<ScanDataDB>(null) {
            override fun onDataChange(res: ScanDataDB?) {
                if (res == null) {
                    return
                }

                pendingScanData?.let {
                    it.scanNo = res.scanNo
                    it.expressName = res.expressName
                    it.expressCode = res.expressCode
                    it.tags = res.tags
                    viewModel.insertScan(requireContext(), scanBitmap, it)
                }
                // Cleared whether or not a pending row existed, so a later result cannot be
                // applied to a stale row.
                pendingScanData = null
            }

            override fun onReload(view: View?) {}
        })

    }

    /**
     * 处理扫描结果
     */
    override fun onScanResult(rawResultList: List<String>?, bitmap: Bitmap?) {
        // Only the first decoded string is used; any further codes in the same frame are ignored.
        val result = rawResultList?.firstOrNull()
        // A recognition is still in flight, so the new code is discarded and the camera is resumed
        // for the next frame.
        if (pendingBillCode != null) {
            mBinding.scannerView.resume()
            return
        }
        if (result.isNullOrEmpty()) {
            mBinding.scannerView.resume()
            return
        }
        // Accepts 10 to 25 letters, digits or hyphens. For example, "AK12345678" (10 characters)
        // passes, while a 9-digit code is rejected and triggers a toast only when it was typed by
        // hand.
        if (!RegexUtils.isMatch("^[A-Za-z0-9-]{10,25}$", result)) {
            if (isInputMode) {
                showToast("请输入正确运单号")
            }
            mBinding.scannerView.resume()
            return
        }
        // Posted for every code that passes the format check, including car signs, duplicates and
        // codes rejected by the limits below, and runs one second later.
        mBinding.slidingLayout.postDelayed(BaseScanRunnable(this, 0), 1000)

        val otherLockViews = getOtherLockViews()
        // Car-sign codes are AK plus exactly 8 digits and are only recognised when the subclass
        // supplies other lock views. For example, "AK12345678" yields carSignNum "12345678".
        if (otherLockViews != null && RegexUtils.isMatch("^AK[0-9]{8}$", result)) {
            val carSignNum = result.substring(2)
            // The request is sent once for each checked lock, with the lock's index so the result
            // can be matched to it; with no checked lock nothing is requested.
            otherLockViews.forEachIndexed { index, lockView ->
                if (lockView.getChecked() == true) {
                    viewModel.requestBusiness(requireContext(), carSignNum, index)
                }
            }
            return
        }

        // 判断单号是否扫描过
        val billCode2 = orderListAdapter.data.firstOrNull { it.billCode == result }
        if (billCode2 != null) {
            showCustomToast("重复")
            ZtoRawAudioManager.getINSTANCE().playRawResource(R.raw.express_chongfu)
            pendingBillCode = null
            return
        }

        // The cap counts rows already listed, so the 1001st distinct code is refused;
        // pendingBillCode stays null on this path.
        if (orderListAdapter.data.size >= 1000) {
            showToast("最多录入1000条数据")
            return
        }
        // 子类可在此检查扫描限制
        if (isScanLimitReached()) {
            // Like the duplicate and cap exits, this return leaves pendingBillCode unset and does
            // not resume the camera here.
            return
        }

        // Both are stored before the hooks run, so subclass overrides of clearScanState and
        // onBeforeScan already see the new code and frame.
        scanBitmap = bitmap
        pendingBillCode = result
        logI("onScanResult: $result bitmap = ${bitmap == null}")

        clearScanState()
        // [子类可重写] 在开始识别之前执行的逻辑
        onBeforeScan()
        logI(
            "discernExpress nickName = ${CurrentUserHolder.userInfo?.nickName} ,salesMan ${viewModel.dispatchData.value?.nickName},isInput:$isInputMode",
            pendingBillCode
        )
        // The manual flag is sent with the code and then reset, so the next camera scan is treated
        // as automatic.
        pendingBillCode?.let {
            viewModel.requestDiscernExpress(it, isInputMode)
            isInputMode = false
        }
        ZtoRawAudioManager.getINSTANCE().playRawResource(R.raw.scanok)
    }

    /**
     * 保存扫描记录
     */
    fun saveScanRecord(scanData: ScanDataDB) {
        // Every path through this method clears pendingBillCode, which reopens onScanResult for
        // the next code; clearScanState runs first, even on the early exits.
        clearScanState()
        // A blank bill code returns before insertion and clears pendingBillCode.
        if (scanData.billCode.isBlank()) {
            logI("insertList resp.billCode is bank")
            pendingBillCode = null
            return
        }

        // 子类可重写 shouldSkipSave 实现前置分支逻辑
        if (shouldSkipSave(scanData.expressCode, scanData.expressName)) {
            pendingBillCode = null
            return
        }

        // The bitmap saved is the frame from the scan that set pendingBillCode.
        viewModel.insertScan(requireContext(), scanBitmap, scanData)
        pendingBillCode = null
    }


    override fun setScanEnabled(enabled: Boolean) {
        // 设置标题头
        mBinding.inclToolbar.tvTitle.text = when (viewModel.scanType) {
            2 -> "派件扫描"
            3 -> "到件扫描"
            4 -> "发件扫描"
            5 -> "签收扫描"
            6 -> "问题件扫描"
            8 -> "发派混扫"
            else -> "到派合一"
        }
        // Debounced so that repeated taps trigger only one back navigation.
        ViewClickHelper.clickWithDebounce(mBinding.inclToolbar.ivBack) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        setupScannerView()
        // 初始化列表
        orderListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onOrderItemClick(adapter, view, position)
        }
        // A 1 dp divider is drawn between rows in line_50_d8.
        mBinding.inclRlv.rlv.addItemDecoration(
            RecycleViewDivider(requireContext(), LinearLayoutManager.VERTICAL, resources.getDimension(R.dimen.dp_1).toInt(),
                ContextCompat.getColor(requireContext(), R.color.line_50_d8)
            )
        )
        mBinding.inclRlv.rlv.adapter = orderListAdapter
        // 监听列表的按钮点击事件
        initListeners()
        // The binding flag is set to true unconditionally; the enabled argument is not consulted.
        mBinding.setScanEnabled(true)
        mBinding.inclRlv.setTitle(viewModel.getActionLabel())

        // When device_model is 1 the panel is 250 dp tall, otherwise 180 dp, converted to pixels
        // for the current density.
        mBinding.slidingLayout.panelHeight = if (SpUtils.getInt2("device_model") == 1) {
            DensityUtil.dp2px(requireContext(), 250f)
        } else {
            DensityUtil.dp2px(requireContext(), 180f)
        }
        if (isFirstLoad) {
            ScanConfigHelper.initScanConfig(viewModel.scanType)
        }
        isFirstLoad = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lambda reads the list size when it is invoked, so the back handler sees the current
        // row count rather than the count at attach time.
        onBackPressed { orderListAdapter.data.size }
    }

    override fun onStart() {
        super.onStart()
        // Paired with clearFlags in onPause, so the screen stays on only while the fragment is
        // visible.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Requested on every start; a grant on request code 2 leads to startCameraScan in
        // onRequestPermissionsResult.
        ScanPermissions3.requestCameraPermission(this)
    }

    override fun onResume() {
        super.onResume()

        // Receives the salesman chosen in the picker that initDispatchLock opens with this same
        // key; clearData consumes the result so it is not delivered twice.
        onResult<BusinessResp.Data>(
            requestKey = "key_business_merge_scan_sale_man",
            clearData = true
        ) {
            // Only scan types 1, 2 and 8 remember the choice in preferences; every type still
            // posts it to dispatchData.
            if (it !== null) {
                // 根据业务保存选择的业务员
                when (viewModel.scanType) {
                    1 -> {
                        SpUtils.put("dao_pai_saleman", it)
                    }

                    2 -> {
                        SpUtils.put("pai_saleman", it)
                    }

                    8 -> {
                        SpUtils.put("fa_pai_saleman", it)
                    }
                }
                // postValue delivers on the main thread asynchronously, so observers see the value
                // after this callback returns.
                viewModel.dispatchData.postValue(it)

            }
        }
        // Counterpart for the proxy salesman opened by initDispatchOtherLock; here the value is
        // posted before it is stored.
        onResult<BusinessResp.Data>(requestKey = "key_business_merge_scan_sale_other_man", clearData = true) {
            if (it !== null) {
                viewModel.proxyDispatchData.postValue(it)
                // 根据业务保存选择的业务员
                when (viewModel.scanType) {
                    1 -> {
                        SpUtils.put("dao_pai_other_saleman", it)
                    }

                    2 -> {
                        SpUtils.put("pai_other_saleman", it)
                    }

                    8 -> {
                        SpUtils.put("fa_pai_other_saleman", it)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Errors from stopping the camera are swallowed so that pausing always goes on to clear
        // the keep-screen-on flag.
        try {
            mBinding.scannerView.stopCamera()
        } catch (e: Exception) {
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mBinding.scannerView.stopCamera()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stops location updates in case the first fix never arrived.
        locationClient?.stop()
    }

    /**
     * 开启扫码
     */
    fun startCameraScan() {
        // Without camera permission nothing happens, including the location request below.
        if (!PermissionUtils.hasSelfPermissions(requireContext(), Manifest.permission.CAMERA)) {
            return
        }
        try {
            // When device_model is 1 the camera is not started at all; codes then come from the
            // text field set up in setupScannerView.
            if (SpUtils.getInt2("device_model") != 1) {
                mBinding.scannerView.startCamera()
                mBinding.scannerView.setEnableCode(64)
                mBinding.scannerView.setResultHandler(this)
                // 显示扫描操作栏
                mBinding.inclScan.root.visible()
            }
        } catch (ioe: IOException) {
            Log.e("", "Unable to start camera source.", ioe)
            mBinding.scannerView.stopCamera()
        }
        // Reached whenever camera permission is held, whatever the device model, so location is
        // requested after the camera branch.
        ScanPermissions3.requestLocationPermission(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Request code 2 is treated as the camera request and 3 as the location request.
        when (requestCode) {
            2 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    startCameraScan()
                } else {
                    // When the user has chosen never to be asked again, scanning goes on without
                    // the camera and the location request is still made.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *ScanPermissions3.CAMERA_PERMISSIONS)) { // 不再询问
                        ScanPermissions3.requestLocationPermission(this)
                    }
                }
            }

            3 -> {
                // Location is started only when every requested permission was granted.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    startLocation()
                }
            }
        }
    }

    /**
     * 开启定位
     */
    fun startLocation() {
        // A new client is created on each call; onDestroy stops only the most recent one.
        locationClient = LocationClient(requireContext())
        //声明LocationClient类实例并配置定位参数
        val locationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(result: BDLocation?) {

                // A null fix is ignored and the client keeps running until a real location
                // arrives.
                if (result == null) {
                    return
                }
                viewModel.location = result
                Log.i("pp_test", "latitude = ${result.latitude},longitude = ${result.longitude},addressStr=${result.address.address}")
                val addressBean = AddressBean(result.longitude, result.latitude, result.address.address)
                CurrentAddressHolder.address = addressBean

                // Stopping after the first valid fix turns the one-second periodic scan into a
                // single lookup.
                locationClient?.stop()
            }
        }
        //注册监听函数
        locationClient?.registerLocationListener(locationListener)

        // Coordinates are requested in bd09ll, and the address is included because the listener
        // reads result.address.
        locationClient?.setLocOption(LocationClientOption().apply {
            this.setIsNeedAddress(true)
            this.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            this.setCoorType("bd09ll")
            this.setScanSpan(1000)
            this.setOpenGps(true)
            this.setLocationNotify(true)
            this.setIgnoreKillProcess(false)
            this.SetIgnoreCacheException(true)
            // 5 * 60 * 1000 = 300000 ms, so Wi-Fi cache results stay usable for five minutes.
            this.setWifiCacheTimeOut(5 * 60 * 1000)
            this.setEnableSimulateGps(false)
            this.setNeedNewVersionRgc(true)
        })

        //启动
        locationClient?.start()
    }

    open fun setupScannerView() {
        // pda页面背景不一样
        if (SpUtils.getInt2("device_model") != 1) {
            mBinding.clContent.background = context?.resources?.getDrawable(R.color.grey_password_login_af)
            // The converter class is loaded by name, built through its Context constructor and
            // written into the nv21ToBitmap field on the scanner view's grandparent class; any
            // failure is printed and the field is left unchanged.
            try {
                // 通过反射替换扫描视图的 NV21 转换器
                val nv21ToBitmapClazz = Class.forName("com.brivitro.framework.fastscan.NV21ToBitmap")
                val nv21ToBitmapConstructor =
                    nv21ToBitmapClazz.getDeclaredConstructor(Class.forName("android.content.Context"))
                nv21ToBitmapConstructor.isAccessible = true
                val nv21ToBitmap = nv21ToBitmapConstructor.newInstance(context)
                nv21ToBitmapConstructor.isAccessible = false
                // Two superclass steps are needed because the field is declared on that ancestor,
                // and getDeclaredField does not search up the hierarchy.
                val zxingViewClazz = mBinding.scannerView.javaClass.superclass.superclass
                val nv21ToBitmapField = zxingViewClazz.getDeclaredField("nv21ToBitmap")
                nv21ToBitmapField.isAccessible = true
                nv21ToBitmapField.set(mBinding.scannerView, nv21ToBitmap)
                nv21ToBitmapField.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mBinding.tipsLl.gone()
        } else {
            mBinding.clContent.background = context?.resources?.getDrawable(R.color.white_ff)
            mBinding.scannerView.gone()
            // The camera container is collapsed to zero height and focus moves to the bill code
            // field, so a hardware scanner or keyboard can type straight into it.
            mBinding.flScanContainer.layoutParams.height = 0
            mBinding.etBillCode.requestFocus()
            mBinding.llInput.visibility = View.VISIBLE
            mBinding.tvInputConfirm.setOnClickListener(BaseScanClickListener2(this, 1))
            // The editor action handler and focus listener receive the fragment, so typed codes go
            // back to this class.
            mBinding.etBillCode.setOnEditorActionListener(EditorActionHandler(this))
            mBinding.etBillCode.setOnFocusChangeListener(ScanFocusListener(this))
            mBinding.tipsLl.gone()
        }
    }

    open fun initListeners() {
        // Each listener is attached to a view in the binding, so initListeners must run after the
        // binding is inflated; setScanEnabled calls it after the adapter is attached.
        mBinding.tvAutoUpload.setOnClickListener(BaseScanClickListener2(this, 2))
        // 关闭自动上传提示
        ViewClickHelper.clickWithDebounce(mBinding.ivAutoUploadClose) {
            mBinding.clAutoUpload.gone()
        }
        // Clearing pendingBillCode unblocks onScanResult, and the permission request then leads
        // back to startCameraScan through request code 2.
        ViewClickHelper.clickWithTrigger(mBinding.inclScan.tvRescan) {
            // 重新扫描
            pendingBillCode = null
            ScanPermissions3.requestCameraPermission(this@BaseScanFragment)
        }
        ViewClickHelper.clickWithTrigger(mBinding.inclScan.flashBg) {
            // 手电筒
            try {
                mBinding.scannerView.toggleFlash()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The dialog is built once and reused. The camera is stopped while it is open, and its
        // dismiss listener receives the fragment.
        ViewClickHelper.clickWithTrigger(mBinding.inclScan.editOrderBg) {
            // 手动输入
            if (editDialog == null) {
                val dialog = EditDialog(requireContext())
                dialog.setOnDismissListener(ScanDismissListener(this@BaseScanFragment))
                // Typed codes take the same route as camera codes, with the input flag set and no
                // bitmap, so format, duplicate and limit checks all apply.
                dialog.setConfirmListener { input ->
                    isInputMode = true
                    onScanResult(listOf(input), null)
                }
                editDialog = dialog
            }
            editDialog?.show()
            mBinding.scannerView.stopCamera()
        }
        ViewClickHelper.clickWithDebounce(mBinding.inclRlv.titleText) {
            // Car-sign checks apply only when the subclass supplies a main lock view;
            // refreshCarSignNumbers shows generatedBillCode as the JT sign and siteCode as the YT
            // sign.
            if (getMainLockView() != null) {
                val data = orderListAdapter.data
                val yTO = data.firstOrNull { it.expressCode == "YTO" }
                val isYTOExpress = yTO != null
                val jtSd = data.firstOrNull { it.expressCode == "JTSD" }
                val isJTSDExpress = jtSd != null
                var needCarSign = false
                // Upload is blocked when a JTSD row exists and generatedBillCode is blank, or when
                // a YTO row exists and siteCode is blank. For example, a list with only ZTO rows
                // is never blocked here.
                if (!viewModel.generatedBillCode.isNullOrBlank() || !isJTSDExpress) {
                    if (viewModel.siteCode.isNullOrBlank() && isYTOExpress) {// YTO 需要车签号
                        ZMASLog.info("jtCarSignNum:${viewModel.generatedBillCode}....ytCarSignNum:${viewModel.siteCode}")
                        needCarSign = true
                    }
                } else {// JTSD 需要车签号
                    ZMASLog.info("jtCarSignNum:${viewModel.generatedBillCode}....ytCarSignNum:${viewModel.siteCode}")
                    needCarSign = true
                }
                if (needCarSign) {
                    showCustomToast("请输入车签号")
                    return@clickWithDebounce
                }
            }
            // Subclass veto runs after the car-sign check and before the whole list is sent for
            // batch upload.
            if (isSubmitBlocked()) return@clickWithDebounce
            viewModel.requestBatchUploadTrack(orderListAdapter.data)
        }
        ViewClickHelper.clickWithDebounce(mBinding.inclRlv.nameText) {
            // Deletes every listed bill on the server and locally; the list follows the local rows.
            DialogHelper.showSomeTextWithColorDialog(this@BaseScanFragment, DeleteAllDialogConfig(this@BaseScanFragment))
        }
    }


    /**
     * Default dispatch data for the scan type is posted before the lock is wired, so the panel
     * starts from the configured default.
     */
    fun initDispatchLock(otherLockView: List<ScanItemLockView>, resId: Int) {
        // 业务的默认的配单数据
        viewModel.dispatchData.postValue(ScanConfigHelper.getDefaultDispatchData(viewModel.scanType))
        // Nothing is wired when the subclass has no primary lock view, although the default
        // dispatch data above is still posted.
        getPrimaryLockView()?.let {
            // 根据是否允许代派决定能否点击
            val isDaiPai = viewModel.canDaiPaiBean()
            // The lock can be opened only when canDaiPaiBean returns data with canDispatchProxy
            // true; unlocking unchecks every other lock, and a tap on the unlocked item opens the
            // salesman picker with the key onResume listens for.
            it.setOnItemLockView(
                lockEnabled = isDaiPai != null && isDaiPai.canDispatchProxy,
                onExplainListener = {
                    showDispatchLockDialog()
                },
                onUnlock = {
                    otherLockView.forEach { lock -> lock.setChecked(false) }
                },
                onLockFail = {
                    showCustomToast("不允许代派")
                },
                itemFailClick = { showCustomToast("请先解锁") },
                itemSuccessClick = {
                    jumpForResult(
                        resId,
                        bundleOf(
                            "intentType" to "key_business_merge_scan_sale_man",
                            "scanType_to_salemanList" to viewModel.scanType
                        )
                    )
                }
            )
        }
    }

    /**
     * Sets up the secondary proxy-salesman lock.
     */
    fun initDispatchOtherLock(otherLockView: List<ScanItemLockView>, resId: Int) {
        val isDaiPai = viewModel.canDaiPaiBean()
        // The default proxy data is posted, and the secondary view made visible, only when proxy
        // dispatch by the site is allowed; otherwise the view's visibility is left as it was.
        if (isDaiPai != null && isDaiPai.canBelongDispProxy) {
            // 业务的默认的配单数据
            viewModel.proxyDispatchData.postValue(ScanConfigHelper.getDefaultProxyDispatchData(viewModel.scanType))
            getSecondaryLockView()?.visibility = View.VISIBLE
        }
        // The listeners are installed even when the view was not made visible above.
        getSecondaryLockView()?.setOnItemLockView(
            onExplainListener = {
                showOtherDispatchLockDialog()
            },
            onDeleteListener = {
                DialogHelper.showClearOtherDialog(this) {
                    // Confirming the clear dialog posts null, removing the proxy salesman.
                    viewModel.proxyDispatchData.postValue(null)
                }
            },
            onUnlock = {
                otherLockView.forEach { lock -> lock.setChecked(false) }
            },
            itemFailClick = { showCustomToast("请先解锁") },
            itemSuccessClick = {
                jumpForResult(
                    resId,
                    bundleOf(
                        "intentType" to "key_business_merge_scan_sale_other_man",
                        "scanType_to_salemanList" to viewModel.scanType
                    )
                )
            }
        )
    }

    /**
     * 初始化签收锁定状态
     */
    fun initSignCarLock(otherLockViewList: List<ScanItemLockView>?) {
        // Outside car-sign mode the brand info is fetched first; in car-sign mode the stored sign
        // values are shown straight away.
        if (!isCarSignMode) {
            // 获取车签号
            viewModel.requestBrandInfo()
        } else {
            refreshCarSignNumbers()
        }

        // 设置车签锁
        getMainLockView()?.let {
            // Unlocking unchecks the other locks; a tap on the unlocked item opens the car-sign
            // dialog, whose callback refreshes the shown sign flags.
            it.setOnItemLockView(
                onUnlock = {
                    otherLockViewList?.forEach { lock -> lock.setChecked(false) }
                },
                itemFailClick = { showCustomToast("请先解锁") },
                itemSuccessClick = {
                    val mainLockView = getMainLockView()
                    if (mainLockView != null) {
                        DialogHelper.showSignCarDialog(this) {
                            refreshCarSignNumbers()
                        }
                    }
                }
            )
        }
    }


    /**
     * 震动、播放音频、气泡提示
     */
    open fun handleScanFeedback(scanData: ScanDataDB) {
        // Without a tip voice the row is always saved. Known brand codes play their brand sound,
        // and any other code passes resource id 0.
        if (scanData.tipVoiceKey.isNullOrBlank()) { // 无提示语音：播报快递品牌并保存
            val expressCode = scanData.expressCode
            if (!TextUtils.isEmpty(expressCode)) {
                val soundRes = when (expressCode) {
                    "STO" -> R.raw.express_sto
                    "YTO" -> R.raw.express_yto
                    "ZTO" -> R.raw.express_zto
                    "JTSD" -> R.raw.express_jt
                    "YUNDA" -> R.raw.express_yunda
                    "FENGWANG" -> R.raw.express_fw
                    "BAISHI" -> R.raw.express_bestex
                    else -> 0
                }
                ZtoRawAudioManager.getINSTANCE().playRawResource(soundRes)
            }
            saveScanRecord(scanData)
        } else {
            // 调用震动器进行震动
            context?.let { ctx ->
                val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
                // Vibrates for 500 ms using the platform vibrator, obtained through
                // VibratorManager on Android 12 and later.
                vibrator.vibrate(500L)
            }
            scanData.tipToastContent?.let { showCustomToast(it) }
            // 播放声音
            ZtoRawAudioManager.getINSTANCE().playRawByName(scanData.tipVoiceKey)
            // Only tipIntoScanList equal to 1 adds the tipped code to the list. For any other
            // value the code is dropped, and pendingBillCode is cleared so the next scan is
            // accepted.
            if (scanData.tipIntoScanList != 1) { // 不录入列表
                pendingBillCode = null
                clearScanState()
            } else {
                saveScanRecord(scanData)
            }
        }
    }

    /**
     * 刷新车签号显示
     */
    fun refreshCarSignNumbers() {
        // Each flag is true when the matching view model value is non-blank, so a blank value
        // shows as missing.
        getMainLockView()?.let {
            it.setJtCarSignNum(!viewModel.generatedBillCode.isNullOrBlank())
            it.setYtCarSignNum(!viewModel.siteCode.isNullOrBlank())
        }
    }

    /**
     * A blank description cancels the request. Otherwise every listed row is sent as a bill code
     * and express code pair with the new next station.
     */
    fun setScanEnabled2(newNextStation: String, description: String?) {
        if (description.isNullOrBlank()) {
            return
        }
        val billInfos = mutableListOf<BillInfoVo>()
        orderListAdapter.data.forEach {
            billInfos.add(BillInfoVo(it.billCode, it.expressCode))
        }
        viewModel.requestEditNextStationLog(newNextStation, description, billInfos)
    }

    /**
     * 根据问题件或品牌列表弹出品牌选择
     */
    fun handleScanData(scanData: ScanDataDB, position: Int? = null) {
        // Problem-report scans (type 6) fetch the allowed brands from the server and show the
        // sheet from the problemReportExpresses observer; all other types list every local brand
        // immediately.
        if (scanData.scanType == 6) {
            viewModel.getProblemRePortExpress(scanData)
        } else {
            // The returned list is cast to a mutable list of brands, and that cast throws if it is
            // of another type.
            val brandList = DbHelper.getExpressBrandAll(requireContext()) as MutableList<ExpressBrandBean>
            showExpressBrandSheet(brandList, scanData, position)
        }
    }

    /**
     * replaceAndShow uses the parent fragment manager, so the sheet sits beside this fragment
     * rather than inside it.
     */
    private fun showExpressBrandSheet(brandList: MutableList<ExpressBrandBean>, scanData: ScanDataDB, position: Int? = null) {
        val sheet = ListBottomSheet()
        val adapter = ListBottomSheetBaseAdapter(brandList)
        adapter.setOnItemClickListener(ExpressBrandClickListener(this, scanData, position, sheet))
        sheet.adapter = adapter
        // Picking a brand saves the scan (ExpressBrandClickListener); dismissing only logs and frees the pending code.
        sheet.dismissListener = DismissListener(scanData, this)
        sheet.replaceAndShow(parentFragmentManager)
    }

    fun onOrderItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position outside the data yields null instead of throwing.
        val scanData = adapter.data.getOrNull(position) as? ScanDataDB
        when (view.id) {
            // The delete dialog receives the row, which may be null when the position was out of
            // range.
            R.id.btn_close -> DialogHelper.showSomeTextWithColorDialog(this, DeleteItemDialogConfig(scanData, this))
            // The new phone number is set on the row object and that row is redrawn; no save call
            // is made in this method.
            R.id.tv_phone -> scanData?.let {
                DialogHelper.showPhoneDialog(this) { phone ->
                    it.phone = phone
                    adapter.notifyItemChanged(position)
                }
            }
            R.id.has_img_iv -> {
                // Photos are not offered for scan types 5 and 6, and a row that already has a file
                // name is refused with a toast.
                if (viewModel.scanType != 5 && viewModel.scanType != 6) {
                    if (scanData?.fileName.isNullOrBlank()) {
                        selectedScanData = scanData
                        takePictureLauncher.launch(null)
                    } else {
                        showToast("运单已拍照，请至操作记录页面查看")
                    }
                }
            }
        }
    }

    companion object {
        /** A flag the compiled click and editor handlers read before they act; nothing sets it. */
        const val unusedFlag = 0
    }

    private fun logI(msg: String, billCode: String? = null) {
        // With a bill code the message is prefixed with it. For example, logI("x", "123") logs
        // "module_scan,billCode = 123,x".
        val content = if (billCode.isNullOrBlank()) {
            "module_scan,$msg"
        } else {
            "module_scan,billCode = $billCode,$msg"
        }
        ZMASLog.info(content, "module_scan", "Default")
    }

}
