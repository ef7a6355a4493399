/*
 * Handles clicks on the waiting-delivery problem list. Select all, delete and batch edit are told
 * apart by view id, while type 0 is the delete dialog's confirm. Delete and batch edit both need
 * checked rows: delete asks for confirmation and then sends the checked bills to the question view
 * model, and batch edit passes the checked rows to the batch edit page.
 */
package com.welretro.jointdist.scan

import android.os.Bundle
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.welretro.lib_base.ktx.navigate
import dialog.DialogHelper
import app.session.CurrentAddressHolder
import com.welretro.jointdist.scan.bean.ProblemDelBillReq
import com.welretro.jointdist.scan.bean.ProblemDeleteReqBean

// 待派件问题页的点击：全选、删除、批量编辑
class WaitDeliveryClickListener(private val owner: WaitDeliveryBeQuestionFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Type 0 ignores the view id and goes straight to the server delete.
            0 -> onDeleteConfirmClick(owner, v)
            else -> owner.run {
                when (v?.id) {
                    R.id.all_select_acb -> {
                        if (mAdapter.data.size > 0) {
                            Log.i("pp_test_checkbox", "allSelectClick():")

                            // Every row copies the checkbox state and the whole list is redrawn;
                            // an empty list leaves the rows untouched.
                            mAdapter.data.forEachIndexed { index, questionListRes ->
                                questionListRes.apply {
                                    isChecked = allSelectCheckBox?.isChecked == true
                                }
                            }
                            mAdapter.notifyDataSetChanged()
                            var allChecked = allSelectCheckBox?.isChecked == true

                        }
                    }
                    R.id.delete_bt -> {
                        if (!hasCheckedItems()) {
                            ToastUtils.showShort("请选择运单")
                            return@run
                        }
                        DialogHelper.show(this) {
                            setMessage("是否删除选中运单")
                            // The confirm button gets a new listener of type 0 bound to this
                            // fragment, which runs onDeleteConfirmClick.
                            setConfirmListener(WaitDeliveryClickListener(this@run, 0))
                        }
                    }
                    R.id.edit_batch_bt -> {
                        if (!hasCheckedItems()) {
                            ToastUtils.showShort("请选择运单")
                            return@run
                        }
                        // The bundle marks the batch page as opened from here and carries the
                        // current question and the checked rows under batch_edit_list.
                        val bundle = Bundle().apply {
                            putBoolean("COME_FROM_WAIT_DELIVERY", true)
                            putSerializable("expressInfoBean", questionListRes)
                            putParcelableArrayList(
                                "batch_edit_list", checkedItems
                            )
                        }
                        navigate(
                            this,
                            R.id.scan_action_scan_waitdeliverybequestionfragment_to_scan_questioneditbatchfragment,
                            bundle
                        )
                    }
                }
            }
        }
    }

    companion object {
        /** The delete dialog's confirm: the checked rows are deleted on the server. */
        fun onDeleteConfirmClick(owner: WaitDeliveryBeQuestionFragment, v: View?) {
            val address = CurrentAddressHolder.address
            // A null scan number, bill code or express code on a row is sent as an empty string.
            val bills = owner.checkedItems.map { ProblemDelBillReq(it.scanNo ?: "", it.billCode ?: "", it.expressCd ?: "") }
            owner.questionViewModel.expressProblemDelBill(
                ProblemDeleteReqBean("${address?.longitude}", "${address?.latitude}", "${address?.address}", "WT4000", bills)
            )
        }
    }
}
