/*
 * Shows a vertical list of question entries and a header with their total piece count. initView
 * binds the view model, sets up the toolbar, layout manager and adapter, then asks the view model
 * for the list. observeLiveData listens to questionListLiveData and, on data, sums the quantities
 * and hands the list to the adapter. questionAdapter is lateinit, so it must be assigned before
 * onDataChange runs.
 */
package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.welretro.jointdist.scan.adapter.QuestionListAdapter
import com.welretro.jointdist.scan.bean.BeQuestionListResBean
import com.welretro.jointdist.scan.databinding.FragmentBeQuestionBinding
import com.welretro.jointdist.scan.viewmodel.QuestionViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BeQuestionFragment : Hilt_BeQuestionFragment<FragmentBeQuestionBinding>() {

    /**
     * The store comes from this fragment itself through the two producers, so the view model lives
     * and dies with the fragment, not with its activity.
     */
    val viewModel: QuestionViewModel by createViewModelLazy(
        QuestionViewModel::class,
        BeQuestionFragmentStoreProducer(BeQuestionFragmentOwnerProducer(this))
    )
    lateinit var questionAdapter: QuestionListAdapter

    override fun getLayoutId2(): Int {
         return R.layout.fragment_be_question
    }

    override fun initView() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.toolbar.tvTitle.text = "做问题件"
        binding.toolbar.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val quests = ArrayList<BeQuestionListResBean>()

        val mLayoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        binding.expressQueRcy?.layoutManager = mLayoutManager
        questionAdapter = QuestionListAdapter().also {
            // A tap on a brand row opens that brand's problem parcels (the hub's kind 9).
            it.setOnItemChildClickListener(androidx.camera.core.CallbackDispatcher(this))
        }
        binding.expressQueRcy.adapter = questionAdapter

        // The result arrives on questionListLiveData and is handled in observeLiveData below.
        viewModel.requestQuestionList()


    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even if the
        // fragment object survives.
        viewModel.questionListLiveData.observe(viewLifecycleOwner,
             object : IStateObserver<List<BeQuestionListResBean>>(null) {
                 override fun onDataChange(data: List<BeQuestionListResBean>?) {
                    Log.i("pp_test","快递列表接口返回 ")
                     data?.let { list ->
                   if (list.size > defaultValue){
                       var qty = 0
                       list.forEach {
                           // Null quantities are skipped, and a non-numeric one makes parseInt
                           // throw NumberFormatException; for example quantities "2", null, "3"
                           // give 5 and the header "共5件".
                           if (list.contains(it)&&it.qty != null){
                               qty += Integer.parseInt(it.qty!!)
                           }
                       }
                       binding.queNumText.text = "共${qty}件"
                       questionAdapter.setNewData(list)
                   }
                     }
                 }
                 override fun onReload(view: View?) {
                 }
                 override fun onError(resultException: ResultException) {
                     super.onError(resultException)
                     ToastUtils.showShort(resultException.message)
                 }
             }
        )
    }

    companion object{
        /**
         * Threshold a list's size must exceed before it is shown.
         */
        const val defaultValue = 0
    }
}
