/*
 * Serves two LiveData streams on the home screen, and the kind passed at construction decides how
 * each emission is read. With kind 0 the value must be a TJApolloResp. A successful response opens
 * a React Native page through LegoReactRouter, and an unsuccessful one falls back to native
 * ARouter routes (aliased RouterHelper). In both cases the response key picks the statistics page
 * or the SMS page. Any other kind expects a list of BannerResp and installs it into the fragment's
 * banner.
 */
package com.welretro.jointdist.main.ui

import androidx.lifecycle.Observer
import com.welretro.jointdist.main.bean.BannerResp
import com.welretro.jointdist.main.bean.resp.TJApolloResp
import com.welretro.jointdist.main.databinding.MainFragmentHomeBinding
import com.welretro.lib_base.network.interceptor.AuthIService
import com.youth.banner.indicator.CircleIndicator
import com.brivitro.framework.zrn.LegoReactRouter
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
/**
 * 首页数据观察者：kind 为 0 时处理配置响应并跳转，否则填充轮播图
 */
class HomeFragmentObserver(val fragment: HomeFragment, val kind: Int) : Observer<Any> {

    /**
     * The payload is cast without a type check, so a null or differently typed value makes the
     * cast throw.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                fragment.apply {
                    val resp = t as TJApolloResp
                    if (resp.sucess) {
                        // Only this exact key opens the statistics page; every other key, not just
                        // one known second key, opens the SMS record page.
                        if (resp.key == "appDataStatisticsByRn") { //向RN传递导航条标题
                            LegoReactRouter
                                .getInstance()
                                .open("https://rn-portal.example/rn.joint.app/index.html?platform=android&navTitle=数据统计&moduleName=DataStaPage&hideNav=true&_disableAutoRelease=true")
                        } else {
                            LegoReactRouter
                                .getInstance()
                                .open("https://rn-portal.example/rn.joint.app/index.html?platform=android&navTitle=短信记录&moduleName=SmsRecordPage&hideNav=true&_disableAutoRelease=true")
                        }
                    } else {
                        // The fallback keeps the same key split as the success branch: statistics
                        // goes to a web view, and everything else goes to the native message-send
                        // screen.
                        if (resp.key == "appDataStatisticsByRn") { //使用公共的h5页面
                            // The access token is read from the AuthIService provider at the
                            // moment of the change, so each emission builds the URL with the
                            // current token.
                            val url = "https://h5-portal.example/?token=" + RouterHelper.getInstance()
                                .navigation(AuthIService::class.java).getAccessToken() + "&tag=green#/s/reports/cdcBizReport"
                            RouterHelper.getInstance().build("/web_view/web_view_activity")
                                .withString(
                                    "webViewTitle",
                                    "数据统计"
                                ).withString(
                                    "url",
                                    url
                                )
                                .navigation()
                        } else {
                            // requireContext throws if the fragment is no longer attached when the
                            // emission arrives.
                            RouterHelper.getInstance().build("/messa_send/message_send_activity")
                                .navigation(requireContext())
                        }
                    }
                }

            }
            else -> {
                fragment.apply {
                    // A new adapter is set on every emission. Because of type erasure the list
                    // cast does not check element types, so wrong elements would only fail inside
                    // the adapter.
                    binding.banner
                        .setAdapter(HomeBannerAdapter(t as MutableList<BannerResp>))
                        .addBannerLifecycleObserver(fragment)
                        .setIndicator(CircleIndicator(requireContext()))
                }
            }
        }
    }
}
