/*
 * Drives the home screen: initData fires every home request on the view model, and initView wires
 * click routes, the pull-to-refresh control and one observer per LiveData so each response updates
 * counts, badges, dialogs or the local database. The user-info response is the hub. It stores the
 * current user, sets up login reporting, upgrade checks and push, and only then asks for the
 * type-bounce, auto-upload and CanDaiPai data, so those never load without a user. Both button
 * grids are fed from local-repository flows, not LiveData. Pulling to refresh simply reruns
 * initData.
 */
package com.welretro.jointdist.main.ui

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ext.click as bindClick
import com.blankj.utilcode.util.ToastUtils
import com.networkbench.agent.impl.NBSAppAgent
import com.welretro.common.bean.UnReadMsgResp
import com.welretro.common.bean.UserInfoBean
import com.welretro.jointdist.function.ui.FragmentObserver
import com.welretro.jointdist.function.ui.MultiTypeObserver
import com.welretro.jointdist.main.R
import com.welretro.jointdist.main.adapter.HomeButtonAdapter
import com.welretro.jointdist.main.adapter.HomeButtonTwoAdapter
import com.welretro.jointdist.main.bean.SameDayCount
import com.welretro.jointdist.main.bean.SmsTodayFailStatisticRes
import com.welretro.jointdist.main.bean.TypeBounceResp
import com.welretro.jointdist.main.bean.resp.MsgBounceResp
import com.welretro.jointdist.main.databinding.MainFragmentHomeBinding
import com.welretro.jointdist.main.diff.DiffHomeBizCallBack
import com.welretro.jointdist.main.diff.DiffHomeOperateCallBack
import com.welretro.jointdist.main.viewmodel.HomeViewModel
import com.welretro.lib_base.init.LibBaseInitializer
import com.welretro.lib_base.ktx.setGone as hide
import com.welretro.lib_base.ktx.setVisible as show
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.utils.SpUtils
import com.welretro.lib_base.zrn.ZRNBaseConfig
import com.welretro.service.repo.AppDatabase
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.brivitro.framework.push.PushManager
import com.brivitro.framework.zmas.ZMAS
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.base.util.GsonUtil
import dagger.hilt.android.AndroidEntryPoint
import dialog.showNormalDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import pushalias.PushAliasCallback
import memorycache.ViewModelKeyMapBuilder
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.session.CurrentUserHolder
import app.upgrade.UpgradeManager

