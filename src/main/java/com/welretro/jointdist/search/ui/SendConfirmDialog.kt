/*
 * Warns the user that only resp.qty messages remain and that anything beyond that will fail to
 * send. If the user continues, a send request is built from the fragment's current template and
 * smsList, then the dialog closes.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SendSmsResp
import com.welretro.common.widget.NormalDialog

internal class SendConfirmDialog(
    private val resp: SendSmsResp,
    private val fragment: CategorySmsSendFragment
) :
    (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {

        dialog.setTitleText("提醒")
        dialog.setMessage("短信剩余${resp.qty}条，超出部分将会发送失败")
        dialog.setConfirmText("继续发送")
        dialog.setConfirmListener {
            confirmSend(fragment, dialog, it)
        }


    }

    private fun confirmSend(
        fragment: CategorySmsSendFragment,
        dialog: NormalDialog,
        view: View
    ) {
        // When the fragment's template is null, nothing is sent, but the dialog still closes.
        fragment.template?.let {
            fragment.categoryListViewModel.sendSms(
                SendSmsReq(
                    templateId = it.type,
                    customizeAddress = it.id?.toString(),
                    signSendSmsItems = fragment.smsList
                )
            )
        }
        dialog.dismiss()
    }
}
