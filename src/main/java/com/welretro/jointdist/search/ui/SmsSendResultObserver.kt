/*
 * Observes two SMS results on the send screen, with mode choosing which one. Mode 0 replaces the
 * address label list, and other modes take a SendSmsResp check that either sends or explains the
 * refusal.
 */
package com.welretro.jointdist.search.ui

import androidx.lifecycle.Observer
import com.welretro.common.bean.AddressLabelResp
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SendSmsResp
import dialog.DialogHelper

class SmsSendResultObserver(
    val fragment: CategorySmsSendFragment,
    val mode: Int) :
    Observer<Any?> {
    override fun onChanged(resp: Any?) {
        when (mode) {
            0 -> {
                resp as MutableList<AddressLabelResp>?
                fragment.smsAddressLableAdapter.setNewData(resp)
            }
            else -> {
                resp as SendSmsResp
                // When the check passes and a template is set, the send uses its type, its id as a
                // string (null if absent) and the fragment's smsList. If there is no template,
                // nothing happens. If the check fails, the response tips, or empty text, are shown
                // in a dialog.
                if (resp.adequateFlag) {
                    fragment.template?.let {
                        fragment.categoryListViewModel.sendSms(
                            SendSmsReq(
                                it.type,
                                it.id?.toString(),
                                fragment.smsList
                            )
                        )
                    }
                } else {
                    DialogHelper.showNormalDialog(fragment) {
                        val dialog = this
                        dialog.setMessage(resp.tips.orEmpty())
                    }
                }
            }
        }
    }
}
