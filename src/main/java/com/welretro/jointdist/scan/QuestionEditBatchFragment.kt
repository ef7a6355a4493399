/*
 * Screen for editing the problem report of a batch of scanned parcels. initView reads the parcel
 * list and the chosen problem type from the arguments. It collects each parcel's scan number and
 * record, and builds one request bean with those lists and the current address. The observer
 * counts every reply, success, error or reload, in responseCount. finishIfAllDone acts once that
 * count equals requestCount: it deletes the confirmed scans from the local database and then
 * leaves the screen.
 */
package com.welretro.jointdist.scan

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welretro.common.bean.DataList
import com.welretro.jointdist.scan.adapter.QuestionBatchEditAdapter
import com.welretro.jointdist.scan.bean.BatchReportProblemReqBean
import com.welretro.jointdist.scan.bean.BatchReportProblemResBean
import com.welretro.jointdist.scan.bean.BeQuestionListResBean
import com.welretro.jointdist.scan.bean.ScanRecords
import com.welretro.jointdist.scan.databinding.FragmentQuestionEditBatchBinding
import com.welretro.jointdist.scan.viewmodel.QuestionViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.service.repo.DbHelper
import dagger.hilt.android.AndroidEntryPoint
import keyboard.KeyboardStateWatcher as SoftKeyboardWatcher
import app.session.CurrentAddressHolder

@AndroidEntryPoint
class QuestionEditBatchFragment : Hilt_QuestionEditBatchFragment<FragmentQuestionEditBatchBinding>() {

  /**
   * Shared with the submit, type and description click listeners, which are handed this fragment.
   */
  val viewModel by viewModels<QuestionViewModel>()
  lateinit var navController: NavController
  var expressInfoBean: Any? = null
  var dataList: MutableList<DataList> = mutableListOf()
  var questionListResBean: BeQuestionListResBean? = null
  lateinit var mAdapter: QuestionBatchEditAdapter
  lateinit var batchReportReqBean: BatchReportProblemReqBean
  var scanNos: MutableList<String> = mutableListOf()
  var scanRecords: MutableList<ScanRecords> = mutableListOf()
  /**
   * Becomes true once any non-null reply arrives, and decides whether the caller is told of
   * success.
   */
  var batchReportSuccess: Boolean = false
  var comeFromWaitDelivery: Boolean = false

  //请求总数记录
  var requestCount = 0
  var responseCount = 0
  /**
   * Scan numbers that replies listed, checked by finishIfAllDone before deleting.
   */
  var uploadedScanNos: MutableList<String> = mutableListOf()
  /**
   * One failed or reloaded request keeps every local scan, even if other requests succeeded.
   */
  var requestFailed = false

  override fun getLayoutId() = R.layout.fragment_question_edit_batch