/**
 * Implementing OnRefreshListener lets the fragment itself be passed to the swipe layout, so a pull
 * gesture lands in onRefresh.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<MainFragmentHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private val tag = "HomeFragment"

    override fun getLayoutId2() = R.layout.main_fragment_home

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    var lastClickTime = 0L
    var clickTime = 0L
    private var lastRefreshTime = 0L
    /**
     * Scoped to the fragment rather than its view, so the LiveData and any results already held
     * survive a view rebuild.
     */
    override val viewModel: HomeViewModel by viewModels()

    /**
     * Lazily built once per fragment, so the grid, the click listener and the flow collector below
     * all share this one instance.
     */
    val homeButtonAdapter: HomeButtonAdapter by lazy {
        HomeButtonAdapter()
    }

    /**
     * Single shared instance; besides the flow data it receives the YC6000 count and the
     * failed-SMS count from separate observers.
     */
    val homeButton2Adapter: HomeButtonTwoAdapter by lazy {
        HomeButtonTwoAdapter()
    }

    /**
     * Only starts the requests; results arrive through the observers set up in initView. Requests
     * that need a user are chained from the user-info observer rather than started here.
     */
    override fun initData() {
        viewModel.requestHomeButton()
        viewModel.requestBanner()
        viewModel.requestSameDayCount()
        viewModel.requestUserInfo()

        //今日发送短信失败集合：
        viewModel.requestSmsSendFail()
        viewModel.requestUnreadMsgStatic()
        viewModel.requestExpressCompany()
        viewModel.requestCommonApolloConfig()
    }

    override fun initView() {
        // Device model 1 is the value written at the end of initView when pdaInitialized is set,
        // so the scan shortcut stays hidden on such devices even in a later session.
        if (LibBaseInitializer.pdaInitialized || SpUtils.getInt2("device_model") == 1) {
            mBinding.rightScanQiv.hide()
        } else {
            mBinding.rightScanQiv.show()
            mBinding.rightScanQiv.bindClick {
                RouterHelper.getInstance()
                    .build("/scan/scan_activity")
                    .withString("from_type", "FROM_TYPE_HOME")
                    .navigation(requireActivity())
            }
        }
        mBinding.searchBgView.bindClick {
            RouterHelper.getInstance()
                .build("/search/main_activity")
                .withString("from_type", "FROM_TYPE_HOME")
                .navigation()
        }
        // 消息
        mBinding.noticeAiv.bindClick {
            ZMASCat.event("home_notice_click")
            RouterHelper.getInstance().build("/notice/my_message_activity").navigation()
        }
        // The three count tiles open the same category screen and differ only in from_page_type: 2
        // for signed, 1 for dispatch, 5 for come.
        mBinding.linLayoutSigned.bindClick {
            RouterHelper.getInstance()
                .build("/search/category_activity")
                .withInt("from_page_type", 2)
                .navigation()
        }
        mBinding.linLayoutDispatch.bindClick {
            RouterHelper.getInstance()
                .build("/search/category_activity")
                .withInt("from_page_type", 1)
                .navigation()
        }
        mBinding.linLayoutCome.bindClick {
            RouterHelper.getInstance()
                .build("/search/category_activity")
                .withInt("from_page_type", 5)
                .navigation()
        }
        // Kept in a field because onRefresh reaches it with !!, so onRefresh must not run before
        // this assignment.
        swipeRefreshLayout = mBinding.swipeRefreshLayout
        swipeRefreshLayout!!.setColorSchemeColors(
            Color.parseColor("#3951C4"),
            Color.parseColor("#D7FB35"),
            Color.parseColor("#1B1D94")
        )
        swipeRefreshLayout!!.setOnRefreshListener(this)
        viewModel.apolloConfigLiveData.observe(viewLifecycleOwner, HomeFragmentObserver(this, 0))
        viewModel.typeBounceLiveData.observe(viewLifecycleOwner, MultiTypeObserver(this))
        viewModel.msgBounceLiveData.observe(viewLifecycleOwner, FragmentObserver(this))
        // Everything that needs the logged-in user is driven from here; a null result only shows a
        // toast and none of the follow-up requests are made.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, object : IStateObserver<UserInfoBean>(null) {

            override fun onDataChange(data: UserInfoBean?) {
                if (data != null) {
                    // The user is published to the holder and the view-model key map before any
                    // further step, so code started below can already read it.
                    CurrentUserHolder.userInfo = data
                    ViewModelKeyMapBuilder.getInstance()
                        .addViewModelKey(ZRNBaseConfig.USER_KEY, GsonUtil.toJson(data))
                    NBSAppAgent.setUserIdentifier(data.cdcName + "," + data.modifier + "," + data.phone)

                    val userCd = data.userCd
                    // Existing scan records are updated with the current userCd.
                    AppDatabase.getInstance(requireContext()).getScanRecordDao()
                        .updateScanDbUserCd(userCd)
                    // zmas 上报登录
                    ZMAS.login(data.unionId, data.nickName, data.userCd, data.cdcCd)
                    // The gray-scale site, user id and the three gray rules are all set before
                    // checkAndUpgrade, so the check sees this user's values; isManualCheck is
                    // cleared first to mark it as the automatic check.
                    UpgradeManager.INSTANCE.isManualCheck = false
                    UpgradeManager.INSTANCE.userCode = data.unionId
                    UpgradeManager.INSTANCE.grayScale.setSite(data.cdcCd)
                    UpgradeManager.INSTANCE.grayScale.setUserId(data.userCd)
                    UpgradeManager.INSTANCE.setGrayRule("unionId", data.unionId)
                    UpgradeManager.INSTANCE.setGrayRule("cdcCd", data.cdcCd)
                    UpgradeManager.INSTANCE.setGrayRule("phone", data.phone)
                    UpgradeManager.INSTANCE.checkAndUpgrade(requireActivity())
                    val unionId = data.unionId
                    // The alias list holds only the unionId, and the same unionId is handed to the
                    // callback.
                    val aliasList = arrayListOf(unionId)
                    val pushManager = PushManager.instance
                    val userId = pushManager.userId
                    val registerId = pushManager.registerId
                    // 已注册过推送时只尝试重连，否则注册别名
                    if (userId.isEmpty() || registerId.isEmpty()) {
                        pushManager.register(aliasList, PushAliasCallback(unionId))
                    } else {
                        PushManager.checkPushConnectStatus(pushManager)
                    }
                    // These three requests depend on the user being known, which is why they are
                    // issued only after a non-null user-info response.
                    viewModel.requestTypeBounce()
                    viewModel.syncAutoUploadIntervalUserSet()
                    viewModel.requestCanDaiPaiResult()
                } else {
                    ToastUtils.showShort("查询用户信息失败")
                }
            }

            override fun onReload(v: View?) {
            }
        })
        viewModel.sameDayCountLiveData.observe(
            viewLifecycleOwner,
            object : IStateObserver<List<SameDayCount>>(null) {

                // Each entry routes its qty by scanType: come, disp and sign fill the three tile
                // counts, YC6000 goes to the second button grid, and any other scanType is
                // ignored. For example [{come,"3"},{YC6000,"1"}] sets tvComeCount to "3" and the
                // YC6000 badge to "1", leaving the other tiles as they were.
                override fun onDataChange(data: List<SameDayCount>?) {
                    Log.i(tag, "data = " + data?.size)
                    if (data != null) {
                        for (sameDayCount in data) {
                            Log.i(
                                tag,
                                "scanType = ${sameDayCount.scanType},data = ${sameDayCount.qty}"
                            )
                            when (sameDayCount.scanType) {
                                "come" -> {
                                    mBinding.tvComeCount.text = sameDayCount.qty
                                }

                                "disp" -> {
                                    mBinding.tvDispatchCount.text = sameDayCount.qty
                                }

                                "sign" -> {
                                    mBinding.tvSignedCount.text = sameDayCount.qty
                                }
                                "YC6000" -> {
                                    homeButton2Adapter.setYcCount(sameDayCount.qty)
                                }
                            }
                        }
                    }
                }

                override fun onReload(v: View?) {
                }
            })

        viewModel.expressBrandLiveData.observe(
            viewLifecycleOwner,
            object : IStateObserver<List<ExpressBrandBean>>(null) {

                // Before the fresh list replaces what is stored, each brand takes the checked flag
                // of the stored brand with the same expressCd, so a user's choices survive a
                // refresh; a brand not yet stored gets null. The stored list is read again for
                // every brand in the loop.
                override fun onDataChange(data: List<ExpressBrandBean>?) {
                    if (data != null) {
                        for (expressBrandBean in data) {
                            expressBrandBean.checked =
                                DbHelper.getExpressBrandAll(requireContext())
                                    .find { it.expressCd == expressBrandBean.expressCd }?.checked
                        }
                        DbHelper.insertAllExpressBrand(requireContext(), data)
                    }
                }

                override fun onReload(v: View?) {
                }
            })

        lifecycleScope.launchWhenCreated {
            // distinctUntilChanged drops an emission equal to the last one, so the grid is not
            // diffed for nothing, and collectLatest cancels an unfinished update when newer data
            // arrives.
            viewModel.localRepo.getHomeOperateData().distinctUntilChanged().collectLatest {
                homeButtonAdapter.setNewDiffData(DiffHomeOperateCallBack(it))
            }
        }
        lifecycleScope.launchWhenCreated {
            // Same pattern as the first grid, with the business-button data and its own diff
            // callback.
            viewModel.localRepo.getHomeBizData().distinctUntilChanged().collectLatest {
                homeButton2Adapter.setNewDiffData(DiffHomeBizCallBack(it))
            }
        }

        viewModel.smsFailStatisticLiveData.observe(
            viewLifecycleOwner,
            object : IStateObserver<SmsTodayFailStatisticRes>(null) {

                // A null response changes nothing on screen.
                override fun onDataChange(data: SmsTodayFailStatisticRes?) {
                    Log.i("pp_test", "快递列表接口返回 ")
                    if (data != null) {
                        data.failQty?.let {
                            // A null failQty leaves the badge unchanged.
                            homeButton2Adapter.setDXCount(it)
                        }
                    }
                }

                override fun onReload(v: View?) {
                }
            })

        viewModel.canDaiPaiLiveData.observe(viewLifecycleOwner, CanDaiPaiObserver.INSTANCE)
        // Like the other observers, this one is bound to viewLifecycleOwner, so a recreated view
        // registers it afresh without stacking.
        viewModel.unreadMsgLiveData.observe(viewLifecycleOwner, object : IStateObserver<UnReadMsgResp>(null) {
            override fun onDataChange(data: UnReadMsgResp?) {
                data ?: return
                // Any one of the four counts above zero shows the dot. When all are zero the dot
                // is made INVISIBLE, so it keeps its place in the layout. A null response leaves
                // the dot as it was.
                if (data.qualityControlQty > 0 || data.newsQty > 0 || data.announceQty > 0 || data.warnQty > 0) {
                    mBinding.haveNoticeAiv.show()
                } else {
                    mBinding.haveNoticeAiv.visibility = View.INVISIBLE
                }
            }

            override fun onReload(v: View?) {
            }

        })
        viewModel.bannerLiveData.observe(viewLifecycleOwner, HomeFragmentObserver(this, 1))
        // Both grids use four columns.
        mBinding.homeButtonRv.layoutManager = GridLayoutManager(requireContext(), 4)

        homeButtonAdapter.setOnItemChildClickListener(androidx.camera.core.CallbackDispatcher(this))
        mBinding.homeButtonRv.adapter = homeButtonAdapter
        mBinding.homeButtonTwoRv.layoutManager = GridLayoutManager(requireContext(), 4)

        homeButton2Adapter.setOnItemChildClickListener(androidx.camera.core.impl.utils.futures.ListenerDispatcher(this))
        mBinding.homeButtonTwoRv.adapter = homeButton2Adapter
        // Device model is written only while it is still 0: 1 when pdaInitialized is set, 2
        // otherwise. Once written, later launches keep the value even if pdaInitialized changes;
        // the scan-button check at the top of initView reads it.
        if (LibBaseInitializer.pdaInitialized) {
            if (SpUtils.getInt2("device_model") == 0) {
                Log.i("pp_test_pda","SP_KEY_DEVICE_MODEL : 0")
                SpUtils.put2("device_model", 1)
            } else {
                Log.i("pp_test_pda","SP_KEY_DEVICE_MODEL : not 0")
            }
        } else {
            if (SpUtils.getInt2("device_model") == 0) {
                Log.i("pp_test_pda","SP_KEY_DEVICE_MODEL : 0")
                SpUtils.put2("device_model", 2)
            } else {
                Log.i("pp_test_pda","SP_KEY_DEVICE_MODEL : not 0")
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG: Int = 0

        @JvmStatic
        fun observeMsgBounce(fragment: HomeFragment, data: List<MsgBounceResp?>) {
            // Null entries are skipped, and every entry with flag set opens its own dialog, so two
            // flagged messages give two dialogs.
            data.filterNotNull().forEach { resp ->
                if (resp.flag) {
                    fragment.showNormalDialog {
                        // The HTML message is turned into plain text by toString, which keeps the
                        // text and drops styling.
                        setMessage(HtmlCompat.fromHtml(resp.msg, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
                        binding.setSubtitle(resp.title.toString())
                        setTitleText(resp.typeDesc)
                        // The message view scrolls with a scrollbar that never fades out, so long
                        // messages are readable inside the dialog.
                        binding.messageView.movementMethod = ScrollingMovementMethod.getInstance()
                        binding.messageView.isScrollbarFadingEnabled = false
                        setCancelText("查看详情")
                        setConfirmText("知道了")
                        // The cancel button acts as view details: it opens the web-view screen for
                        // this message, passing its userMsgNo in the page query.
                        setCancelListener {
                            val userMsgNo = resp.userMsgNo
                            val url =
                                "https://h5.example/?userMsgNo=$userMsgNo&tag=green#/s/message/detail"
                            RouterHelper.getInstance()
                                .build("/web_view/web_view_activity")
                                .withString("webViewTitle", "消息详情")
                                .withString("url", url)
                                .navigation()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun observeTypeBounce(fragment: HomeFragment, data: TypeBounceResp?) {
            // A null response or a false flag shows nothing; only flag == true opens the
            // rule-setup reminder, whose confirm button leads to the function config screen.
            if (data?.flag == true) {
                fragment.showNormalDialog {
                    setMessage("请配置签收校验规则")
                    setTitleText("提醒")
                    setCancelText("忽略")
                    setConfirmText("现在去")
                    setConfirmListener {
                        RouterHelper.getInstance()
                            .build("/function_config/main_activity")
                            .withString("from_type", "home")
                            .navigation()
                    }
                }
            }
        }
    }


    /**
     * Reruns every home request. Since initData only starts the requests, the spinner is cleared
     * at once rather than when the responses arrive.
     */
    override fun onRefresh() {
        initData()
        swipeRefreshLayout!!.isRefreshing = false
    }


}
