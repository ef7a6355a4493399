/*
 * Handles the two buttons of the batch problem-report page. Type 0 checks the chosen problem type
 * and the description, then sends the fragment's scan numbers to the view model in groups of at
 * most 20, with one reportBatchProblem call per group. Any other type pops the navigation back
 * stack. All state lives on the owning fragment, which supplies binding, the shared request bean,
 * scanNos, requestCount and viewModel.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.blankj.utilcode.util.ToastUtils

// 批量上报问题页的点击：提交(0) / 返回
class BatchSubmitClickListener(private val owner: QuestionEditBatchFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> owner.run {
                val type = binding.problemTypeText.text.toString()
                if (type.isBlank()) {
                    ToastUtils.showShort("问题类型不能为空，请点击进行选择")
                    // return@run leaves only the run block, so a blank field shows a toast and
                    // nothing is sent.
                    return@run
                }

                val desc = binding.descriptionEdit.text.toString()
                if (desc.isBlank()) {
                    ToastUtils.showShort("问题描述不能为空")
                    return@run
                }
                batchReportReqBean.problemDesc = binding.descriptionEdit.text.toString()

                val realNos = scanNos
                // Example: 45 numbers give total 3 and the groups [0,20), [20,40) and [40,45);
                // null or empty scanNos give no groups.
                val realNos20 = arrayListOf<List<String>>().apply {
                    if (realNos != null && realNos.isNotEmpty()) {
                        if (realNos.size <= 20) {
                            add(realNos)
                        } else {
                            // 不能被20整除的数量需要多加个分组
                            val total = if (realNos.size % 20 == 0) realNos.size / 20 else realNos.size / 20 + 1
                            for (i in 0 until total) {
                                val startIndex = i * 20
                                val endIndex = (i + 1) * 20
                                val curGroup =
                                    if (i < total - 1) realNos.subList(startIndex, endIndex)
                                    else realNos.subList(startIndex, realNos.size)
                                add(curGroup)
                            }
                        }
                    }
                }
                // Set before any request goes out, so it equals the number of requests issued, and
                // it is zero when there is nothing to send.
                requestCount = realNos20.size

                realNos20.forEach { group ->
                    if (comeFromWaitDelivery) {
                        batchReportReqBean.scanNos = arrayListOf()
                    } else {
                        batchReportReqBean.scanNos = group as MutableList<String>
                    }
                    viewModel.reportBatchProblem(batchReportReqBean)
                }
            }
            else -> owner.run {
                navController.popBackStack()
            }
        }
    }
}
