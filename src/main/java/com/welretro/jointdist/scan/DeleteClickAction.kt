/*
 * Sets up the delete confirmation dialog and, once the user confirms, turns the fragment's checked
 * rows into one delete request sent through its view model. handleDeleteConfirm also records those
 * rows in the fragment's deletingItems. The fragment's delete-result observer later removes
 * exactly those rows locally.
 */
package com.welretro.jointdist.scan

import android.view.View
import app.session.CurrentAddressHolder
import app.session.CurrentUserHolder
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.scan.bean.ProblemDelBillReq
import com.welretro.jointdist.scan.bean.ProblemDeleteReqBean

class DeleteClickAction(val fragment: ExpressQuestionFragment) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage("是否删除选中运单")
        dialog.confirmListener = ExpressQuestionClickListener(fragment, 0)
    }

    companion object {
        /**
         * deletingItems is cleared before anything else, so rows from an earlier attempt are not
         * removed by this request's result. Nothing is sent while the fragment has no
         * clickedQuestion.
         */
        fun handleDeleteConfirm(fragment: ExpressQuestionFragment, view: View) {
            fragment.deletingItems.clear()
            var cdcCd = CurrentUserHolder.userInfo?.cdcCd
            var billList = arrayListOf<ProblemDelBillReq>()
            if (fragment.clickedQuestion != null) {
                fragment.mAdapter.data.forEach {
                    if (it.isChecked) {
                        fragment.deletingItems.add(it)
                        val bean =
                            ProblemDelBillReq(it.scanNo.orEmpty(), it.billCode.orEmpty(), it.expressCd.orEmpty())
                        billList.add(bean)
                    }
                }
                val address = CurrentAddressHolder.address
                // A null address turns all three location fields into the text "null", since
                // string templates print null that way. The request is sent even when no row is
                // checked and billList is empty.
                val reqBean = ProblemDeleteReqBean(
                    "${address?.longitude}", "${address?.latitude}",
                    "${address?.address}",
                    "WT4000",
                    billList!!
                )
                fragment.viewModel.expressProblemDelBill(reqBean)
            }
        }
    }
}
