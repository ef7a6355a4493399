package com.welretro.jointdist.notice.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import click.ViewClickHelper
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.bean.MyMessageListResp
import com.welretro.common.bean.UnReadMsgResp
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.jointdist.notice.R
import com.welretro.jointdist.notice.adapter.MyMessageAdapter
import com.welretro.jointdist.notice.bean.MyMessageListReq
import com.welretro.jointdist.notice.databinding.NoticeFragmentMyMessageBinding
import com.welretro.jointdist.notice.viewmodel.NoticeViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import com.brivitro.framework.zmas.ZMASCat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyMessageFragment : Hilt_MyMessageFragment<NoticeFragmentMyMessageBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private var refreshLayout: SwipeRefreshLayout? = null
    private var page = 1
    private val pageSize = 20
    private lateinit var adapter: MyMessageAdapter
    private var msgType = "QUALITY_CONTROL"

    private val viewModelLazy: NoticeViewModel by viewModels()

    companion object {
        private const val DEFAULT_INDEX = 0

        private fun finishLoading(fragment: MyMessageFragment) {
            fragment.refreshLayout!!.isRefreshing = false
            if (1 != fragment.page) {
                fragment.adapter.loadMoreEnd(false)
                fragment.refreshLayout!!.isEnabled = true
            }
        }
    }

    override fun getLayoutId2(): Int =
        R.layout.notice_fragment_my_message

    override fun createViewModel(): BaseViewModel = noticeViewModel

    override fun initData() {
        val binding = mBinding as NoticeFragmentMyMessageBinding
        binding.appBarLayoutLl.run {
            tvTitle.text = "我的消息"
            tvTitle.setTypeface(null, Typeface.BOLD)
            ivBack.setOnClickListener(DispatchingClickListener(this@MyMessageFragment))
            tvRight.text = "全部已读"
        }

        page = 1
    }

    override fun initView() {
        val binding = mBinding as NoticeFragmentMyMessageBinding
        refreshLayout = binding.swipeLayout
        refreshLayout!!.setColorSchemeColors(
            Color.parseColor("#3951C4"),
            Color.parseColor("#D7FB35"),
            Color.parseColor("#1B1D94")
        )
        refreshLayout!!.setOnRefreshListener(this)
        adapter = MyMessageAdapter()
        adapter.setOnLoadMoreListener(this, binding.msgRv)
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        adapter.setEnableLoadMore(false)
        binding.msgRv.adapter = adapter
        adapter.onItemClickListener = MessageItemClickListener
        ViewClickHelper.setOnClick(binding.newsLl) {
            msgType = "NEWS"
            switchTab(binding.newsTv, binding.newsLine)
        }
        ViewClickHelper.setOnClick(binding.accountLl) {
            ZMASCat.event("msg_account_click")
            msgType = "ANNOUNCE"
            switchTab(binding.accountTv, binding.accountView)
        }
        ViewClickHelper.setOnClick(binding.warnLl) {
            ZMASCat.event("msg_warm_click")
            msgType = "WARN"
            switchTab(binding.warnTv, binding.warnView)
        }
        ViewClickHelper.setOnClick(binding.llQualityControl) {
            ZMASCat.event("msg_quality_control_click")
            msgType = "QUALITY_CONTROL"
            switchTab(binding.tvQualityControl, binding.viewQualityControl)
        }
        ViewClickHelper.setOnClick(binding.appBarLayoutLl.tvRight) {
            noticeViewModel.readAll()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        val binding = mBinding as NoticeFragmentMyMessageBinding
        noticeViewModel.unreadMsgState.observe(viewLifecycleOwner, object : IStateObserver<UnReadMsgResp>(null) {
            override fun onDataChange(data: UnReadMsgResp?) {
                data ?: return
                binding.tvQualityControl.text = "质控(${data.qualityControlQty})"
                binding.newsTv.text = "学习(${data.newsQty})"
                binding.accountTv.text = "公告(${data.announceQty})"
                binding.warnTv.text = "预警(${data.warnQty})"
                if (data.qualityControlQty > 0 || data.newsQty > 0 || data.announceQty > 0 || data.warnQty > 0) {
                    binding.appBarLayoutLl.tvRight.setTextColor(
                        this@MyMessageFragment.requireContext().resources.getColor(
                            R.color.color_3752C4
                        )
                    )
                    binding.appBarLayoutLl.tvRight.isClickable = true
                } else {
                    binding.appBarLayoutLl.tvRight.setTextColor(
                        this@MyMessageFragment.requireContext().resources.getColor(
                            R.color.color_666666
                        )
                    )
                    binding.appBarLayoutLl.tvRight.isClickable = false
                }
            }

            override fun onReload(v: View?) {}
        })
        noticeViewModel.readAllState.observe(viewLifecycleOwner, object : IStateObserver<Boolean>(null) {
            override fun onDataChange(data: Boolean?) {
                val pageName = "全部已读"
                var toast = Toast(requireContext())
                val inflater = this@MyMessageFragment.layoutInflater
                val toastRoot = inflater.inflate(com.welretro.lib_base.R.layout.base_layout_toast_icon, null)
                toastRoot.findViewById<TextView>(com.welretro.lib_base.R.id.tv_empty).text = pageName
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.duration = Toast.LENGTH_SHORT
                toast.view = toastRoot
                // The same text is shown again only after two seconds
                if (pageName != this@MyMessageFragment.pageName) {
                    toast.show()
                    this@MyMessageFragment.lastTimestamp = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - this@MyMessageFragment.lastTimestamp > 2000L) {
                        toast.show()
                        this@MyMessageFragment.lastTimestamp = System.currentTimeMillis()
                    }
                }
                this@MyMessageFragment.pageName = pageName
                noticeViewModel.getUnreadMsg()
                onRefresh()
            }

            override fun onReload(v: View?) {}
        })
        noticeViewModel.msgListState.observe(viewLifecycleOwner, object : IStateObserver<MyMessageListResp>(binding.swipeLayout, {
            this@MyMessageFragment.page = 1
            noticeViewModel.queryUserMsgList(MyMessageListReq(pageSize, page, msgType))
        }) {

            override fun onError(resultException: ResultException) {
                ToastUtils.showShort(resultException.message)
                finishLoading(this@MyMessageFragment)
            }

            override fun onReload(v: View?) {
                finishLoading(this@MyMessageFragment)
            }

            override fun onDataChange(data: MyMessageListResp?) {
                if (data == null || data.data == null) return

                refreshLayout?.isRefreshing = false
                refreshLayout?.isEnabled = true

                if (1 == this@MyMessageFragment.page) {
                    adapter.setNewData(data.data)
                    if (!data.data.isNullOrEmpty() && data.data.size >= pageSize) {
                        adapter.setEnableLoadMore(true)
                    } else {
                        adapter.setEnableLoadMore(false)
                    }
                } else {
                    if (!data.data.isNullOrEmpty() && data.data.size >= pageSize) {
                        adapter.addData(data.data)
                        adapter.loadMoreComplete()
                    } else {
                        if (!data.data.isNullOrEmpty()) {
                            adapter.addData(data.data)
                        }
                        adapter.loadMoreEnd()
                    }
                }

                if (data.data.isNotEmpty()) {
                    page++
                }
            }
        })
    }

    override fun onLoadMoreRequested() {
        refreshLayout!!.isEnabled = false
        requestMessages(page, msgType)
    }

    override fun onRefresh() {
        page = 1
        adapter.setEnableLoadMore(false)
        requestMessages(page, msgType)
        noticeViewModel.getUnreadMsg()
    }

    override fun onResume() {
        super.onResume()
        val binding = mBinding as NoticeFragmentMyMessageBinding
        when (msgType) {
            "QUALITY_CONTROL" -> {
                switchTab(binding.tvQualityControl, binding.viewQualityControl)
            }
            "NEWS" -> {
                switchTab(binding.newsTv, binding.newsLine)
            }
            "ANNOUNCE" -> {
                switchTab(binding.accountTv, binding.accountView)
            }
            "WARN" -> {
                switchTab(binding.warnTv, binding.warnView)
            }
            else -> switchTab(binding.newsTv, binding.newsLine)
        }
    }

    private fun switchTab(tab: TextView, line: View) {
        val binding = mBinding as NoticeFragmentMyMessageBinding
        val resources = requireContext().resources
        val defaultTextColor = resources.getColor(R.color.toolbar_text_color)
        binding.newsTv.setTextColor(defaultTextColor)
        binding.newsLine.background = resources.getDrawable(R.color.toolbar_text_color)

        binding.accountTv.setTextColor(defaultTextColor)
        binding.accountView.background = resources.getDrawable(R.color.toolbar_text_color)

        binding.warnTv.setTextColor(defaultTextColor)
        binding.warnView.background = resources.getDrawable(R.color.toolbar_text_color)

        binding.tvQualityControl.setTextColor(defaultTextColor)
        binding.viewQualityControl.background = resources.getDrawable(R.color.toolbar_text_color)

        val selectedTextColor = resources.getColor(R.color.blue_login_c4)
        tab.setTextColor(selectedTextColor)
        line.background = resources.getDrawable(R.color.blue_login_c4)

        page = 1
        requestMessages(page, msgType)

        noticeViewModel.getUnreadMsg()
    }

    private val noticeViewModel: NoticeViewModel
        get() = viewModelLazy

    private fun requestMessages(page: Int, msgType: String) {
        noticeViewModel.queryUserMsgList(
            MyMessageListReq(
                pageSize = pageSize,
                pageNo = page,
                msgType = msgType
            )
        )
    }
}
