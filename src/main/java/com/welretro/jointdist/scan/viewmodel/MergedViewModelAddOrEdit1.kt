/*
 * Sends the sign-type list to the repository and posts true to booleanResult only on
 * ResState.Success.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.common.bean.SignTypeBean
import com.welretro.lib_base.network.ResState

suspend fun MergedViewModel.addOrEdit1(reqBean: List<SignTypeBean>) {
    if (repo.addOrEdit(reqBean) is ResState.Success) {
        booleanResult.postValue(true)
    }
}
