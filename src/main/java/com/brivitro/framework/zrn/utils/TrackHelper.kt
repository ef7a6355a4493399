/*
 * Holds one start stamp for each of three stages in its own fields, and each end call passes its
 * stage's stamp to report. An end that comes before its start reports zero, because the fields
 * begin at 0. A second start replaces the earlier stamp. An end can be called again against the
 * same start and reports the longer span.
 */
package com.brivitro.framework.zrn.utils

import com.brivitro.framework.zrn.LegoReactTracker
import com.brivitro.framework.zrn.bean.TrackInfo

/**
 * Times one RN page's stages (page view, page render, script load): each end takes the time
 * since its start into the TrackInfo and reports it to LegoReactTracker.
 */
class TrackHelper {

    private var pageViewStart = 0L
    private var pageRenderStart = 0L
    private var jsLoadStart = 0L

    fun recordPageViewStart() {
        pageViewStart = System.currentTimeMillis()
    }

    fun recordPageViewEnd(info: TrackInfo) {
        report(info, pageViewStart)
    }

    fun recordPageRenderStart() {
        pageRenderStart = System.currentTimeMillis()
    }

    fun recordPageRenderEnd(info: TrackInfo) {
        report(info, pageRenderStart)
    }

    fun recordJsLoadStart() {
        jsLoadStart = System.currentTimeMillis()
    }

    fun recordJsLoadEnd(info: TrackInfo) {
        report(info, jsLoadStart)
    }

    private fun report(info: TrackInfo, start: Long) {
        // A start of 0 means the stage never started, so 0 is stored instead of the whole epoch
        // time; for example, a start of 1000 and a current time of 1250 store 250.
        info.elapsed_time = if (start > 0) System.currentTimeMillis() - start else 0
        LegoReactTracker.onTracked(info.type, info.toMap())
    }
}
