/*
 * Shows an alert dialog built from the request's title, message, input fields and button titles,
 * and reports which button was pressed along with the current input values. showAlert creates the
 * dialog, and its view listener calls bindAlertView to fill the layout. A button press goes
 * through notifyAlertActionSelected, which calls the callback and then dismisses the dialog.
 */
package com.brivitro.framework.zmas.window.api;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.dialog.ZMASDialogActionView;
import com.brivitro.framework.zmas.window.api.dialog.ZMASDialogInputView;
import com.brivitro.framework.zmas.window.api.request.ZMASAlertBean;
import com.brivitro.framework.zmas.window.api.response.ZMASAlertResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMAlert")
public class ZMASAlert {

    @SuppressLint("ResourceType")
    @ZMASWindowMethod(name = "show")
    public void showAlert(ZMASWindowRequest<ZMASAlertBean> request, ZMASWindowApiCallBack<ZMASAlertResult> callback) {
        new ZTPDialog.Builder(request.getContext())
                .setLayoutResId(R.layout.zmas_dialog_view_layout)
                .setViewListener((dialog, contentView) -> bindAlertView(request, callback, dialog, contentView))
                .create();
    }

    public static void bindAlertView(ZMASWindowRequest<ZMASAlertBean> request,
                                      ZMASWindowApiCallBack<ZMASAlertResult> callback,
                                      ZTPDialogInterface dialog,
                                      View contentView) {
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        // These are null checks only: an empty title or message still makes its view visible,
        // showing blank text.
        if (request.getParams().title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(request.getParams().title);
        }
        TextView tvMessage = contentView.findViewById(R.id.tvMessage);
        if (request.getParams().message != null) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(request.getParams().message);
        }
        ZMASDialogInputView inputView = contentView.findViewById(R.id.inputView);
        // Fields are added only for non-null inputs, but getInputs is still read on every button
        // press.
        if (request.getParams().inputs != null) {
            inputView.setVisibility(View.VISIBLE);
            inputView.addChildView(request.getParams().inputs);
        }
        ZMASDialogActionView actionView = contentView.findViewById(R.id.actionView);
        String[] actions;
        // Null or zero-length titles fall back to the string array resource, so the dialog gets
        // the default button set instead of no buttons.
        if (request.getParams().titles == null || request.getParams().titles.length == 0) {
            actions = request.getContext().getResources().getStringArray(R.array.str_array_zmas_dialog_action_txt);
        } else {
            actions = request.getParams().titles;
        }
        // Each button reports its title and index to notifyAlertActionSelected.
        actionView.addChildView(actions, (title, buttonIndex) -> notifyAlertActionSelected(inputView, callback, dialog, title, buttonIndex));
    }

    /**
     * Inputs are read at press time, so they hold what the user typed. The callback runs before
     * dismiss, the reverse of the action sheet's order.
     */
    private static void notifyAlertActionSelected(ZMASDialogInputView inputView, ZMASWindowApiCallBack<ZMASAlertResult> callback, ZTPDialogInterface dialog, String title, int buttonIndex) {
        ZMASAlertResult result = new ZMASAlertResult();
        result.title = title;
        result.buttonIndex = buttonIndex;
        result.inputs = inputView.getInputs();
        callback.onCall(result);
        dialog.dismiss();
    }
}
