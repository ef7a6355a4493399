/*
 * Serves as a single LiveData observer for three fragments, with the constructor overload setting
 * kind by host type. Kind 0 is for ExpectionHandleFragment, kind 1 for QuestionEditBatchFragment
 * and kind 2 for SalesmanListFragment. onChanged casts both the stored host and the emitted value
 * to the types of that kind. Kind 0 resets the exception search to a number-only query. Kind 1
 * copies a chosen problem type into the host's batch report request and its input fields. Kind 2
 * stores the salesman list and gives it to the adapter when one exists.
 */
package com.welretro.jointdist.scan

import android.text.Editable
import android.util.Log
import androidx.lifecycle.Observer
import com.welretro.common.bean.BusinessResp
import com.welretro.jointdist.scan.bean.MixedProblemTypeBean

class FragmentChangeObserver : Observer<Any?> {


    /**
     * Stored as Any and cast back in onChanged; because only the typed constructors set it
     * together with kind, each cast matches the host it was built with.
     */
    private val fragment: Any
    private val kind: Int


    constructor(fragment: ExpectionHandleFragment) {
        kind = 0
        this.fragment = fragment
    }

    constructor(fragment: QuestionEditBatchFragment) {
        kind = 1
        this.fragment = fragment
    }

    constructor(fragment: SalesmanListFragment) {
        kind = 2
        this.fragment = fragment
    }


    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val host = fragment as ExpectionHandleFragment
                val expressTypeText = o as String?
                val NONE = ExpectionHandleFragment.NONE
                // The search box is filled from viewModel.expressNo rather than from the emitted
                // value.
                host.clearEditText.setText(
                    Editable.Factory.getInstance().newEditable(host.viewModel.expressNo.value)
                )
                val text = host.viewModel.expressNo.value
                host.currentPage =
                    1 // 从第一页重新查询
                host.clearSearchText()
                Log.i("pp_test_repeat", "registerObserver :currentPage = " + host.currentPage + " ")
                // The query passes an empty express code and null scan type, so this search
                // ignores brand and type; clearFilters runs after the query is issued.
                host.queryExceptions(host.currentPage, "", text, null)
                host.clearFilters()
            }
            1 -> {
                val host = fragment as QuestionEditBatchFragment
                val bean = o as MixedProblemTypeBean
                val tag = QuestionEditBatchFragment.INITIAL_CODE
                val parentProblemType = bean.parentBean
                // Without a parent, the problem type fields keep their previous values.
                if (null != parentProblemType) {
                    host.binding.problemTypeText.setText(parentProblemType.value)
                    host.batchReportReqBean.problemTypeCode = parentProblemType.code
                    host.batchReportReqBean.problemType = parentProblemType.value
                    // A missing id is stored as an empty string, so the request never holds a null
                    // problemTypeId.
                    host.batchReportReqBean.problemTypeId = parentProblemType.id ?: ""
                }
                val bean2 = bean.childBean
                if (null != bean2) {
                    host.binding.descriptionEdit.setText(
                        Editable.Factory.getInstance().newEditable(bean2.content)
                    )
                    // The request's problemDescCode comes from the child's id, and its
                    // problemDescId comes from the child's typeId.
                    host.batchReportReqBean.problemDescCode = bean2.id
                    host.batchReportReqBean.problemDesc = bean2.content

                    host.batchReportReqBean.problemDescId = bean2.typeId ?: ""
                    host.batchReportReqBean.opType = bean2.opType ?: ""
                } else {
                    // With no child, the description falls back to the parent. For example, a
                    // parent with code C and value V gives problemTypeCode C and problemDescCode
                    // C, with V in both the type text and the description box.
                    if (null != parentProblemType) {
                        host.binding.descriptionEdit.setText(
                            Editable.Factory.getInstance()
                                .newEditable(parentProblemType.value)
                        )
                        host.batchReportReqBean.problemDescCode = parentProblemType.code
                        host.batchReportReqBean.problemDesc = parentProblemType.value
                        host.batchReportReqBean.problemDescId = parentProblemType.id ?: ""
                        host.batchReportReqBean.opType = parentProblemType.opType ?: ""
                    } else {
                        // With neither bean present, only the description fields and opType are
                        // blanked, and the problem type fields stay as they were.
                        host.batchReportReqBean.problemDescCode = ""
                        host.batchReportReqBean.problemDesc = ""
                        host.batchReportReqBean.problemDescId = ""
                        host.batchReportReqBean.opType = ""
                        host.binding.descriptionEdit.setText(Editable.Factory.getInstance().newEditable(""))
                    }
                }
            }
            else -> {
                val host = fragment as SalesmanListFragment
                val resp = o as BusinessResp
                // The list is replaced on every emission, and null data leaves allSalesmen null.
                host.allSalesmen = resp.data as MutableList<BusinessResp.Data>?
                val data = host.allSalesmen
                // When no adapter exists yet, the list is still kept in allSalesmen and only the
                // adapter update is skipped.
                if (host.salesmanAdapter != null) {
                    host.salesmanAdapter!!.setNewData(data)
                }
            }
        }
    }

}
