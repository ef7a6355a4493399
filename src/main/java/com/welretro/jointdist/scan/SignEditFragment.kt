/*
 * Drives the screen for editing a scanned waybill or a problem-parcel report before it is
 * submitted. initView builds the scan record from either a problem entry in the arguments or the
 * edit view model. It then sets up the phone, photo and express controls and prepares a report
 * request. observeLiveData reacts to view-model results and to values returned by other screens.
 * The record in scanData and the request in reportRequest are shared state that the pickers change
 * in place and then rebind. Photos go from the camera launcher to an upload worker, and each
 * finished upload or deletion reloads the picture list.
 */
package com.welretro.jointdist.scan

import android.text.Editable
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import coil.load

import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.adapter.ListBottomSheetBaseAdapter
import com.welretro.common.bean.DataList
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.widget.GridSpaceItemDecoration
import com.welretro.common.widget.ListBottomSheet
import dialog.showInputPhoneDialog
import dialog.showNormalDialog
import com.welretro.jointdist.scan.adapter.PicListAdapter
import com.welretro.jointdist.scan.bean.MixedProblemTypeBean
import com.welretro.jointdist.scan.bean.ScanRecords
import com.welretro.jointdist.scan.bean.SingleReportProblemReqBean
import com.welretro.jointdist.scan.databinding.FragmentSignEditBinding
import com.welretro.jointdist.scan.viewmodel.EditViewModel
import com.welretro.jointdist.scan.viewmodel.ScanViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.observeExtra
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.support.LiveDataBus
import com.welretro.lib_base.utils.SpUtils
import com.welretro.lib_base.utils.toJson2
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB

import app.session.CurrentAddressHolder as LocationCache
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

import java.util.ArrayList

class SignEditFragment : Hilt_SignEditFragment<FragmentSignEditBinding>() {

    /**
     * Set from the chosen problem type's isMustImg flag when a PROBLEM_TYPE_INTENT result arrives;
     * false until then.
     */
    var mustImg = false
    override fun getLayoutId2(): Int = R.layout.fragment_sign_edit

    val adapter by lazy { PicListAdapter() }

    /**
     * Report payload built once in initView, then updated by the problem type and express pickers
     * so that it carries the latest choices.
     */
    var reportRequest: SingleReportProblemReqBean? = null

    val editViewModel: EditViewModel by viewModels()

    val scanViewModel: ScanViewModel by viewModels()

    /**
     * Record being edited; null only if the view model lookup returns null. Express and sign type
     * picks change it in place before rebinding.
     */
    var scanData: ScanDataDB? = null
    /**
     * When non-null, it replaces the view model lookup as the source of scanData and supplies the
     * report request's problem fields.
     */
    var dataList: DataList? = null

    override fun createViewModel(): BaseViewModel = editViewModel

