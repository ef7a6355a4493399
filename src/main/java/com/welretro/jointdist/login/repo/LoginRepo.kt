/*
 * Each method passes its suspend API call to BaseRepository.executeRespToLiveData, which delivers
 * the outcome into the supplied StateLiveData instead of returning it. The api field is public so
 * that the token refresh can call LoginApi directly.
 */
package com.welretro.jointdist.login.repo

import androidx.annotation.WorkerThread

import com.welretro.jointdist.login.bean.LoginReqBean
import com.welretro.jointdist.login.bean.LoginResp
import com.welretro.jointdist.login.bean.VerifyCodeReqBean
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.net.StateLiveData

class LoginRepo(val api: LoginApi) : BaseRepository() {
    @WorkerThread
    suspend fun login(loginReqBean: LoginReqBean, data: StateLiveData<LoginResp>) {
        executeRespToLiveData({ api.login(loginReqBean) }, data)
    }

    @WorkerThread
    suspend fun sendVerifyCode(
        verifyCodeReqBean: VerifyCodeReqBean,
        data: StateLiveData<Boolean>
    ) {
        executeRespToLiveData({ api.sendVerifyCode(verifyCodeReqBean) }, data)
    }
}
