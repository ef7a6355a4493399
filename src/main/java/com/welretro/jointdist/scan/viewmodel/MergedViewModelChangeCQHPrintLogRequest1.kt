/*
 * Forwards the print-log change request to the repository; nothing is posted or returned.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.jointdist.scan.bean.ChangeCQHPrintLogReq

suspend fun MergedViewModel.changeCQHPrintLogRequest1(req: ChangeCQHPrintLogReq) {
    repo.changeCQHPrintLogRequest(req)
}
