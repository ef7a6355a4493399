/*
 * Forwards each SMS, track-upload and address-label request to SmsApi through the base class's
 * execute, so every method returns whatever execute makes of the API reply. The label methods wrap
 * their plain argument in AddressLabelReq or IdBean first.
 */
package com.welretro.jointdist.template_manage.repo

import com.welretro.common.bean.AddressLabelReq
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.IdBean
import com.welretro.common.bean.SendSmsReq
import com.welretro.lib_base.base.BaseRepository

class Repo(private val api: SmsApi) : BaseRepository() {
    /**
     * Takes no parameters, and nothing here caches the result, so each call goes to the API again.
     */
    suspend fun getTemplateList() = execute {
        api.queryAllSignTemplates()
    }

    /**
     * 校验短信余量
     */
    suspend fun checkSmsRemain(req: SendSmsReq) = execute { api.validSmsQty(req) }

    /**
     * 发送短信
     */
    suspend fun sendSms(req: SendSmsReq) = execute { api.sendSms(req) }


    suspend fun batchUploadTrack(req: BatchUploadTrackReq) = execute {
        api.batchUploadTrack(req)
    }

    /**
     * 查询签收地址标签
     */
    suspend fun getSignAddressLabelList() = execute { api.querySignAddrLabels() }

    /**
     * 添加签收地址标签
     */
    suspend fun addSignAddressLabel(label: String) =
        execute { api.addSignAddrLabel(AddressLabelReq(label)) }

    /**
     * 删除签收地址标签
     */
    suspend fun deleteSignAddressLabel(id: Int) =
        execute { api.deleteSignAddrLabel(IdBean(id)) }
}
