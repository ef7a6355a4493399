/*
 * Sends the scanned bills to the server in chunks of 20, each request carrying the current
 * location and both container numbers. After each request it stamps those numbers onto the locally
 * stored scan records for this scan type and user.
 */
package com.welretro.jointdist.scan.viewmodel

import app.session.CurrentUserHolder
import util.partitionList
import com.welretro.jointdist.scan.bean.BillInfoVo
import com.welretro.jointdist.scan.bean.ChangeCQHPrintLogReq
import com.welretro.service.repo.bean.ScanDataDB

internal suspend fun ScanViewModel.cqhChangLogGrouping(list: List<ScanDataDB>, jtCqh: String, ytCqh: String) {
    list.partitionList(20).forEachIndexed { _, chunk ->
        val billInfos = ArrayList<BillInfoVo>()
        chunk.forEach {
            billInfos.add(BillInfoVo(it.billCode, it.expressCode))
        }
        repo.changeCQHPrintLogRequest(
            ChangeCQHPrintLogReq(
                location?.address?.address.toString(),
                location?.latitude.toString(),
                location?.longitude.toString(),
                jtCqh,
                ytCqh,
                billInfos
            )
        )

        // This reloads every record of the scan type, not just the chunk, once per chunk, so 45
        // records mean three requests and three rewrites.
        val allScanData = localRepo.getAll(scanType, CurrentUserHolder.userInfo?.userCd ?: "")
        allScanData.forEach {
            it.jtContainerNo = jtCqh
            it.ytContainerNo = ytCqh
        }
        localRepo.insertAll(allScanData)
    }
}
