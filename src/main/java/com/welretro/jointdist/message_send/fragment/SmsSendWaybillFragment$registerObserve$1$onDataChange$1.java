package com.welretro.jointdist.message_send.fragment;

import android.view.View;

import com.welretro.common.widget.NormalDialog;
import com.welretro.jointdist.message_send.bean.SmsResendReq;

import java.util.ArrayList;

/** Confirm of the resend dialog: sends the selected failed SMS again. */
public final class SmsSendWaybillFragment$registerObserve$1$onDataChange$1 {
    private SmsSendWaybillFragment$registerObserve$1$onDataChange$1() {}

    public static void onConfirm(SmsSendWaybillFragment fragment, NormalDialog dialog, View view) {
        dialog.dismiss();
        fragment.getMessageViewModel().smsResend(new SmsResendReq(new ArrayList<>(fragment.getSelectedWaybillIds())));
    }
}
