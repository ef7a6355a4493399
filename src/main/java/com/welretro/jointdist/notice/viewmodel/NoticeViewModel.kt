/*
 * Holds the unread-message, message-list and read-all results, each in its own SingleStateLiveData
 * that views observe. Each public method launches a coroutine in viewModelScope, which is
 * cancelled when the view model is cleared, and hands the matching holder to NoticeRepo to write
 * the outcome into.
 */
package com.welretro.jointdist.notice.viewmodel

import androidx.lifecycle.viewModelScope

import com.welretro.common.bean.MyMessageListResp
import com.welretro.common.bean.UnReadMsgResp
import com.welretro.jointdist.notice.bean.MyMessageListReq
import com.welretro.jointdist.notice.repo.NoticeRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.SingleStateLiveData

import kotlinx.coroutines.launch

class NoticeViewModel(private val noticeRepo: NoticeRepo) : BaseViewModel() {

    val unreadMsgState = SingleStateLiveData<UnReadMsgResp>()
    val msgListState = SingleStateLiveData<MyMessageListResp>()
    val readAllState = SingleStateLiveData<Boolean>()

    /**
     * Returns nothing, so callers read the result only by observing unreadMsgState.
     */
    fun getUnreadMsg() {
        viewModelScope.launch {
            noticeRepo.getUnreadMsgStatic(unreadMsgState)
        }
    }

    fun queryUserMsgList(req: MyMessageListReq) {
        viewModelScope.launch {
            noticeRepo.queryUserMsgList(req, msgListState)
        }
    }

    fun readAll() {
        viewModelScope.launch {
            noticeRepo.readAll(readAllState)
        }
    }
}
