/*
 * Gives the personal screens request methods that each start a coroutine in viewModelScope and
 * pass a request plus one of the public live-data fields to PersonalRepo, so callers get results
 * by observing those fields rather than from return values. The operate-log and organization
 * requests build their request from the current user's cdcCd in CurrentUserHolder.
 */
package com.welretro.jointdist.personal.viewmodel

import androidx.lifecycle.viewModelScope
import app.session.CurrentUserHolder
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
import com.welretro.jointdist.personal.repo.PersonalRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.SingleStateLiveData
import com.welretro.lib_base.network.net.StateLiveData
import kotlinx.coroutines.launch

class PersonalViewModel(val repo: PersonalRepo) : BaseViewModel() {

    /** 所属组织 */
    val organization = StateLiveData<OrganizationBean>()

    /** 日志 */
    val operateLogResult = SingleStateLiveData<TrackAndLogResponse>()

    /** 详情 读图片 */
    val wbDetailImg = SingleStateLiveData<WbDetailImgResBean>()

    /** 短信发送记录列表 */
    val smsSendRecords = SingleStateLiveData<List<SignSendSmsVo>>()

    /** 修改密码短信验证码 (成功) */
    val vertifyCodeResult = SingleStateLiveData<Boolean>()

    /** 修改密码 (成功) */
    val modifyPasswordResult = SingleStateLiveData<Boolean>()

    /**
     * 查询资料信息
     * */
    fun getWbDetailImgByFileName(bean: WbDetailImgReqBean) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a request still
        // pending at that point stops.
        viewModelScope.launch {
            repo.getWbDetailImgByFileName(bean, wbDetailImg)
        }
    }

    /** 修改密码 */
    fun modifyPassword(req: ModifyPasswordReq) {
        viewModelScope.launch {
            repo.modifyPassword(req, modifyPasswordResult)
        }
    }

    /** 修改密码短信验证码 */
    fun modifyPasswordVertifyCode(req: ModifyPasswordVertifyCodeReq) {
        viewModelScope.launch {
            // Uses vertifyCodeResult rather than modifyPasswordResult, so the screen can observe
            // the code-sending step apart from the password change.
            repo.modifyPasswordVertifyCode(req, vertifyCodeResult)
        }
    }

    /**
     * 请求操作日志
     * @param billCode 流转单号
     * */
    fun requestOperateLog(billCode: String) {
        // The user's cdcCd is read on the calling thread before the launch, and it may be null
        // here.
        val cdcCode = CurrentUserHolder.userInfo?.cdcCd
        viewModelScope.launch {
            // The second field is always an empty string, and a missing cdcCd is also sent as an
            // empty string instead of skipping the request.
            val req = OperateLogReq(billCode, "", cdcCode?: "")
            repo.requestOperateLog(req, operateLogResult)
        }
    }

    /**
     * 请求所属组织
     * */
    fun requestOrganization() {
        // With no logged-in user or no cdcCd, this returns without a request, so organization
        // keeps its last value.
        val cdcCd = CurrentUserHolder.userInfo?.cdcCd ?: return
        val req = OnlyCdcCdReq(cdcCd)
        viewModelScope.launch {
            repo.requestOrganization(req, organization)
        }
    }

    /**
     * 请求短信发送记录
     * */
    fun requestSmsSendRecord(billCodeOrPhone: String) {
        viewModelScope.launch {
            // The text is passed unchanged whether it holds a bill code or a phone number.
            val req = SignSendSmsVoReq(billCodeOrPhone)
            repo.requestSmsSendRecord(req, smsSendRecords)
        }
    }
}
