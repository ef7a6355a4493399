/*
 * Handles a pick from an express brand list sheet, or a dialog button click, in one class whose
 * constructor sets a type code. The constructors store their four arguments in untyped fields, and
 * onItemClick casts them back by type: 0 for BaseScanFragment, 1 for MergedFragment and any other
 * value for ScanOcrFragment. On the path that saves, each list branch reads the picked
 * ExpressBrandBean from the adapter and reports the brand change through the owner's view model.
 * It then rewrites the ScanDataDB's express code, name and logo, refreshes the list row and
 * dismisses the sheet. onClick answers the bridge callback for the type 3 constructor.
 */
package com.welretro.jointdist.scan

import android.view.View
import webapp.BridgeCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.scan.bean.ModifyExpressPrintLogReq
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean
import com.brivitro.framework.webapp.bridge.bean.request.ConfirmInfo
import com.brivitro.framework.webapp.bridge.bean.response.ConfirmBean
import com.brivitro.framework.zmas.ZMASLog

internal class ExpressBrandClickListener : BaseQuickAdapter.OnItemClickListener,
    com.brivitro.framework.zdialog.ZTPDialogInterface.ButtonClickListener {
    /**
     * Chooses the branch in onItemClick. It is fixed by the constructor used: 0, 1, 2 or 3.
     */
    private val type: Int
    /**
     * These fields hold the constructor arguments as Any so both constructor shapes can share
     * them. For the dialog constructor they carry the ConfirmInfo, BridgeCallback, WebResponseBean
     * and ConfirmBean, in that order.
     */
    private val owner: Any
    private val resp: Any
    /**
     * Nullable because the list constructors accept a null row index, which means there is no
     * adapter row to refresh.
     */
    private val position: Any?
    private val sheet: Any

    constructor(
        owner: BaseScanFragment,
        resp: ScanDataDB,
        position: Int?,
        sheet: ListBottomSheet
    ) {
        type = 0
        this.owner = owner
        this.resp = resp
        this.position = position
        this.sheet = sheet
    }

    constructor(
        owner: MergedFragment,
        resp: ScanDataDB,
        position: Int?,
        sheet: ListBottomSheet
    ) {
        type = 1
        this.owner = owner
        this.resp = resp
        this.position = position
        this.sheet = sheet
    }

    constructor(
        owner: ScanOcrFragment,
        resp: ScanDataDB,
        position: Int?,
        sheet: ListBottomSheet
    ) {
        type = 2
        this.owner = owner
        this.resp = resp
        this.position = position
        this.sheet = sheet
    }

    /**
     * In this form the field names do not match what is stored: position holds the response
     * wrapper and sheet holds the ConfirmBean.
     */
    constructor(
        owner: ConfirmInfo,
        resp: BridgeCallback,
        position: WebResponseBean<*>,
        sheet: ConfirmBean
    ) {
        type = 3
        this.owner = owner
        this.resp = resp
        this.position = position
        this.sheet = sheet
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        index: Int
    ) {
        when (type) {
            0 -> {
                val owner = owner as BaseScanFragment
                val resp = resp as ScanDataDB
                val position = position as Int?
                val sheet = sheet as ListBottomSheet
                // index is the tapped row. The adapter's data must hold ExpressBrandBean items, or
                // the cast throws ClassCastException.
                val expressBean =
                    adapter.data[index] as ExpressBrandBean
                // Scan type 6 hands the record to adjustBrand and clears the view model's current
                // record. Unlike branch 1, this does not end the tap, so the save steps below
                // still run.
                if (owner.viewModel.scanType == 6) {
                    owner.pendingScanData = resp
                    owner.viewModel.adjustBrand(resp, expressBean)
                    //重置
                    owner.viewModel.scanDataDB = null
                }
                // When shouldSkipSave returns true, the tap ends before the log request or any
                // field change, and the sheet is not dismissed here.
                if (owner.shouldSkipSave(expressBean.expressCd, expressBean.fullName)) {
                    return
                }
                // Sent before resp is overwritten, so the old express code is still available as
                // the first argument.
                owner.viewModel.modifyExpressPrintLogRequest(
                    resp.expressCode,
                    expressBean.expressCd,
                    resp.billCode
                )
                // With old code A, new code B and bill 123, the log text is "module_scan,billCode
                // = 123,change expressCode old = A, new =B". A null or blank bill code drops the
                // billCode part.
                val msg = "change expressCode old = " + resp.expressCode + ", new =" + expressBean.expressCd
                val billCode = resp.billCode
                ZMASLog.info(
                    if (billCode.isNullOrBlank()) "module_scan," + msg else "module_scan,billCode = " + billCode + "," + msg,
                    "module_scan",
                    "Default"
                )
                resp.expressCode = expressBean.expressCd
                resp.expressName = expressBean.fullName
                resp.logoUrl = expressBean.logoUrl
                if (null != position) {
                    owner.orderListAdapter.notifyItemChanged(position)
                }
                if (owner.viewModel.isDirectUpload()) {
                    owner.onScanDataUpdated(resp)
                } else {
                    owner.handleScanFeedback(resp)
                }
                sheet.dismiss()
            }
            1 -> {
                val owner = owner as MergedFragment
                val resp = resp as ScanDataDB
                val position = position as Int?
                val sheet = sheet as ListBottomSheet
                val expressBean =
                    adapter.data[index] as ExpressBrandBean
                // Type 6 only adjusts the brand. The record is not logged, changed or inserted
                // here, and the sheet stays open.
                if (owner.viewModel.type == 6) {
                    owner.pendingScanData = resp
                    owner.viewModel.adjustBrand(resp, expressBean)
                    //重置
                    owner.viewModel.scanData = null
                } else if (owner.needNextSite())
                    // While a next site is still needed, only this toast appears: nothing is saved
                    // and the sheet stays open.
                    owner.showCustomToast("请选择下一站")
                else {
                    // A true result ends the tap before anything is logged or saved.
                    if (owner.checkNextSiteConfigured(expressBean.expressCd, expressBean.fullName)) return
                    // Unlike branch 0, this sends a full request with the address, the coordinates
                    // turned into strings, and the track type. It is built before resp changes, so
                    // the old code is kept.
                    owner.viewModel.modifyExpressPrintLogRequest(
                        ModifyExpressPrintLogReq(
                            owner.viewModel.addressText,
                            owner.viewModel.latitude.toString(),
                            owner.viewModel.longitude.toString(),
                            resp.expressCode, expressBean.expressCd, resp.billCode, owner.viewModel.getTrackType()
                        )
                    )
                    val msg = "change expressCode old = " + resp.expressCode + ", new =" + expressBean.expressCd
                    val billCode = resp.billCode
                    ZMASLog.info(
                        if (billCode.isNullOrBlank()) "module_scan," + msg else "module_scan,billCode = " + billCode + "," + msg,
                        "module_scan",
                        "Default"
                    )
                    resp.expressCode = expressBean.expressCd
                    resp.expressName = expressBean.fullName
                    resp.logoUrl = expressBean.logoUrl
                    // mainId and fpType are looked up by the new express code, so they follow the
                    // brand just picked.
                    resp.mainId = owner.findMainId(expressBean.expressCd)
                    resp.fpType = owner.getFpType(expressBean.expressCd)
                    if (null != position) {
                        owner.orderListAdapter.notifyItemChanged(position)
                    }
                    // Inserts the updated record with the fragment's scan bitmap, using the
                    // sheet's context before the sheet is dismissed.
                    owner.viewModel.insertScan(sheet.requireContext(), owner.scanBitmap, resp)
                    sheet.dismiss()
                }
            }
            else -> {
                val owner = owner as ScanOcrFragment
                val resp = resp as ScanDataDB
                val position = position as Int?
                val sheet = sheet as ListBottomSheet
                val expressBean =
                    adapter.data[index] as ExpressBrandBean
                // The OCR branch has no scan type check, no next-site check and no log line. It
                // always sends the request, updates the record and inserts it with the OCR result
                // bitmap.
                owner.getViewModel().modifyExpressPrintLogRequest(
                    ModifyExpressPrintLogReq(
                        owner.getViewModel().addressText,
                        owner.getViewModel().latitude.toString(),
                        owner.getViewModel().longitude.toString(),
                        resp.expressCode, expressBean.expressCd, resp.billCode, owner.getViewModel().getTrackType()
                    )
                )
                resp.expressCode = expressBean.expressCd
                resp.expressName = expressBean.fullName
                resp.logoUrl = expressBean.logoUrl
                if (null != position) {
                    owner.getOrderListAdapter().notifyItemChanged(position)
                }
                owner.getViewModel().insertScan(sheet.requireContext(), owner.resultBitmap, resp)
                sheet.dismiss()
            }
        }
    }

    override fun onClick(dialog: com.brivitro.framework.zdialog.ZTPDialogInterface?) {
        val confirmInfo = owner as ConfirmInfo
        val callback = resp as BridgeCallback
        val response = position as WebResponseBean<Any?>
        val confirmBean = sheet as ConfirmBean
        // The callback gets an answer only when the confirm shows a cancel button: the success
        // wrapper around confirmBean.cancel(), as a string. Otherwise the click sends nothing.
        if (confirmInfo.isShowCancel) {
            callback.onResult(response.success(confirmBean.cancel()).toString())
        }
    }
}
