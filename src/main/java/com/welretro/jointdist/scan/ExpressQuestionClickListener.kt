/*
 * Handles button and checkbox clicks on ExpressQuestionFragment. Kind 0 hands the click to
 * DeleteClickAction.handleDeleteConfirm. Any other kind branches on the view id to handle
 * select-all, delete or batch edit. These branches read and change the host's adapter data,
 * checked flags, allSelected and checkedItems, so every action works on whatever items are checked
 * at the moment of the click.
 */
package com.welretro.jointdist.scan

import android.os.Bundle
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.welretro.lib_base.ktx.navigate
import dialog.DialogHelper

class ExpressQuestionClickListener : View.OnClickListener {

    private val fragment: ExpressQuestionFragment
    private val kind: Int

    constructor(fragment: ExpressQuestionFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }


    override fun onClick(view: View) {
            // One listener class serves two roles, so the kind passed to the constructor decides
            // which role a given instance plays.
            when (kind) {
                0 -> {
                    DeleteClickAction.handleDeleteConfirm(fragment, view)
                }
                else -> {
                    val host = fragment
                    val DEFAULT_VALUE = ExpressQuestionFragment.DEFAULT_VALUE
                    val i = view.id
                    if (i == R.id.all_select_acb) {
                        // On an empty list nothing changes, so allSelected keeps its old value
                        // even though the checkbox itself has toggled.
                        if (host.mAdapter.getData().size > 0) {
                            Log.i("pp_test_checkbox", "allSelectClick():")
                            for (dataList in host.mAdapter.getData()) {
                                // Copies the checkbox state to every loaded item; for example,
                                // unchecking the box clears the flag on all items, including ones
                                // ticked one by one.
                                dataList.isChecked = host.allSelectChckBox.isChecked
                            }
                            host.allSelected = host.allSelectChckBox.isChecked
                            host.mAdapter.notifyDataSetChanged()
                        }
                    } else if (i == R.id.delete_bt) {
                        // Without any checked item no dialog opens and only a toast is shown.
                        if (!host.hasCheckedItems()) {
                            ToastUtils.showShort("请选择运单")
                        } else {
                            // Deletion waits for the dialog; DeleteClickAction performs it on
                            // confirm.
                            DialogHelper.showConfirmDialog(host, DeleteClickAction(host))
                        }
                    } else if (i == R.id.edit_batch_bt) {
                        if (host.hasCheckedItems()) {
                            // A single signed item blocks the whole batch, because return leaves
                            // onClick before any navigation happens.
                            for (expressInfoBean in host.checkedItems) {
                                val signStatus = expressInfoBean.signStatus
                                val isCallSign =
                                    null != signStatus && signStatus.toInt() == 1
                                if (isCallSign) {
                                    ToastUtils.showShort("已被签收的运单，不能上报问题件")
                                    return
                                }
                            }
                            val bundle = Bundle()
                            bundle.putSerializable("expressInfoBean", host.clickedQuestion)
                            // putParcelableArrayList needs an ArrayList of Parcelable items, so
                            // checkedItems is passed as that list type.
                            bundle.putParcelableArrayList("batch_edit_list", host.checkedItems)
                            navigate(
                                host,
                                R.id.scan_action_scan_expressquestionfragment_to_scan_questioneditbatchfragment,
                                bundle
                            )
                        } else {
                            ToastUtils.showShort("请选择运单")
                        }
                    }
                }
            }
        }

}
