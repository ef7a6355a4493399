/*
 * Runs the sign-type API calls through BaseRepository.execute, which turns each BaseResp into a
 * ResState for callers.
 */
package com.welretro.jointdist.sign_type.repo

import com.welretro.common.bean.SignTypeBean
import com.welretro.common.bean.SignTypeRep
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.ResState

class Repo(
    private val api: SignTypeApi
) : BaseRepository() {

    suspend fun addOrEdit(signTypeList: List<SignTypeBean>): ResState<Boolean> {
        return execute {
            // The whole list goes in one SignTypeRep, so every addition and edit is saved in a
            // single batch request.
            api.addOrEditSignType(SignTypeRep(signTypeList))
        }
    }

    suspend fun getSignType() = execute {
        api.getSignTypeList()
    }
}
