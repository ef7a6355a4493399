/*
 * Runs each personal-center request and delivers its outcome through a StateLiveData that the
 * caller supplies. Every method passes BaseRepository.executeRespToLiveData two things: a lambda
 * that makes one PersonalApi call, and the target live data. Execution and delivery of the
 * BaseResp result are therefore handled in one place by the base class.
 */
package com.welretro.jointdist.personal.repo

import com.welretro.common.bean.SignSendSmsVo
import com.welretro.common.bean.TrackAndLogResponse
import com.welretro.common.bean.WbDetailImgReqBean
import com.welretro.common.bean.WbDetailImgResBean
import com.welretro.jointdist.personal.bean.ModifyPasswordReq
import com.welretro.jointdist.personal.bean.ModifyPasswordVertifyCodeReq
import com.welretro.jointdist.personal.bean.OnlyCdcCdReq
import com.welretro.jointdist.personal.bean.OperateLogReq
import com.welretro.jointdist.personal.bean.OrganizationBean
import com.welretro.jointdist.personal.bean.SignSendSmsVoReq
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.net.StateLiveData

class PersonalRepo(private val api: PersonalApi) : BaseRepository() {

    /**
     * The API call is passed as a lambda rather than as its result, so it runs only when
     * executeRespToLiveData invokes it.
     */
    suspend fun getWbDetailImgByFileName(bean: WbDetailImgReqBean, data: StateLiveData<WbDetailImgResBean>) =
        executeRespToLiveData({ api.getFileUrlByFileName(bean) }, data)

    suspend fun modifyPassword(req: ModifyPasswordReq, data: StateLiveData<Boolean>) =
        executeRespToLiveData({ api.editPassword(req) }, data)

    /**
     * This method posts to user.send.vcode, so it requests a verification code; modifyPassword is
     * the method that changes the password.
     */
    suspend fun modifyPasswordVertifyCode(req: ModifyPasswordVertifyCodeReq, data: StateLiveData<Boolean>) =
        executeRespToLiveData({ api.sendPasswordVerifyCode(req) }, data)

    suspend fun requestOperateLog(req: OperateLogReq, data: StateLiveData<TrackAndLogResponse>) =
        executeRespToLiveData({ api.queryTrackAndLog(req) }, data)

    suspend fun requestOrganization(req: OnlyCdcCdReq, data: StateLiveData<OrganizationBean>) =
        executeRespToLiveData({ api.getCdcBaseInfo(req) }, data)

    suspend fun requestSmsSendRecord(req: SignSendSmsVoReq, data: StateLiveData<List<SignSendSmsVo>>) =
        executeRespToLiveData({ api.searchSignSendSms(req) }, data)


}
