package com.welretro.jointdist.notice.repo

import com.welretro.common.bean.MyMessageListResp
import com.welretro.common.bean.UnReadMsgResp
import com.welretro.jointdist.notice.bean.MyMessageListReq
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.net.StateLiveData

/**
 * Repository over NoticeApi; each call posts its outcome into the caller's LiveData.
 */
class NoticeRepo(private val api: NoticeApi) : BaseRepository() {

    suspend fun getUnreadMsgStatic(data: StateLiveData<UnReadMsgResp>) {
        executeRespToLiveData({ api.getUnreadMsgStatic() }, data)
    }

    suspend fun queryUserMsgList(req: MyMessageListReq, data: StateLiveData<MyMessageListResp>) {
        executeRespToLiveData({ api.queryUserMsgList(req) }, data)
    }

    suspend fun readAll(data: StateLiveData<Boolean>) {
        executeRespToLiveData({ api.readAll() }, data)
    }
}