  override fun initView() {
    navController = NavHostFragment.findNavController(this)
    // Resets the flag on the previous screen first, so a true left over from an earlier batch is
    // not read as this batch's result.
    navController.previousBackStackEntry?.savedStateHandle?.set(
      "BATCH_REPORT_SUCESS",
      false
    )
    // These fields outlive the view, so they are emptied before refilling to avoid duplicate scan
    // numbers if initView runs again on this instance.
    scanNos.clear()
    scanRecords.clear()
    batchReportSuccess = false
    with(mBinding) {
      toolbar.titleText.text = "编辑问题件"
      toolbar.backButton.setOnClickListener(BatchSubmitClickListener(this@QuestionEditBatchFragment, 1))
      expressInfoBean = requireArguments().getSerializable("expressInfoBean")
      // Throws if the caller did not pass batch_edit_list.
      dataList = requireArguments().getParcelableArrayList<DataList>("batch_edit_list")!!
      comeFromWaitDelivery = requireArguments().getBoolean("COME_FROM_WAIT_DELIVERY",false)
      dataList.forEach {
        if (dataList.contains(it)){
          // A null scanNo is stored as an empty string here, while the ScanRecords entry keeps the
          // raw value.
          scanNos.add(it.scanNo ?: "")
          scanRecords.add(ScanRecords(it.scanNo,it.billCode,it.unionId))
        }
      }
      // For example, three parcels show "共3件".
      totalNumText.text = "共${dataList.size}件"
      // Throws ClassCastException if the argument holds some other Serializable type.
      expressInfoBean?.let { questionListResBean = it as BeQuestionListResBean }
      batchEditList.layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
      }
      mAdapter = QuestionBatchEditAdapter(questionListResBean)
      mAdapter.setOnItemChildClickListener(androidx.camera.core.CallbackDispatcher(this@QuestionEditBatchFragment))
      batchEditList.adapter = mAdapter
      mAdapter.setNewData(dataList as MutableList<DataList?>)
      val address = CurrentAddressHolder.address
      batchReportReqBean = BatchReportProblemReqBean(
        scanNos,
        questionListResBean?.expressCd,
        "",
        "",
        "",
        "",
        (address?.longitude).toString(),
        (address?.latitude).toString(),
        (address?.address).toString(),
        "",
        "",
        "",
        scanRecords
      )
      confirmButton.setOnClickListener(BatchSubmitClickListener(this@QuestionEditBatchFragment, 0))
      // Sizes the spacer view to the keyboard's height so the form can sit above the keyboard.
      // Layout params are reassigned only when the height changes.
      SoftKeyboardWatcher(requireActivity()).listener = object : SoftKeyboardWatcher.OnKeyboardChangeListener {
        override fun onKeyboardHidden(height: Int) {
          mBinding.showKeybordView.visibility = View.GONE
        }

        override fun onKeyboardShown(height: Int) {
          mBinding.showKeybordView.visibility = View.VISIBLE
          val layoutParams: ViewGroup.LayoutParams = mBinding.showKeybordView.layoutParams
          if (layoutParams.height != height) {
            layoutParams.height = height
            mBinding.showKeybordView.layoutParams = layoutParams
          }
        }
      }
      questionTypeLayout.setOnClickListener(ScanActionClickListener(this@QuestionEditBatchFragment))
      descriptionEdit.setOnClickListener(ScanClickListener(this@QuestionEditBatchFragment))
    }
  }

  override fun observeLiveData() {
    super.observeLiveData()
    navController.currentBackStackEntry?.savedStateHandle
      ?.getLiveData<Any>("PROBLEM_TYPE_INTENT")
      ?.observe(viewLifecycleOwner, FragmentChangeObserver(this))
    viewModel.batchReportLiveData.observe(viewLifecycleOwner, object : IStateObserver<BatchReportProblemResBean>(null) {
      override fun onError(resultException: ResultException) {
        super.onError(resultException)
        requestFailed = true
        // Counts as a reply, so a failed request still lets the batch finish.
        finishIfAllDone(++responseCount)
      }

      override fun onReload(view: View?) {
        requestFailed = true
        finishIfAllDone(++responseCount)
      }

      override fun onDataChange(bean: BatchReportProblemResBean?) {
        // Counted before the null check, so a null body still advances responseCount.
        responseCount++
        if(bean == null) return
        batchReportSuccess = true
        bean.data.forEach {
          uploadedScanNos.add(it.scanNo)
        }

        finishIfAllDone(responseCount)
      }
    })
  }

  /**
   * 所有事件发完一起刷新
   */
  private fun finishIfAllDone(current: Int) {
    // With requestCount 3, the first two replies do nothing and the third runs the cleanup and
    // navigation.
    if (current == requestCount) {
      // The response lists the scans the server refused; the others are deleted locally. A
      // request that failed confirmed none of its scans, so then every scan is kept.
      if (!requestFailed) {
        // With scanNos [A, B, C] and uploadedScanNos [B], A and C are deleted and B is kept.
        scanNos.forEach {
          if (!uploadedScanNos.contains(it)) {
            DbHelper.deleteScanByScanNo(requireContext(), it)
          }
        }
      }

      // Only callers from the wait-delivery list get the true flag and a plain pop. Every other
      // case uses navigateBack.
      if (batchReportSuccess && comeFromWaitDelivery) {
        navController.previousBackStackEntry?.savedStateHandle?.set(
          "BATCH_REPORT_SUCESS",
          batchReportSuccess
        )
        navController.popBackStack()
      } else {
        navigateBack()
      }
    }
  }

  companion object {
    const val INITIAL_CODE = 0
  }
}
