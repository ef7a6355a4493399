/*
 * Shows a paged list of the current user's unit staff, where pull-to-refresh and load-more both go
 * through loadPage and every response comes back through personPageResult in observeLiveData.
 * pageIndex is the shared state that ties these together. Refresh resets it to INITIAL_STATE, each
 * request sends it, and only a non-empty response advances it. Whether a response replaces or
 * appends rows depends on its value when the response arrives. Admins get selectable rows, a
 * toolbar action, and a switch dialog. Search is a separate screen reached by navigation.
 */
package com.welretro.jointdist.role_manage.fragment

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.adapter.RoleInfoAdapter
import com.welretro.jointdist.role_manage.bean.Data
import com.welretro.jointdist.role_manage.bean.RequestPersonInfoBean
import com.welretro.jointdist.role_manage.bean.ResponsePersonInfoBean
import com.welretro.jointdist.role_manage.databinding.FragmentRoleInfoBinding
import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel
import com.welretro.lib_base.base.BaseMvvmFragment
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint
import app.session.CurrentUserHolder

@AndroidEntryPoint
class RoleInfoFragment : Hilt_RoleInfoFragment<FragmentRoleInfoBinding>(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Overwritten on every response from the response's belongDispProxy, and falls back to 0 when
     * the response or field is null.
     */
    var belongDispProxy = 0
    /** Whether staff added here may also dispatch for others: the list's belongDispProxy flag. */
    val canSendOther: Int get() = belongDispProxy
    val roleViewModel by viewModels<RoleManageViewModel>()
    /**
     * One-based number of the next page to request. It starts at INITIAL_STATE and grows by one
     * after each non-empty page, so after a full first page it is 2.
     */
    private var pageIndex = INITIAL_STATE
    /**
     * Read once when the fragment instance is constructed, so later changes to CurrentUserHolder
     * are not seen. It is false when no user is held.
     */
    private var isAdmin = CurrentUserHolder.userInfo?.isAdmin ?: false
    private lateinit var roleInfoAdapter: RoleInfoAdapter
    /**
     * Holds only the most recent page, because each response replaces it. The rows shown so far
     * live in the adapter.
     */
    private var roleList: List<Data>? = null

    override fun getLayoutId(): Int = R.layout.fragment_role_info

    override val viewModel: BaseViewModel
        get() = roleViewModel

    /**
     * Sets up the refresh layout and adapter before the first loadPage, since onDataChange uses
     * roleInfoAdapter and refreshLayout without checking them.
     */
    override fun initData() {
        pageIndex = INITIAL_STATE
        binding.run {
            refreshLayout = swipeRefresh
            roleList = ArrayList()
            this@RoleInfoFragment.refreshLayout!!.setColorSchemeColors(
                Color.parseColor("#3951C4"),
                Color.parseColor("#D7FB35"),
                Color.parseColor("#1B1D94")
            )
            this@RoleInfoFragment.refreshLayout!!.setOnRefreshListener(this@RoleInfoFragment)
            roleInfoAdapter = RoleInfoAdapter(this@RoleInfoFragment, 1)
            roleInfoAdapter.setOnLoadMoreListener(this@RoleInfoFragment, this.personInfoList)
            roleInfoAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
            // Load-more starts off. onDataChange turns it on only when a first page comes back
            // with at least 20 rows.
            roleInfoAdapter.setEnableLoadMore(false)
            roleInfoAdapter.setOnItemChildClickListener(OnItemChildClickDispatcher(this@RoleInfoFragment))
            this.personInfoList.adapter = roleInfoAdapter
            // Requests page 1. If no user is logged in, loadPage returns without sending anything.
            loadPage(pageIndex)
            setButtonVisible(this@RoleInfoFragment.isAdmin)
            toggleButton.setOnClickListener {
                // 切换按钮
                TuxiAlertDialog(requireContext())
                    .builder()
                    .setMsg("确定切换为管辖单位模式?")
                    .setNegativeButton("取消") {
                    }.setPositiveButton(getString(R.string.boss_id)) {
                        ARouter.getInstance().build(ROUTE_ACTIVITY_BOSS).navigation()
                    }.show()
            }
            searchButton.setOnClickListener {
                val keyword = queryEditText.text.toString()
                // The keyword is only checked for blankness here. The navigation below carries no
                // arguments, and the search screen reads its own query field.
                if (keyword.isBlank()) {
                    ToastUtils.showShort("请输入关键字进行检索")
                    return@setOnClickListener
                }
                findNavController().navigate(R.id.role_manage_action_role_manage_roleinfofragment_to_role_manage_searchroleinfofragment)
            }
            // Tapping the field opens the search screen directly, without the blank check.
            queryEditText.setOnClickListener {
                findNavController().navigate(R.id.role_manage_action_role_manage_roleinfofragment_to_role_manage_searchroleinfofragment)
            }
        }
    }

    override fun initView() {
        binding.setViewModel(roleViewModel)
        binding.lifecycleOwner = this
        binding.run {
            toolbarBinding.titleText.setText(R.string.all_role_info)
            toolbarBinding.backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            // Nothing else opens the add-staff screen (DispatchingClickListener kind 17), so admins get
            // it on the toolbar's right text.
            if (isAdmin) {
                toolbarBinding.tvRight.setText(R.string.add_person)
                toolbarBinding.tvRight.setOnClickListener(DispatchingClickListener(this@RoleInfoFragment))
            }
        }


    }

    override fun observeLiveData() {
        super.observeLiveData()
        Log.i("pp_test", "addObserver")
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // re-added with a new view.
        roleViewModel.personPageResult.observe(
            viewLifecycleOwner
            , object : IStateObserver<ResponsePersonInfoBean>(binding.swipeRefresh, {
                pageIndex = INITIAL_STATE
                loadPage(pageIndex)
            }) {
                override fun onError(resultException: ResultException) {
                    super.onError(resultException)
                    // Stops the spinner. If a later page failed, it also ends load-more and
                    // re-enables pull.
                    finishRefresh()
                }

                override fun onReload(it: View?) {
                    finishRefresh()
                }

                override fun onDataChange(data: ResponsePersonInfoBean?) {
                    // Updated before the null-data check, so a response without rows still changes
                    // belongDispProxy.
                    belongDispProxy = data?.belongDispProxy ?: 0
                    roleList = data?.data
                    // A response with null data leaves the adapter and pageIndex untouched.
                    val list = roleList ?: return
                    roleInfoAdapter.selectable = isAdmin
                    // If pageIndex is still 1, this response answers a first-page request, so its
                    // rows replace the list. Otherwise they are appended.
                    if (INITIAL_STATE == pageIndex) {
                        refreshLayout?.isRefreshing = false
                        refreshLayout?.isEnabled = true
                        roleInfoAdapter.setNewData(roleList)
                        // Size 20 matches the page size sent in loadPage. For example, 20 rows
                        // leave load-more on, while 7 rows turn it off because nothing is left.
                        if (list.isEmpty() || list.size < 20) {
                            roleInfoAdapter.setEnableLoadMore(false)
                        } else {
                            roleInfoAdapter.setEnableLoadMore(true)
                        }
                    } else {
                        // Re-enables pull, which onLoadMoreRequested disabled.
                        refreshLayout!!.isEnabled = true
                        refreshLayout!!.isRefreshing = false
                        // A short page is the last one: any rows are appended and loadMoreEnd
                        // stops further requests. A full page calls loadMoreComplete so the
                        // adapter can ask again.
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
                        // Only non-empty pages advance the index, so an empty response keeps the
                        // same page number for the next request.
                        pageIndex++
                }
            })

    }

    override fun onLoadMoreRequested() {
        // Pull-to-refresh stays off until onDataChange or finishRefresh turns it back on.
        refreshLayout!!.isEnabled = false
        loadPage(pageIndex)
    }

    override fun onRefresh() {
        pageIndex = INITIAL_STATE
        // Load-more stays off until the first-page response decides whether more pages exist.
        roleInfoAdapter.setEnableLoadMore(false)
        loadPage(pageIndex)

    }

    /**
     * Sends the page number, page size 20, the user's cdcCd, "app", and an empty keyword. With no
     * user it returns without a request.
     */
    private fun loadPage(pageIndex: Int) {
        // 获取当前登录用户的登录信息，用来取cdccd
        val userInfo = CurrentUserHolder.userInfo ?: return
        roleViewModel.queryUserPageList(
            RequestPersonInfoBean(
                pageIndex.toString(), "20", userInfo.cdcCd, "app", ""
            )
        )
    }

    /**
     * On page 1 this only stops the spinner. For later pages it also ends load-more and restores
     * pull.
     */
    private fun finishRefresh() {
        refreshLayout!!.isRefreshing = false
        if (INITIAL_STATE != pageIndex) {
            roleInfoAdapter.loadMoreEnd(false)
            refreshLayout!!.isEnabled = true
        }
    }

    companion object {
        /**
         * Pages are one-based, and this value also marks the first-page state checked in
         * onDataChange.
         */
        private const val INITIAL_STATE = 1
    }
}
