/*
 * Picks the fastest working gateway line by probing each candidate's endpoint asynchronously and
 * timing the reply. checkNetSpeed copies domainUrls into workingUrls, optionally keeping only
 * non-normal lines, and calls probeUrl for each one. Each ProbeCallback writes the elapsed
 * milliseconds, or -1, back into its bean and bumps a shared counter. The last callback to finish
 * picks the lowest time among normal lines, falling back to escape lines, saves it through
 * selectUrl, and starts or cancels UrlRefreshScheduler. The checking flag, read and written under
 * the instance monitor, stops a new run until that last callback clears it.
 */
package com.welretro.netswitch

import android.app.Application
import api.EndpointClient
import com.welretro.netswitch.db.bean.DomainUrlBean
import com.welretro.netswitch.db.bean.EndpointResponse
import com.welretro.netswitch.util.DomainUrlUtil
import com.welretro.netswitch.util.UrlRefreshScheduler
import java.util.concurrent.atomic.AtomicInteger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 单例模式，见 SingletonHolder.instance
 */
class DomainUrlManager {
    /**
     * 正在检测的url
     */
    internal val workingUrls = ArrayList<DomainUrlBean>()

    /**
     * 已经选择的url
     */
    internal var selectedUrl: DomainUrlBean? = null
    /**
     * Candidate lines; while this is null, checkNetSpeed returns without probing.
     */
    internal var domainUrls: List<DomainUrlBean>? = null

    internal lateinit var application: Application

    internal var config: DefaultConfig = DefaultConfig()

    /**
     * 是否正在检测
     */
    private var checking = false

    /**
     * 探测单个url情况
     */
    internal fun probeUrl(bean: DomainUrlBean, callback: () -> Unit) {
        // The probe URL is the gateway URL and endpointPath joined by plain concatenation, with no
        // separator added.
        val call = EndpointClient.instance.safeGetEndpoint(bean.gatewayUrl + config.endpointPath)
        // 记录请求开始时间，响应后换算为耗时
        bean.consumeTime = System.currentTimeMillis()
        // consumeTime is set before enqueue so ProbeCallback can subtract it; until the reply
        // arrives, the field holds a start timestamp rather than a duration.
        call.enqueue(ProbeCallback(bean, callback))
    }

