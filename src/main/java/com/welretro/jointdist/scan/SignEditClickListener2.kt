/*
 * Handles SignEditFragment clicks, where a scanData.scanType of 6 switches the page from signing
 * to problem reporting. Kind 0 either fetches sign types or opens the question-type picker. Kind 1
 * either checks the sign type before fetching config, or validates and submits a problem report.
 * Other kinds leave the page. The report path fills the fragment's reportRequest with image names
 * from the adapter, the express code and the description before handing it to the view model.
 */
package com.welretro.jointdist.scan

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.ktx.navigateUp

class SignEditClickListener2(val fragment: SignEditFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val b = fragment

                val requestIndex = SignEditFragment.REQUEST_INDEX
                // Any scanType other than 6, including a null scanData, takes the sign-type path.
                if (b.scanData?.scanType != 6) {
                    b.editViewModel.getSignType()
                    return
                }
                b.dataList = null
                val bundle = Bundle()
                bundle.putString("FROM_PAGE", "SignEditFragment")
                bundle.putString("EXPRESS_PROBLEM_TYPE", b.scanData?.expressCode)
                navigate(
                    b,
                    R.id.scan_action_scan_signeditfragment_to_scan_questiontypefragment,
                    bundle
                )
            }

            1 -> {
                val b = fragment

                val requestIndex = SignEditFragment.REQUEST_INDEX
                if (b.scanData?.scanType != 6) {
                    b.scanData?.let {
                        // Both signType and signTypeCode must be filled. A null scanData skips
                        // both the check and the fetch and simply returns.
                        if (it.signType.isNullOrBlank() || it.signTypeCode.isNullOrEmpty()) {
                            ToastUtils.showShort("请选择签收类型")
                            return
                        }
                        b.editViewModel.getListAllConfig(it)
                    }
                    return
                }
                // The question type and the description are checked in that order, so only the
                // first missing one is reported.
                if (b.mBinding.questionTypeText.text.toString()
                        .isBlank()
                ) {
                    ToastUtils.showShort("问题类型不能为空")
                    return
                }
                if (b.mBinding.problemDescText.text.toString()
                        .isBlank()
                ) {
                    ToastUtils.showShort("问题描述不能为空")
                    return
                }
                // With no reportRequest prepared, the submit stops without a message.
                val value = b.reportRequest ?: return
                val results = java.util.ArrayList<String>()
                // The item named "first" is the add-image placeholder, not an upload, so it is
                // skipped. For example, items first, a.jpg and b.jpg give [a.jpg, b.jpg].
                for (data in b.adapter.data) {
                    if (data.fileName == "first") {
                        continue
                    }
                    results.add(data.fileName)
                }
                value.imgFileNames = results
                // When mustImg is set, a list that is empty once the placeholder is skipped blocks
                // the submit.
                if (b.mustImg && value.imgFileNames.isNullOrEmpty()) {
                    ToastUtils.showShort("该问题类型需要上传图片")
                    return
                }
                value.expressCd = b.scanData?.expressCode
                value.problemDesc = b.mBinding.problemDescText.text.toString()
                // Reports started from the wait-delivery flow carry an empty scanNo.
                if (b.comeFromWaitDelivery) {
                    value.scanNo = ""
                }

                b.editViewModel.reportSingleProblem(value)
            }

            else -> {
                val b = fragment

                val requestIndex = SignEditFragment.REQUEST_INDEX
                // Sign mode navigates up, while problem-report mode pops the nav controller's back
                // stack; a null navController makes that pop do nothing.
                if (b.scanData?.scanType != 6) {
                    navigateUp(b)
                } else {
                    b.navController?.popBackStack()
                }
            }
        }
    }
}
