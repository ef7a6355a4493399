package com.welretro.jointdist.notice.repo

import com.welretro.common.bean.MyMessageListResp
import com.welretro.common.bean.UnReadMsgResp
import com.welretro.jointdist.notice.bean.MyMessageListReq
import com.welretro.lib_base.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The user's messages: unread counts by kind, one page of a kind, and marking all as read.
 */
interface NoticeApi {

    @POST("tuxi.base.UserMsgInfoService.getUnreadMsgStatic")
    suspend fun getUnreadMsgStatic(): BaseResp<UnReadMsgResp>

    @POST("tuxi.base.UserMsgInfoService.queryUserMsgList")
    suspend fun queryUserMsgList(@Body req: MyMessageListReq): BaseResp<MyMessageListResp>

    @POST("tuxi.base.UserMsgInfoService.readAll")
    suspend fun readAll(): BaseResp<Boolean>
}
