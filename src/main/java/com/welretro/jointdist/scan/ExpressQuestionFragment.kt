/*
 * Shows a paged list of problem items for one express company and lets the user select and delete
 * them. initView reads the chosen company from the arguments, sets up the swipe-refresh layout and
 * adapter, requests page one and then starts observing. onRefresh and onLoadMoreRequested send
 * further page requests, and their results arrive in problemPageLiveData. That observer uses
 * pageIndex to decide whether a result replaces the list or is appended, then advances pageIndex.
 * Delete results arrive in deleteResultLiveData and act on the rows that DeleteClickAction placed
 * in deletingItems.
 */
package com.welretro.jointdist.scan

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.welretro.common.bean.DataList
import com.welretro.common.bean.ProblemResByPageBean
import com.welretro.jointdist.scan.adapter.ExpressQuestionAdapter
import com.welretro.jointdist.scan.bean.BeQuestionListResBean
import com.welretro.jointdist.scan.bean.ProblemReqByPageBean
import com.welretro.jointdist.scan.databinding.FragmentExpressQuestionBinding
import com.welretro.jointdist.scan.viewmodel.QuestionViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.service.repo.DbHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpressQuestionFragment : Hilt_ExpressQuestionFragment<FragmentExpressQuestionBinding>(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Appends a later page. A null or empty page, or one shorter than PAGE_SIZE, is treated as the
     * last page, and loadMoreEnd stops further requests. For example, 7 rows are appended and
     * load-more ends, while 20 rows are appended and load-more stays open.
     */
    @SuppressLint("SetTextI18n")
    private fun updateLoadMoreData(dataList: List<DataList>?) {
        Log.i("pp_test_load", "updateLoadMoreData")
        // onLoadMoreRequested disabled refresh while this page was loading, so it is turned back
        // on here.
        refreshLayout!!.setEnabled(true)
        refreshLayout!!.setRefreshing(false)
        if (dataList == null || dataList.isEmpty() || dataList.size < PAGE_SIZE) {
            //如果没有数据代表不用再加载分页了
            if (dataList != null && !dataList.isEmpty()) {
                mAdapter.addData(dataList)
            }
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.addData(dataList)
            mAdapter.loadMoreComplete()
        }
    }

    /**
     *  刷新数据
     */
    @SuppressLint("SetTextI18n")
    private fun updateRefreshData(dataList: List<DataList>?) {
        Log.i("pp_test_load", "updateRefreshData")
        refreshLayout!!.setRefreshing(false)
        refreshLayout!!.setEnabled(true)
        // setNewData replaces every row, so rows from earlier pages are dropped. Load-more is
        // turned on only when page one came back full: 20 rows turns it on, 19 does not.
        mAdapter.setNewData(dataList)
        refreshLayout!!.setRefreshing(false)
        //有新数据重置为true
        if (dataList == null || dataList.isEmpty() || dataList.size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.setEnableLoadMore(false)
        } else {
            mAdapter.setEnableLoadMore(true)
        }
    }

    /**
     * Runs when a request fails or is reloaded. The condition holds when the failed request was
     * for a page after the first, and then load-more is closed and the refresh that
     * onLoadMoreRequested disabled is turned back on.
     */
    private fun resetRefreshState() {
        refreshLayout!!.setRefreshing(false)
        if (DEFAULT_VALUE + 1 != pageIndex) {
            mAdapter.loadMoreEnd(false)
            refreshLayout!!.setEnabled(true)
        }
    }


    override fun getLayoutId2(): Int {
        return R.layout.fragment_express_question
    }

    override fun initView() {
        val binding = mBinding
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // requireArguments throws when the fragment has no arguments, and the cast below throws if
        // the stored value is another type.
        clickQuestionBean = requireArguments().getSerializable("clickQuestionBean")
        var expressName = "问题件"
        clickQuestionBean?.let { bean ->
            clickedQuestion = bean as BeQuestionListResBean
        }
        binding.toolbar.run {
            // Without a clicked question, the title keeps its default text and expressCode stays
            // empty, so every page request carries an empty code.
            clickedQuestion?.let {
                expressName = it.expressName
                expressCode = it.expressCd
                logoUrl = it.logoUrl ?: ""
            }
            toolbarTitle.text = expressName
            backButton.setOnClickListener(ScanActionClickListener(this@ExpressQuestionFragment))
        }


        refreshLayout = binding.refreshLayout
        recyclerView = binding.expressRecyclerView
        allSelectChckBox = binding.checkBox
        // Both the check box state and allSelected are read when a page arrives, so newly loaded
        // rows can inherit the select-all state.
        allSelected = allSelectChckBox.isChecked
        dataList = arrayListOf()
        refreshLayout!!.run {
            setColorSchemeColors(
                Color.parseColor("#3951C4"), Color.parseColor(
                    "#D7FB35"
                ), Color.parseColor("#1B1D94")
            )
            setOnRefreshListener(this@ExpressQuestionFragment)
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager
        // The adapter receives logoUrl's value at this point, so it must already be set from the
        // clicked question above.
        mAdapter = ExpressQuestionAdapter(logoUrl)
        mAdapter.run {
            setOnLoadMoreListener(this@ExpressQuestionFragment, this@ExpressQuestionFragment.recyclerView)
            openLoadAnimation(2)
            setEnableLoadMore(false)

            // Check boxes carry their row's DataList as the view tag, and clicks on untagged views
            // or on other views are ignored. The row's isChecked follows the box's new state, and
            // hasCheckedItems and handleDeleteConfirm later read it.
            onItemChildClickListener = OnItemChildClickListener { _, view, _ ->
                val tag = view.tag
                if (tag == null || tag !is DataList) {
                    return@OnItemChildClickListener
                }
                val questionBean = tag as DataList
                if (view.id == R.id.exp_check_acb) {
                    if (view is CheckBox) {
                        if (view!!.isChecked) {
                            questionBean.isChecked = true
                        } else {
                            questionBean.isChecked = false
                        }
                    }
                }
            }
        }
        recyclerView?.adapter = mAdapter

        binding.setClickListener(ExpressQuestionClickListener(this, 1))

        // The first request goes out before observeLiveData registers the observers. LiveData
        // hands its latest value to an observer once that observer is active, so an early response
        // still reaches it.
        pageIndex = DEFAULT_VALUE + 1
        Log.i("pp_test_load", "initView")
        viewModel.requestQuestionByExpress(
            ProblemReqByPageBean(
                pageIndex,
                PAGE_SIZE,
                expressCode
            )
        )
        observeLiveData()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // onError only shows a toast and leaves deletingItems as it is, and the next
        // handleDeleteConfirm clears it.
        viewModel.deleteResultLiveData.observe(viewLifecycleOwner, object : IStateObserver<Int>(null) {
            override fun onError(exception: ResultException) {
                showErrorToast(exception.message)
            }

            override fun onDataChange(data: Int?) {
                super.onDataChange(data)
                if (data == null) {
                    return
                }

                // Deletion succeeded only when the server reports a positive count; the rows
                // chosen in handleDeleteConfirm are then removed from the local scan store, the
                // adapter and the count in the title, and the list is reloaded from the first page,
                // since the server's later pages have moved up.
                if (data > 0 && deletingItems.size > 0) {
                    // Each row in deletingItems has its stored scan deleted by scan number. A null
                    // scan number is passed as an empty string.
                    deletingItems.filter {
                        deletingItems.contains(it)
                    }.forEach {
                        DbHelper.deleteScanByScanNo(requireContext(), it.scanNo.orEmpty())
                    }

                    mAdapter.data.removeAll(deletingItems)
                    mAdapter.notifyDataSetChanged()
                    // The count here is the number of rows left in the adapter, so 20 loaded minus
                    // 3 deleted shows 共17件. The response to onRefresh then replaces it with the
                    // server's total.
                    mBinding.titleText.text = buildString {
                        append('共')
                        append(mAdapter.data.size)
                        append('件')
                    }
                    deletingItems.clear()
                    onRefresh()
                }

                // An empty list clears select-all, so the next page is not checked automatically.
                if (mAdapter.data.size == 0){
                    allSelectChckBox.isChecked = false
                    allSelected = false
                }
            }

            override fun onReload(v: View?) {
                resetRefreshState()
            }
        })
        viewModel.problemPageLiveData.observe(viewLifecycleOwner,
            object : IStateObserver<ProblemResByPageBean>(null) {
                override fun onError(resultException: ResultException) {
                    super.onError(resultException)
                    resetRefreshState()
                    showErrorToast(resultException.message)
                }

                override fun onReload(v: View?) {
                    resetRefreshState()
                }

                override fun onDataChange(value: ProblemResByPageBean?) {
                    // A null response counts as an empty page. While select-all is on, every
                    // incoming row is checked before it is shown, so rows loaded later join the
                    // selection.
                    dataList = value?.data ?: arrayListOf()
                    if (allSelectChckBox.isChecked || allSelected) {
                        if (dataList!!.size > 0) {
                            dataList!!.forEach {
                                it.isChecked = true
                            }
                        }
                    }
                    // pageIndex still holds the page just requested, because it is only advanced
                    // after the result is handled.
                    if (DEFAULT_VALUE + 1 == pageIndex) {//第一页
                        updateRefreshData(dataList)
                    } else {//加载更多
                        updateLoadMoreData(dataList)
                    }
                    // pageIndex advances only on a non-empty page, so after an empty page the next
                    // load-more asks for the same page again. For example, two full pages leave
                    // pageIndex at 3.
                    if (dataList?.size ?: 0 > 0) {
                        pageIndex++
                    }
                    // The title shows the server's total, not the number of rows loaded, and a
                    // null response shows 0.
                    mBinding.titleText.text = buildString {
                        append('共')
                        append(value?.total ?: 0)
                        append('件')
                    }

                    if (mAdapter.data.size == 0){
                        allSelectChckBox.isChecked = false
                        allSelected = false
                    }

                }
            })
    }

    /**
     * Refresh is disabled while the page is loading, which keeps onRefresh from resetting
     * pageIndex mid-request. updateLoadMoreData or resetRefreshState turns it back on.
     */
    override fun onLoadMoreRequested() {
        Log.i("pp_test_load", "onLoadMoreRequested")
        refreshLayout!!.setEnabled(false)
        var realPage = pageIndex
        viewModel.requestQuestionByExpress(ProblemReqByPageBean(realPage, PAGE_SIZE, expressCode))
    }

    /**
     * Resetting to page one routes the response to updateRefreshData, which replaces the whole
     * list. Load-more stays off until that response shows a full page.
     */
    override fun onRefresh() {
        Log.i("pp_test_load", "onRefresh")
        pageIndex = DEFAULT_VALUE + 1
        mAdapter.setEnableLoadMore(false)
        viewModel.requestQuestionByExpress(
            ProblemReqByPageBean(
                pageIndex,
                PAGE_SIZE,
                expressCode
            )
        )

    }

    private var clickQuestionBean: Any? = null
    /**
     * Set once in initView from the arguments, and handleDeleteConfirm sends nothing while it is
     * null.
     */
    var clickedQuestion: BeQuestionListResBean? = null
    lateinit var mAdapter: ExpressQuestionAdapter
    var dataList: List<DataList>? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    lateinit var allSelectChckBox: AppCompatCheckBox
    var allSelected = false

    val viewModel by viewModels<QuestionViewModel>()


    /**
     * Holds the next page to request, starting at DEFAULT_VALUE + 1. Only onRefresh and the page
     * observer change it.
     */
    private var pageIndex = 1
    private var expressCode = ""
    var logoUrl = ""
    /**
     * checkedItems is rebuilt on each hasCheckedItems call. deletingItems is filled by
     * handleDeleteConfirm and emptied after a successful delete.
     */
    val checkedItems = arrayListOf<DataList>()
    val deletingItems = mutableListOf<DataList>()

    /**
     * Rescans every loaded row, so checks set by select-all are counted too. An empty list returns
     * false.
     */
    fun hasCheckedItems(): Boolean {
        checkedItems.clear()
        mAdapter.data.forEach {
            if (it.isChecked)
                checkedItems.add(it)
        }
        return checkedItems.size != 0
    }


    companion object {
        const val PAGE_SIZE = 20
        const val DEFAULT_VALUE = 0
    }
}
