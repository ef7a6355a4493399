package com.welretro.jointdist.search.ui

import android.view.View
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.widget.NormalDialog

/** Confirm button of the SMS screen's send dialog: closes it and sends the chosen template to the list. */
object SmsSendConfirm {
    fun confirmSend(fragment: CategorySmsSendFragment, dialog: NormalDialog, v: View) {
        dialog.dismiss()
        fragment.template?.let {
            fragment.categoryListViewModel.sendSms(SendSmsReq(it.type, it.id?.toString(), fragment.smsList))
        }
    }
}
