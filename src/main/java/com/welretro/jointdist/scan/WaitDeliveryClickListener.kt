package com.welretro.jointdist.scan

import android.os.Bundle
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.welretro.lib_base.ktx.navigateTo
import helper.DialogHelper

// 待派件问题页的点击：全选、删除、批量编辑
class WaitDeliveryClickListener(private val owner: WaitDeliveryBeQuestionFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> onDeleteConfirmClick(owner, v)
            else -> owner.run {
                when (v?.id) {
                    R.id.all_select_acb -> {
                        if (adapter.data.size > 0) {
                            Log.i("pp_test_checkbox", "allSelectClick():")

                            adapter.data.forEachIndexed { index, questionListRes ->
                                questionListRes.apply {
                                    // Every row takes the state of the select-all checkbox, so
                                    // clicking it toggles all rows.
                                    isChecked = allSelectCheckBox.isChecked
                                }
                            }
                            // The full refresh is needed because every row may have changed.
                            adapter.notifyDataSetChanged()
                            var allChecked = allSelectCheckBox.isChecked

                        }
                    }
                    R.id.delete_bt -> {
                        // Delete opens its confirm dialog only after at least one row is checked.
                        if (!hasCheckedItems()) {
                            ToastUtils.showShort("请选择运单")
                            return@run
                        }
                        DialogHelper.show(this, DeleteClickAction(this))
                    }
                    R.id.edit_batch_bt -> {
                        if (!hasCheckedItems()) {
                            ToastUtils.showShort("请选择运单")
                            return@run
                        }
                        val bundle = Bundle().apply {
                            // This flag makes the batch edit page send empty scan lists.
                            putBoolean("COME_FROM_WAIT_DELIVERY", true)
                            putSerializable("expressInfoBean", questionListRes)
                            putParcelableArrayList(
                                "batch_edit_list", checkedItems
                            )
                        }
                        navigateTo(
                            this,
                            R.id.scan_action_scan_waitdeliverybequestionfragment_to_scan_questioneditbatchfragment,
                            bundle
                        )
                    }
                }
            }
        }
    }
}
