/*
 * Writes the loading message into the dialog's view once that view is created. It reads the
 * message from the content of the progress bar it was given, so the bar's content must be set
 * before the dialog builds its view.
 */
package com.brivitro.framework.zdialog.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivitro.framework.zdialog.R;
import com.brivitro.framework.zdialog.ZTPDialogInterface;

public class LoadingMsgBinder implements ZTPDialogInterface.ViewCreatedListener {

    public final ZTPProgressBar bar;

    public LoadingMsgBinder(ZTPProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onViewCreated(ZTPDialogInterface dialog, View view) {
        if (bar.content != null) {
            // The cast expects the content to be a LoadingMessage, as ZTPProgressBar.show sets it;
            // any other ProgressContent type throws ClassCastException here.
            LoadingMessage icon = (LoadingMessage) bar.content;
            // A null or empty message leaves the layout's own text untouched.
            if (!TextUtils.isEmpty(icon.message)) {
                TextView tvLoadingMsg = view.findViewById(R.id.tvLoadingMsg);
                tvLoadingMsg.setText(icon.message);
            }
        }
    }
}