    /**
     * 检测速度
     * @param isOnlyCheckEscape 为true只检测逃生线路，否则检测全部线路
     */
    @Synchronized
    fun checkNetSpeed(isOnlyCheckEscape: Boolean) {
        if (!config.checkNetSpeedEnabled) {
            return
        }

        // 检查线路正在检测，直接返回
        if (checking) {
            DomainUrlUtil.logDebug("checkNetSpeed: 有数据正在处理")
            return
        }
        // Cleared only on the early returns below or by the last probe callback, so a second call
        // made in between returns at the check above.
        checking = true

        // 清空上一次数据
        workingUrls.clear()

        domainUrls?.let { urls ->
            workingUrls.addAll(urls)
        } ?: run {
            checking = false
            return
        }

        DomainUrlUtil.logDebug("checkNetSpeed: ${workingUrls.size}")

        // 没有需要检测的url
        if (workingUrls.isEmpty()) {
            checking = false
            return
        }

        // 如果只测试逃生线路，过滤出来逃生线路
        if (isOnlyCheckEscape) {
            // This keeps every type other than LINE_NORMAL, while the final pick requires
            // LINE_ESCAPE, so a bean of any other type is probed but never selected.
            val escapeUrls = workingUrls.filter { it.type != DomainUrlBean.LINE_NORMAL }
            if (escapeUrls.isEmpty()) {
                checking = false
                DomainUrlUtil.logDebug("无逃生线路-离线模式")
                UrlRefreshScheduler.getInstance().start()
                return
            }
            workingUrls.clear()
            workingUrls.addAll(escapeUrls)
        }

        // Shared by all probe callbacks; the callback whose increment reaches urlListCount
        // performs the selection. Example: with 3 URLs, the third completion, whether success or
        // failure, sees 3 >= 3.
        val taskCount = AtomicInteger(0)
        val urlListCount = this.workingUrls.size

        // 对生成的更新列表进行网络请求
        for (bean in this.workingUrls) {
            probeUrl(bean) {
                if (taskCount.incrementAndGet() >= urlListCount) {
                    // Takes the manager lock again because the callback runs asynchronously,
                    // outside checkNetSpeed's synchronized scope, while it reads workingUrls and
                    // writes checking.
                    synchronized(this@DomainUrlManager) {
                        // 过滤出来，普通类型不超时的线路
                        val normalUrls = workingUrls.filter { it.type == DomainUrlBean.LINE_NORMAL && it.consumeTime != -1L }
                        // 取延迟最小的
                        val normalBestUrl = normalUrls.minByOrNull { it.consumeTime }

                        // 过滤出来，逃生类型不超时的线路
                        val escapeUrls = workingUrls.filter { it.type == DomainUrlBean.LINE_ESCAPE && it.consumeTime != -1L  }
                        // 取延迟最小的
                        val escapeBestUrl = escapeUrls.minByOrNull { it.consumeTime }

                        // 只检测逃生线路时
                        if (isOnlyCheckEscape) {
                            // 如果找到逃生线路了，则切换线路
                            if (escapeBestUrl != null) {
                                DomainUrlUtil.log("DomainUrlManager", "选中逃生线路${escapeBestUrl.gatewayUrl}")
                                selectUrl(escapeBestUrl)
                            } else {
                                DomainUrlUtil.log("DomainUrlManager", "所有线路不可用-离线模式")
                            }
                            // 启动定时检测
                            UrlRefreshScheduler.getInstance().start()

                        } else {
                            // 如果找到常规线路了，则切换线路
                            if (normalBestUrl != null) {
                                DomainUrlUtil.log("DomainUrlManager", "选中常规线路${normalBestUrl.gatewayUrl}")
                                // Worked case: normal lines at 120 ms and -1 with an escape line
                                // at 40 ms select the 120 ms normal line, because a normal line
                                // wins whenever any normal line succeeded.
                                selectUrl(normalBestUrl)
                                // 检测到常规线路，取消定时检测
                                UrlRefreshScheduler.getInstance().cancel()

                            } else {
                                // 如果找到逃生线路了，则切换线路
                                if (escapeBestUrl != null) {
                                    DomainUrlUtil.log("DomainUrlManager", "选中逃生线路${escapeBestUrl.gatewayUrl}")
                                    selectUrl(escapeBestUrl)
                                    // 启动定时检测
                                    UrlRefreshScheduler.getInstance().start()
                                } else {
                                    // 离线模式
                                    DomainUrlUtil.log("DomainUrlManager", "所有线路不可用-离线模式")

                                    // 启动定时检测
                                    UrlRefreshScheduler.getInstance().start()
                                }
                            }
                        }
                        // Cleared last and inside the lock, so a new checkNetSpeed cannot clear
                        // workingUrls while this selection is still reading it.
                        checking = false
                    }
                }
            }
        }
    }

    /**
     * A null bean is ignored and the previous selection stays; otherwise the bean is kept in
     * memory and passed to DomainUrlUtil.saveCurrentDomainUrl.
     */
    internal fun selectUrl(bean: DomainUrlBean?) {
        if (bean == null) return
        selectedUrl = bean
        DomainUrlUtil.saveCurrentDomainUrl(bean)
    }

    internal class ProbeCallback(private val bean: DomainUrlBean, private val callback: () -> Unit) :
        Callback<EndpointResponse> {
        override fun onFailure(call: Call<EndpointResponse>, t: Throwable) {
            // -1 marks a failed line, and the selection step skips any bean whose consumeTime is
            // -1.
            bean.consumeTime = -1
            bean.gateRtt = -1
            DomainUrlUtil.log("DomainUrlManager", "${bean.gatewayUrl}检测失败：" + bean.consumeTime)
            callback()
        }

        override fun onResponse(
            call: Call<EndpointResponse>,
            response: Response<EndpointResponse>
        ) {
            // A line counts as available only for an HTTP success whose body has status true; a
            // null body or a false status is recorded as -1. Example: a start of 1000 and a reply
            // at 1180 give 180.
            val available = response.isSuccessful && response.body()?.status == true
            val consume = if (available) {
                System.currentTimeMillis() - bean.consumeTime
            } else {
                -1L
            }
            bean.consumeTime = consume
            // gateRtt gets the same duration narrowed to Int, including -1 for an unavailable
            // line.
            bean.gateRtt = consume.toInt()
            DomainUrlUtil.log("DomainUrlManager", "${bean.gatewayUrl}检测结果：" + consume)
            callback()
        }
    }

    /**
     * Holds the single instance, which is created the first time Holder is accessed through
     * getInstance.
     */
    object Holder {
        internal val instance = DomainUrlManager()
    }

    companion object {
        @JvmStatic
        fun getInstance() = Holder.instance
    }
}
