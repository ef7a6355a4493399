/*
 * Records one page load attempt: startRecord stamps the start time and clears any earlier failure,
 * then one end method sets loadTime to the elapsed milliseconds and clears the start stamp.
 */
package com.brivitro.framework.zrn.bean

class PageCatInfo {
    var url = ""
    var isFailure = false
    var failureReason = ""
    var isWhite = false
    var loadTime: Long = 0
    private var time: Long = 0
    var appKey: String = ""
    var version: String = ""
    var moduleName: String = ""

    fun startRecord(loadUrl: String, appKey: String, version: String, moduleName: String) {
        this.url = loadUrl
        this.appKey = appKey
        this.version = version
        this.moduleName = moduleName
        this.isFailure = false
        this.failureReason = ""
        this.time = System.currentTimeMillis()
    }

    /**
     * Call after startRecord, which sets the start time; for example, a start at 1000 and an end
     * at 1450 give loadTime 450.
     */
    fun endRecordForFailure(reason: String) {
        this.loadTime = System.currentTimeMillis() - time
        this.isFailure = true
        this.failureReason = reason
        this.time = 0
    }

    fun endRecordForSuccess() {
        loadTime = System.currentTimeMillis() - time
        this.time = 0
    }

}
