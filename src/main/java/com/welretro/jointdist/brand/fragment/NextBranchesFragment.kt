/*
 * Lists lower-level branches page by page with pull-to-refresh and load-more, and shows an
 * add-branch button to administrators only. loadBranches asks ExpressBrandViewModel for page
 * currentPage in pages of 20, filtered by the current user's cdcCd and the expressCd argument.
 * NextBranchesObserver receives each response, fills the adapter and advances currentPage.
 * onRefresh restarts at page 1, while onLoadMoreRequested fetches the page the observer last
 * advanced to and disables refresh until that load finishes.
 */
package com.welretro.jointdist.brand.fragment

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.jointdist.brand.R
import com.welretro.jointdist.brand.adapter.NextBrandAdapter
import com.welretro.jointdist.brand.bean.DataListBean
import com.welretro.jointdist.brand.databinding.FragmentNextBranchBinding
import com.welretro.jointdist.brand.bean.NextBrandRequestBean
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel
import com.welretro.lib_base.base.BaseViewModelFragment
import com.welretro.lib_base.ktx.navigate
import dagger.hilt.android.AndroidEntryPoint
import app.session.CurrentUserHolder

@AndroidEntryPoint
class NextBranchesFragment :
    Hilt_NextBranchesFragment<FragmentNextBranchBinding, ExpressBrandViewModel>(),
    BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun getLayoutId(): Int = R.layout.fragment_next_branch

    private val nextBranchesViewModel: ExpressBrandViewModel by viewModels()

    lateinit var nextBrandAdapter: NextBrandAdapter
    /**
     * Page to request next. initData and onRefresh set it to 1, and the observer increments it
     * after each non-empty page.
     */
    var currentPage: Int = 0
    /**
     * Holds the last page of rows delivered by the observer, not the whole list shown.
     */
    var dataList: List<DataListBean>? = null

    companion object {

        /**
         * Stops the refresh spinner. On pages after the first it also ends load more and
         * re-enables the refresh gesture that onLoadMoreRequested turned off.
         */
        fun finishLoading(nextBranchesFragment: NextBranchesFragment) {
            nextBranchesFragment.refreshLayout!!.isRefreshing = false
            if (1 != nextBranchesFragment.currentPage) {
                nextBranchesFragment.nextBrandAdapter.loadMoreEnd(false)
                nextBranchesFragment.refreshLayout!!.isEnabled = true
            }
        }
        private const val DEFAULT_VALUE = 0
    }

    var refreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null


    override fun initData() {
        currentPage = 1
        refreshLayout = binding.swipeRefresh
        recyclerView = binding.nextBrandList

        Log.i("pp_test", "nextBrand-initData:currentPage = $currentPage")
        loadBranches()

        val userInfo = CurrentUserHolder.userInfo
        //权限判断：仅管理员显示添加网点按钮
        if (userInfo != null && userInfo.isAdmin) {
            binding.addNextBt.visibility = View.VISIBLE
        } else {
            binding.addNextBt.visibility = View.GONE
        }

        binding.addNextBt.setOnClickListener{
            //点击添加网点按钮
            navigate(
                this,
                R.id.next_branches_action_next_branches_fragment_to_next_branches_invite_branch_phone_fragment,
                bundleOf("goType" to 0, "expressCdToAdd" to arguments?.getString("expressCd"),
                    "siteInfo" to arguments?.getSerializable("siteInfo"))
            )
        }

        val data = ArrayList<String>()

        refreshLayout!!.setColorSchemeColors(
            Color.parseColor("#3951C4"),
            Color.parseColor("#D7FB35"),
            Color.parseColor("#1B1D94")
        )
        refreshLayout!!.setOnRefreshListener(this)

        //RecyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.nextBrandList?.layoutManager = layoutManager
        nextBrandAdapter = NextBrandAdapter()
        nextBrandAdapter.setOnLoadMoreListener(this, recyclerView)
        nextBrandAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        // Load more stays off until the observer sees a full first page of 20 rows.
        nextBrandAdapter.setEnableLoadMore(false)
        nextBrandAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // the row the adapter registers: the compiled child-click handler (kind 4) opens its edit form
                R.id.total_next_brand_info_cl -> androidx.camera.core.CallbackDispatcher(this).onItemChildClick(adapter, view, position)
            }
        }
        binding.nextBrandList.adapter = nextBrandAdapter
    }


    private fun loadBranches() {
        val userInfo = CurrentUserHolder.userInfo
        // Without a logged-in user or a cdcCd, no request is sent at all.
        if (userInfo?.cdcCd != null) {
            val map = mutableMapOf<String, String>()
            val cdcCd = userInfo.cdcCd
            map["cdcCd"] = cdcCd
            map["current"] = currentPage.toString()
            // The page size 20 matches the threshold the observer uses to decide whether more
            // pages may follow.
            nextBranchesViewModel.requestNextBrandListInfo(NextBrandRequestBean(map["current"]!!, "20", cdcCd, arguments?.getString("expressCd"), 2))
        }

    }

    override fun initView() {
        binding.setViewModel(nextBranchesViewModel)
        binding.lifecycleOwner = this
    }


    override fun observeLiveData() {
        super.observeLiveData()
        nextBranchesViewModel.nextBrandInfo.observe(
            viewLifecycleOwner, NextBranchesObserver(this)
        )

    }

    override fun onLoadMoreRequested() {
        Log.i("pp_test", "nextBrand-onLoadMoreRequested:currentPage = $currentPage")
        // Refresh is disabled so a pull-to-refresh cannot start while the next page is loading.
        refreshLayout!!.isEnabled = false
        loadBranches()
    }

    override fun onRefresh() {
        Log.i("pp_test", "nextBrand-onRefresh:currentPage = $currentPage")
        // Returns to page 1 with load more off, so the observer replaces the list instead of
        // appending to it.
        currentPage = 1
        nextBrandAdapter.setEnableLoadMore(false)
        loadBranches()
    }


}
