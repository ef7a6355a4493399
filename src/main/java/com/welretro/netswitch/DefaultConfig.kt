/*
 * Holds the tunable settings for line speed checks: an on/off switch that is off by default, line
 * code lists, environment, probe endpoint path, check interval and a blacklist. Every property
 * except blackUrls is open, so a subclass can change the defaults.
 */
package com.welretro.netswitch

import com.welretro.netswitch.db.bean.DomainUrlBean

open class DefaultConfig {

    /**
     * 测速开关
     */
    open var checkNetSpeedEnabled: Boolean = false

    open var primaryLineCodes: List<String> = listOf("S203", "S205", "S206", "S207", "S208", "S211", "S213", "S218", "G500", "G400")

    open var secondaryLineCodes: List<String> = listOf("S200", "S201", "S202")

    open var selectedUrlOverride: String = ""

    /**
     * 环境
     */
    open var environment: Int = DomainUrlBean.ENV_PRO

    /**
     * 默认10次
     */
    open var maxCheckCount: Int = 10

    /**
     * 线路黑名单
     */
    val blackUrls: MutableSet<String>  by lazy {
        mutableSetOf()
    }

    /**
     * 检测的端点
     */
    open var endpointPath = "tuxi.spm.endpoint"

    /**
     * 5 * 60 gives 300 seconds.
     */
    open var checkIntervalSeconds: Long = 5 * 60
}
