/*
 * Lets the user pick a problem type and sub-type for an express item and hands the choice back to
 * the previous navigation destination. On setup it reads EXPRESS_PROBLEM_TYPE and FROM_PAGE from
 * the arguments, seeds the previous entry's savedStateHandle with an empty choice, and asks
 * QuestionViewModel for the type list. The observed list fills QuestionTypeAdapter. Picking a
 * sub-type overwrites the same PROBLEM_TYPE_INTENT key with the full choice and pops back, unless
 * the type needs a photo and the screen was opened from batch editing.
 */
package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welretro.common.widget.NoTitleDialog
import com.welretro.jointdist.scan.adapter.QuestionTypeAdapter
import com.welretro.jointdist.scan.bean.MixedProblemTypeBean
import com.welretro.jointdist.scan.bean.ProblemTypeReqBean
import com.welretro.jointdist.scan.bean.ProblemTypeResBean
import com.welretro.jointdist.scan.databinding.FragmentQuestionTypeBinding
import com.welretro.jointdist.scan.viewmodel.QuestionViewModel
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuestionTypeFragment : Hilt_QuestionTypeFragment<FragmentQuestionTypeBinding>() {

    private val viewModel by viewModels<QuestionViewModel>()

    // 问题件大类列表
    private lateinit var questionTypeAdapter: QuestionTypeAdapter

    /**
     * Assigned in initView only after the adapter and the back arrow are wired; those listeners
     * read it at click time, so it is set before any tap can use it.
     */
    lateinit var navController: NavController

    override fun getLayoutId2(): Int {
        return R.layout.fragment_question_type
    }

    private var expressProblemType: String? = ""

    /**
     * Read from the arguments; only the value QuestionEditBatchFragment changes behaviour, by
     * blocking photo-required types.
     */
    private var fromPage: String? = ""
    override fun initView() {
        val binding = binding as FragmentQuestionTypeBinding
        binding.toolbar.tvTitle.text = "选择问题件类型"
        binding.toolbar.ivBack.setOnClickListener { navController.popBackStack() }

        // 问题件大类列表
        val bigData = arrayListOf<ProblemTypeResBean>()
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        binding.questionTypeList.layoutManager = manager
        questionTypeAdapter =
            QuestionTypeAdapter() { parentBean, dto ->
                if (parentBean.isMustImg && fromPage == "QuestionEditBatchFragment") {
                    NoTitleDialog(requireContext()).apply {
                        this.binding.setConfirmText("关闭")
                        this.binding.tvCancel.visibility = View.GONE
                        this.binding.tmpLine.visibility = View.GONE
                        setMessage("该问题件类型需上传照\n片，不能批量处理")
                        cancelListener = View.OnClickListener { dismiss() }
                        show()
                    }
                } else {
                    // 问题件大类,问题件小类
                    val intent = MixedProblemTypeBean(parentBean, dto, expressProblemType ?: "")

                    // 获取上一个目的地的 savedStateHandle
                    val previousBackStackEntry = navController.previousBackStackEntry
                    // 在上一个目的地的 savedStateHandle 中设置结果值
                    previousBackStackEntry?.savedStateHandle?.set("PROBLEM_TYPE_INTENT", intent)
                    Log.i("pp_test_pop", "QuestionTypeAdapter")
                    // Popping after the set lets the previous screen read PROBLEM_TYPE_INTENT with
                    // parent and sub-type filled in; a null expressProblemType is stored as an
                    // empty string.
                    navController.popBackStack()
                }
            }

        // a tap on a problem type (or its arrow) shows or hides its descriptions
        questionTypeAdapter.setOnItemChildClickListener { _, _, position ->
            questionTypeAdapter.getItem(position)?.let { it.isExpandChild = !it.isExpandChild }
            // Only this row is redrawn after isExpandChild is flipped; a position with no item
            // just gets a redraw.
            questionTypeAdapter.notifyItemChanged(position)
        }
        binding.questionTypeList.adapter = questionTypeAdapter

        expressProblemType = requireArguments().getString("EXPRESS_PROBLEM_TYPE")
        fromPage = requireArguments().getString("FROM_PAGE")
        // Once navController is found, an empty choice (no parent, no sub-type) is written to the
        // previous entry, so leaving by the toolbar arrow still delivers PROBLEM_TYPE_INTENT
        // carrying only the express type.
        navController = NavHostFragment.findNavController(this)

        // 问题件主类,问题件小类
        val intent = MixedProblemTypeBean(null, null, expressProblemType ?: "")
        // 获取上一个目的地的 savedStateHandle
        val previousBackStackEntry = navController.previousBackStackEntry
        // 在上一个目的地的 savedStateHandle 中设置结果值
        previousBackStackEntry?.savedStateHandle?.set("PROBLEM_TYPE_INTENT", intent)

        // 请求问题件列表
        expressProblemType?.let {
            // The list is requested only when EXPRESS_PROBLEM_TYPE was given; without it the
            // adapter stays empty.
            val bean = ProblemTypeReqBean(null, it)
            viewModel.requestProblemType(bean)
        }


    }

    override fun observeLiveData() {
        super.observeLiveData()
        // 快递列表
        viewModel.problemTypeLiveData.observe(
            viewLifecycleOwner,
            object : IStateObserver<List<ProblemTypeResBean>>(null) {
                override fun onDataChange(data: List<ProblemTypeResBean>?) {
                    Log.i("pp_test", "快递列表接口返回 ")
                    // A null list is ignored, so the rows already shown stay in place.
                    data ?: return
                    questionTypeAdapter.setNewData(data)
                    questionTypeAdapter.notifyDataSetChanged()
                }

                override fun onReload(v: View?) {
                }
            }
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
