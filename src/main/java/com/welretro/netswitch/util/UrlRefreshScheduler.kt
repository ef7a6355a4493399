/*
 * Runs DomainUrlManager's speed check on one background thread, through a lazily created
 * process-wide singleton. start does nothing while a live executor exists. cancel discards the
 * executor, so a later start builds a fresh one.
 */
package com.welretro.netswitch.util

import com.welretro.netswitch.DomainUrlManager

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class UrlRefreshScheduler {

    var executor: ScheduledExecutorService? = null

    companion object {
        @Volatile private var instance: UrlRefreshScheduler? = null

        fun getInstance(): UrlRefreshScheduler {
            return instance ?: synchronized(this) {
                instance ?: UrlRefreshScheduler().also { instance = it }
            }
        }
    }

    fun start() {
        if (executor == null || executor?.isShutdown == true) {
            executor = Executors.newScheduledThreadPool(1).apply {
                // The initial delay and the period both come from checkIntervalSeconds, read once
                // at start. With 30, the first check runs 30 seconds after start, then 30 seconds
                // after each check ends.
                scheduleWithFixedDelay({ processTasks() }, DomainUrlManager.getInstance().config.checkIntervalSeconds,
                    DomainUrlManager.getInstance().config.checkIntervalSeconds, TimeUnit.SECONDS)
            }
        }
    }

    fun cancel() {
        executor?.shutdownNow()
        executor = null
    }

    private fun processTasks() {
        DomainUrlManager.getInstance().checkNetSpeed(true)
    }
}
