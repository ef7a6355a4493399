package com.welretro.jointdist.message_send.fragment;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.welretro.common.widget.NormalDialog;
import com.welretro.jointdist.message_send.R;

/** Confirm of the "balance too low" dialog: opens the SMS recharge screen. */
public final class SmsSendWaybillFragment$registerObserve$1$onDataChange$2 {
    private SmsSendWaybillFragment$registerObserve$1$onDataChange$2() {}

    public static void onConfirm(SmsSendWaybillFragment fragment, NormalDialog dialog, View view) {
        dialog.dismiss();
        NavHostFragment.findNavController(fragment).navigate(R.id.message_send_smsrechargefragment);
    }
}
