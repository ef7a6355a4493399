/*
 * Lists staff matching the keyword in queryEditText, paging the same way as RoleInfoFragment. The
 * keyword is read fresh from the field on every loadPage. A request is sent only when the keyword
 * is non-empty and the user has a cdcCd; otherwise finishRefresh stops the spinner. Each onResume
 * calls onRefresh, so returning to this screen reruns page 1 of the current query. An empty first
 * page shows a message through setNewDataWithEmpty.
 */
package com.welretro.jointdist.role_manage.fragment

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.adapter.RoleInfoAdapter
import com.welretro.jointdist.role_manage.bean.Data
import com.welretro.jointdist.role_manage.bean.RequestPersonInfoBean
import com.welretro.jointdist.role_manage.bean.ResponsePersonInfoBean
import com.welretro.jointdist.role_manage.databinding.FragmentSearchRoleInfoBinding
import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel
import com.welretro.lib_base.base.BaseMvvmFragment
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint
import app.session.CurrentUserHolder

@AndroidEntryPoint
class SearchRoleInfoFragment : Hilt_SearchRoleInfoFragment<FragmentSearchRoleInfoBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Kept so it can be handed to setOnLoadMoreListener as the list to watch.
     */
    var recyclerView: RecyclerView? = null
    var belongDispProxy = 0
    private val roleViewModel by viewModels<RoleManageViewModel>()
    /**
     * One-based number of the next page to request. It is reset by refresh and search, and
     * advanced after each non-empty response.
     */
    var pageIndex = INITIAL_STATE
    private lateinit var roleInfoAdapter: RoleInfoAdapter
    private var roleList: List<Data>? = null

    override fun getLayoutId(): Int = R.layout.fragment_search_role_info

    override val viewModel: BaseViewModel
        get() = roleViewModel

    override fun initData() {
        Log.i("pp_test", "onViewCreated:B")

        binding.run {
            refreshLayout = swipeRefresh
            recyclerView = personInfoList
            roleList = ArrayList()
            this@SearchRoleInfoFragment.refreshLayout!!.setColorSchemeColors(
                Color.parseColor("#3951C4"),
                Color.parseColor("#D7FB35"),
                Color.parseColor("#1B1D94")
            )
            this@SearchRoleInfoFragment.refreshLayout!!.setOnRefreshListener(this@SearchRoleInfoFragment)
            // The layout manager is set here in code, as a vertical linear list.
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            binding.personInfoList.layoutManager = manager
            roleInfoAdapter = RoleInfoAdapter(this@SearchRoleInfoFragment, 2)
            roleInfoAdapter.setOnLoadMoreListener(this@SearchRoleInfoFragment, recyclerView)
            roleInfoAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
            roleInfoAdapter.setEnableLoadMore(false)
            roleInfoAdapter.setOnItemChildClickListener(OnItemChildClickDispatcher(this@SearchRoleInfoFragment))
            this.personInfoList.adapter = roleInfoAdapter
            cancelText.setOnClickListener {
                findNavController().navigateUp()
            }
            // Restarts the search at page 1. The trimmed text is only logged; loadPage reads the
            // field as typed, so a keyword of only spaces is still sent.
            searchButton.setOnClickListener {
                Log.i(
                    "xl_test",
                    "queryEditText.text.toString() = ${queryEditText.text.toString().trim { it <= ' ' }}"
                )
                pageIndex = INITIAL_STATE
                loadPage(pageIndex)
            }
        }
    }

    override fun initView() {
        binding.setViewModel(roleViewModel)
        binding.lifecycleOwner = this
    }

    override fun observeLiveData() {
        super.observeLiveData()
        roleViewModel.personPageResult.observe(
            viewLifecycleOwner
            , object : IStateObserver<ResponsePersonInfoBean>(null as View?) {
                override fun onError(resultException: ResultException) {
                    super.onError(resultException)
                    finishRefresh()
                }

                override fun onReload(v: View?) {
                    finishRefresh()
                }

                override fun onDataChange(data: ResponsePersonInfoBean?) {
                    roleList = data?.data
                    // Unlike RoleInfoFragment, belongDispProxy is updated only when the response
                    // carries rows.
                    val list = roleList ?: return
                    belongDispProxy = data?.belongDispProxy ?: 0
                    // The admin flag is read from CurrentUserHolder on every response, not cached.
                    roleInfoAdapter.selectable = CurrentUserHolder.userInfo?.isAdmin ?: false
                    if (INITIAL_STATE == pageIndex) {
                        refreshLayout!!.isRefreshing = false
                        refreshLayout!!.isEnabled = true
                        // When the first page is empty, the adapter shows the given empty-state
                        // text instead of a blank list.
                        roleInfoAdapter.setNewDataWithEmpty(roleList, "未查询到业务员")
                        refreshLayout!!.isRefreshing = false
                        // 20 is the page size sent in loadPage, so a shorter first page means
                        // load-more is not needed.
                        if (list.isEmpty() || list.size < 20) {
                            roleInfoAdapter.setEnableLoadMore(false)
                        } else {
                            roleInfoAdapter.setEnableLoadMore(true)
                        }
                    } else {
                        refreshLayout!!.isEnabled = true
                        refreshLayout!!.isRefreshing = false
                        // A short later page is the last: its rows, if any, are appended and
                        // load-more ends. A full page calls loadMoreComplete so paging can
                        // continue.
                        if (list.isEmpty() || list.size < 20) {
                            if (list.isNotEmpty()) {
                                roleInfoAdapter.addData(list)
                            }
                            roleInfoAdapter.loadMoreEnd()
                        } else {
                            roleInfoAdapter.addData(list)
                            roleInfoAdapter.loadMoreComplete()
                        }
                    }
                    //页数叠加
                    if (roleList?.size ?: 0 > 0)
                        // An empty page does not advance pageIndex.
                        pageIndex++
                }
            })

    }

    override fun onLoadMoreRequested() {
        // Pull stays off until a response or finishRefresh re-enables it.
        refreshLayout!!.isEnabled = false
        loadPage(pageIndex)
    }

    override fun onRefresh() {
        pageIndex = INITIAL_STATE
        roleInfoAdapter.setEnableLoadMore(false)
        loadPage(pageIndex)

    }

    override fun onResume() {
        super.onResume()
        Log.i("pp_test", "onResume:B")
        // Reruns the current query each time the screen resumes. On first entry the field is
        // empty, so loadPage only calls finishRefresh.
        onRefresh()
    }

    fun loadPage(pageIndex: Int) {
        val keyword = binding.queryEditText.text.toString()
        val cdcCd = CurrentUserHolder.userInfo?.cdcCd
        // Both the keyword and cdcCd must be present; an empty field never sends a request.
        if (keyword.isNotEmpty() && cdcCd != null) {
            roleViewModel.queryUserPageList(
                RequestPersonInfoBean
                    (pageIndex.toString(), "20", cdcCd, "app", keyword)
            )
        } else {
            // With no request there is no response, so the spinner and load-more footer are closed
            // here instead.
            finishRefresh()
        }
    }

    private fun finishRefresh() {
        refreshLayout!!.isRefreshing = false
        // Later pages also end load-more and restore pull. For page 1 only the spinner is stopped.
        if (INITIAL_STATE != pageIndex) {
            roleInfoAdapter.loadMoreEnd(false)
            refreshLayout!!.isEnabled = true
        }
    }

    companion object {
        private const val INITIAL_STATE = 1
    }
}
