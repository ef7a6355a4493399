/*
 * Builds the dialog that asks the user to confirm the chosen sign type, and handles that confirm.
 * If the phone checkbox is ticked, the orders go to the SMS template screen instead of being
 * uploaded directly. Otherwise batch track upload is requested for all orders with the current
 * sign type.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.common.widget.NormalDialog
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

class SignTypeConfirmDialogSetup(private val fragment: MergedFragment) : (NormalDialog) -> Unit {
  override fun invoke(showNormalDialog: NormalDialog) {
    showNormalDialog.apply {
      // If signType or its name is null, the message shows "null" in its place.
      setMessage("选择的签收类型为：" + fragment.signType?.signTypeName + "，确认吗？")
      setConfirmListener(MergedActionClickListener(fragment, 1))
    }
  }
  companion object {
    fun onSignTypeConfirmClick(fragment: MergedFragment, view: View) {
      fragment.mBinding.scanItemView.apply {
        // The checkbox state is read at click time, not when the dialog was built.
        if (chkPhone.isChecked) {
          // 跳转到短信页
          val sendExpressList: ArrayList<SignSendSmsReq> = arrayListOf()
          fragment.orderListAdapter.data.forEach {
            // Orders whose expressCode is "other" are left out of the SMS list but still sit in
            // the adapter.
            if (it.expressCode != "other") {
              sendExpressList.add(
                SignSendSmsReq(
                  it.billCode,
                  it.expressCode,
                  it.phone ?: "",
                  it.logoUrl ?: "",
                  it.manualModify
                )
              )
            }
          }
          // The route extras tell the template screen it was opened for sending SMS from the scan
          // page.
          RouterHelper.getInstance().build("/Template_Manage/main_activity")
            .withString("from_type", "send_sms")
            .withString("batch_upload_track", "batch_upload_track")
            .withString("event_name", "发短信_扫描页")
            .withParcelableArrayList("send_express_list", sendExpressList)
            .navigation()

        } else {
          // The list of orders passed here is the adapter's live data.
          fragment.viewModel.requestBatchUploadTrack(fragment.orderListAdapter.data, fragment.signType, "MergeFragment")
        }
      }
    }


  }
}
