/*
 * Picks a photo-config key from scanType and stores the returned list in takePhotoList only when
 * the request succeeds, so a failure keeps the previous list.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.lib_base.network.ResState

suspend fun ScanViewModel.getTakePhotoConfig() {
    // 获取拍照配置

    val takePhotoConfig = when (scanType) {
        1 -> {
            "DP_APP_PHOTOGRAPH_CONFIG"
        }
        2 -> {
            "PJ_APP_PHOTOGRAPH_CONFIG"
        }
        3 -> {
            "DJ_APP_PHOTOGRAPH_CONFIG"
        }
        4 -> {
            "FJ_APP_PHOTOGRAPH_CONFIG"
        }
        5 -> {
            "QS_APP_PHOTOGRAPH_CONFIG"
        }
        6 -> {
            "WT_APP_PHOTOGRAPH_CONFIG"
        }
        8 -> {
            "FP_APP_PHOTOGRAPH_CONFIG"
        }
        else -> ""
    }
    // Type 7 and any unlisted type fall through to an empty key, which is still sent.
    val takePhotoConfigResult = repo.getTakePhotoConfig(takePhotoConfig)
    if (takePhotoConfigResult is ResState.Success) {
        takePhotoList = takePhotoConfigResult.data
    }
}