    override fun initView() {
        // Cached location, read once and used for both the record built from a problem entry and
        // the report request.
        val tmpAddressBean = LocationCache.address
        val billCode = requireArguments().getString("bill_code")
        // 待派件列表传过来的问题件数据
        dataList = requireArguments().getParcelable("data_list")
        // 是否从待派件列表跳转过来
        comeFromWaitDelivery = requireArguments().getBoolean("COME_FROM_WAIT_DELIVERY", false)
        navController = NavHostFragment.findNavController(this)
        // The previous screen's flag is reset to false so that it reads true only after a
        // successful report sets it just before popping back.
        navController?.previousBackStackEntry?.savedStateHandle?.set("SINGLE_REPORT_SUCESS", false)
        // A passed problem entry becomes a local record: missing bill and express codes become
        // empty strings, the cached location supplies the coordinates and address, and the other
        // text fields start empty.
        scanData = if (dataList != null) {
            binding.pushResult = dataList!!.pushResult
            binding.problemType = dataList!!.problemType
            binding.problemDesc = dataList!!.problemDesc
            ScanDataDB(
                dataList!!.billCode ?: "",
                dataList!!.expressCd ?: "",
                dataList!!.expressName,
                dataList!!.scanTime,
                "",
                "",
                false,
                6,
                "",
                dataList!!.imgList?.toJson2(),
                dataList!!.scanNo,
                dataList!!.expressLogoUrl,
                "",
                "",
                "",
                "",
                dataList!!.unionId,
                tmpAddressBean?.longitude.toString(),
                tmpAddressBean?.latitude.toString(),
                tmpAddressBean?.address ?: "",
            )
        } else {
            // Without a passed entry, the record is looked up by the bill_code argument, which may
            // itself be null.
            editViewModel.getScanData(requireContext(), billCode)
        }
        // 手机号相关控件只在开启OCR签收时展示
        val ocrQs = SpUtils.getBoolean("is_ocr_qs", false)
        binding.phoneTv.isVisible = ocrQs
        // 手机号不为空时展示
        binding.phoneLayout.isVisible = !scanData?.phone.isNullOrBlank()
        binding.phoneLabel.isVisible = ocrQs
        binding.phoneLine.isVisible = ocrQs
        binding.phoneTv.text = scanData?.phone

        if (ocrQs) {
            // A modifyPhoneFlag of 1 makes the phone field enabled, with an edit background. Any
            // other value, or a missing record, disables it, switches the text colour and shows
            // the channel logo instead.
            if (scanData?.modifyPhoneFlag == 1) {
                // 允许修改手机号
                binding.phoneTv.setBackgroundResource(R.drawable.shap_edit_gray)
                binding.phoneLogoIv.isVisible = false
                binding.phoneTv.isEnabled = true
                binding.phoneTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_333333))
            } else {
                binding.phoneTv.setBackgroundResource(0)
                binding.phoneLogoIv.isVisible = true
                binding.phoneTv.isEnabled = false
                binding.phoneTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_999999))
            }
        }

        binding.phoneLogoIv.load(scanData?.smsChannelLogo)
        // A scanType of 6 selects the problem-parcel title; any other value, or a null record,
        // shows the waybill edit title.
        binding.titleBar.titleTv.text = if (scanData?.scanType == 6) "问题件" else "编辑运单"
        binding.titleBar.backIv.setOnClickListener {
            activity?.finish()
        }

        binding.picRv.addItemDecoration(GridSpaceItemDecoration())
        binding.picRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            // 点击添加项时拍照
            if (adapter.getItem(position)?.fileName == "first") {
                // TakePicturePreview takes no input, so null is passed; the bitmap comes back
                // through launcher's callback.
                launcher.launch(null)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // The picture is deleted on the server, and the list reloads after deleteResult.
                    val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
                    // 删除文件
                    editViewModel.delFile(requireContext(), item.fileName, position, scanData?.billCode ?: "")
                }
            }
        }

        // Loads the picture list for this record; the same call runs again after each deletion and
        // each returned file URL.
        editViewModel.getOperateFileInfoList(scanData)

        // 确认签收 / 保存
        binding.submitButton.setOnClickListener(SignEditClickListener2(this, 1))
        binding.phoneTv.setOnClickListener { // 修改手机号
            // A disabled phone field fires no clicks, and nothing opens while scanData is null;
            // the dialog writes the confirmed number back to this record.
            scanData?.let { showInputPhoneDialog(PhoneInputSetup(it, this)) }
        }

        binding.expressLayout.setOnClickListener {
            // 选择快递公司
            editViewModel.getProblemRePortExpress()
        }
        binding.amountLayout.setOnClickListener {
        }

        binding.bindScanData(scanData)

        // Built only when absent, so a request already edited in this fragment instance is kept if
        // the view is created again.
        if (reportRequest == null) {
            this.reportRequest = SingleReportProblemReqBean()
            reportRequest?.apply {
                this.longitude = tmpAddressBean?.longitude.toString()
                this.latitude = tmpAddressBean?.latitude.toString()
                this.address = tmpAddressBean?.address
                this.expressCd = scanData?.expressCode
                this.scanNo = scanData?.scanNo
                // Exactly one scan record is reported, carrying this record's scan number, bill
                // code and union id.
                this.scanRecords =
                    listOf(ScanRecords(scanData?.scanNo, scanData?.billCode, scanData?.unionId))
                // 操作类型
                this.opType = dataList?.operateType ?: ""
                // 上报描述
                this.problemDesc = dataList?.problemDesc
                // 上报描述的id和编码，缺少其中一个时用另一个补齐
                this.problemDescId =
                    if (dataList?.problemDescId.isNullOrBlank() && dataList?.problemDescCode.isNullOrBlank())
                        ""
                    else if (dataList?.problemDescId.isNullOrBlank()) dataList?.problemDescCode!!
                    else dataList?.problemDescId!!
                // The code field prefers the code and falls back to the id, while problemDescId
                // prefers the id. With id "12" and a blank code, both become "12"; with both
                // blank, both become "".
                this.problemDescCode =
                    if (dataList?.problemDescId.isNullOrBlank() && dataList?.problemDescCode.isNullOrBlank())
                        ""
                    else if (dataList?.problemDescId.isNullOrBlank()) dataList?.problemDescCode!!
                    else if (dataList?.problemDescCode.isNullOrBlank()) dataList?.problemDescId!!
                    else dataList?.problemDescCode!!
                this.problemType = dataList?.problemType
                // 上报问题细类
                this.problemTypeCode =
                    if (dataList?.problemTypeId.isNullOrBlank() && dataList?.problemTypeCode.isNullOrBlank())
                        ""
                    else if (dataList?.problemTypeId.isNullOrBlank()) dataList?.problemTypeCode!!
                    else if (dataList?.problemTypeCode.isNullOrBlank()) dataList?.problemTypeId!!
                    else dataList?.problemTypeCode!!
                // Same fallback for the problem subtype: this field prefers the id, and
                // problemTypeCode prefers the code. With a blank id and code "A1", both become
                // "A1".
                this.problemTypeId =
                    if (dataList?.problemTypeId.isNullOrBlank() && dataList?.problemTypeCode.isNullOrBlank())
                        ""
                    else if (dataList?.problemTypeId.isNullOrBlank()) dataList?.problemTypeCode!!
                    else dataList?.problemTypeId!!
            }
        }
        // 选择问题类型，结果通过 PROBLEM_TYPE_INTENT 回传
        binding.problemDescEt.setOnClickListener(SignEditClickListener2(this, 0))
    }

    /**
     * Kept so the success handler can set the flag on the previous entry and pop back.
     */
    var navController: NavController? = null
    /**
     * Chooses, after a report, between popping back with a success flag and calling navigateBack.
     */
    var comeFromWaitDelivery: Boolean = false


    override fun observeLiveData() {
        super.observeLiveData()
        // 签收类型
        editViewModel.signTypes.observe(viewLifecycleOwner, SignEditObserver2(this, 0))

        // 签收类型选择回调 (the sign type settings hand back the whole list)
        LiveDataBus.with("bus_set_type").observe(viewLifecycleOwner, SignEditObserver2(this, 0))

        // A problem type chosen on another screen arrives here. Its express code may switch the
        // brand, its parent sets the subtype and image requirement, and the child, or else the
        // parent, supplies the description.
        observeExtra<MixedProblemTypeBean>("PROBLEM_TYPE_INTENT") {
            it ?: return@observeExtra
            // The express brand changes only when the code matches a local brand; otherwise the
            // current express stays.
            DbHelper.getExpressBrandByCode1(requireContext(), it.expressCd)
                ?.let {
                    binding.bindScanData(scanData?.apply {
                        this.expressCode = it.expressCd
                        this.expressName = it.fullName
                        this.logoUrl = it.logoUrl
                    })
                    reportRequest?.expressCd = it.expressCd
                }
            // 上报细类的处理
            val parentBean = it.parentBean
            parentBean?.let {
                this.mustImg = it.isMustImg
                binding.problemType = it.value
                // 问题细类
                reportRequest?.problemTypeCode = it.code
                reportRequest?.problemType = it.value
                // A null parent id is stored as an empty string, as are the null ids and op types
                // below.
                reportRequest?.problemTypeId = it.id ?: ""
            }
            // 上报描述的处理，如果没有子描述就使用父描述
            val childBean = it.childBean
            if (childBean == null) {
                if (parentBean != null) {
                    binding.problemDescEt.setText(
                        Editable.Factory.getInstance().newEditable(
                            parentBean.value
                        )
                    )
                    reportRequest?.problemDescCode = parentBean.code
                    reportRequest?.problemDesc = parentBean.value
                    reportRequest?.problemDescId = parentBean.id ?: ""
                    reportRequest?.opType = parentBean.opType ?: ""
                    binding.problemDesc = parentBean.value
                } else {
                    // With neither a parent nor a child, all description fields and the op type
                    // are cleared.
                    reportRequest?.problemDescCode = ""
                    reportRequest?.problemDesc = ""
                    reportRequest?.problemDescId = ""
                    reportRequest?.opType = ""
                    binding.problemDescEt.setText(
                        Editable.Factory.getInstance().newEditable(
                            ""
                        )
                    )
                }
            } else {
                binding.problemDescEt.setText(
                    Editable.Factory.getInstance().newEditable(
                        childBean.content
                    )
                )
                // For a child, its id fills problemDescCode and its typeId fills problemDescId.
                reportRequest?.problemDescCode = childBean.id
                reportRequest?.problemDesc = childBean.content
                reportRequest?.problemDescId = childBean.typeId ?: ""
                reportRequest?.opType = childBean.opType ?: ""
                binding.problemDesc = childBean.content
            }
        }



        // A non-null result removes the local scan row when a scan number is set; the screen then
        // returns in both cases, including after a null result.
        editViewModel.singleReportState.observe(viewLifecycleOwner, object : IStateObserver<Boolean>(null) {
            override fun onDataChange(data: Boolean?) {
                if (data != null) {
                    // 删除数据库中该运单数据
                    if (!scanData?.scanNo.isNullOrBlank()) {
                        DbHelper.deleteScanByScanNo(requireContext(), scanData!!.scanNo!!)
                    }
                }
                // 成功后返回问题件列表
                if (comeFromWaitDelivery) {
                    // The flag is set before popping so that the previous screen finds true in its
                    // saved state.
                    navController?.previousBackStackEntry?.savedStateHandle?.set("SINGLE_REPORT_SUCESS", true)
                    navController?.popBackStack()
                } else {
                    navigateBack()
                }
            }

            override fun onReload(v: View?) {

            }

            override fun onError(ex: ResultException) {
                super.onError(ex)
                Log.d("resultException", "111111" + ex.message)
                ToastUtils.showShort(ex.message)
            }
        })
        // A non-null deletion result reloads the whole picture list instead of removing the row
        // locally.
        editViewModel.deleteResult.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            editViewModel.getOperateFileInfoList(scanData)
            ToastUtils.showShort("删除成功")
        })
        // A resolved file URL after an upload triggers a reload so the new picture appears.
        editViewModel.fileUrl.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            editViewModel.getOperateFileInfoList(scanData)
        })


        // 图片列表（首项为拍照占位）
        editViewModel.fileInfoList.observe(viewLifecycleOwner, SignEditUploadObserver(this, 2))

        // 获取满足条件的快递公司
        editViewModel.problemExpressList.observe(viewLifecycleOwner, object : IStateObserver<List<ProblemReportExpressResBean>>(null) {
            override fun onDataChange(data: List<ProblemReportExpressResBean>?) {
                // Only codes that resolve to a local ExpressBrandBean are offered, so the sheet
                // can be shorter than the response, or empty.
                val tmpList = ArrayList<ExpressBrandBean>()
                data?.forEach {
                    val tmpExpressBrandBean =
                        DbHelper.getExpressBrandByCode1(requireActivity(), it.code) as? ExpressBrandBean ?: return@forEach
                    tmpList.add(tmpExpressBrandBean)
                }
                val listBottomSheet = ListBottomSheet()
                val sheetAdapter = ListBottomSheetBaseAdapter(tmpList)
                sheetAdapter.setOnItemClickListener { _, _, position ->
                    val brand = tmpList[position]
                    binding.bindScanData(scanData?.apply {
                        this.expressCode = brand.expressCd
                        this.expressName = brand.fullName
                        this.logoUrl = brand.logoUrl
                    })
                    reportRequest?.expressCd = brand.expressCd
                    listBottomSheet.dismiss()
                }
                listBottomSheet.adapter = sheetAdapter
                listBottomSheet.replaceAndShow(parentFragmentManager)

            }

            override fun onReload(v: View?) {

            }

            override fun onError(ex: ResultException) {
                super.onError(ex)
                ToastUtils.showShort("获取快递公司列表失败")
            }
        })

        // A non-null batch upload result leaves the screen.
        editViewModel.batchUploadResult.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            navigateBack()
        })

        // 运单无派件扫描记录时，确认后签收
        editViewModel.directUploadData.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // The emitted record goes to the dialog setup; confirming calls batchUploadTrack with
            // that record.
            showNormalDialog(DeliveryConfirmDialogSetup(this, it))
        })
    }

    // 拍照后上传图片，并监听上传任务的状态
    val launcher =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (bitmap != null) {
                // The observer is given the upload's WorkInfo LiveData and, on success, requests
                // the URL for the uploaded file name.
                editViewModel.startUploadWorker(requireContext(), bitmap, scanData, WorkInfoSourceObserver(this))
            }
        }

    companion object {
        const val REQUEST_INDEX = 0
    }
}
