/*
 * Shows a date/time picker anchored to the bottom for the ZMDatePicker window API and returns the
 * user's choice or cancellation through the window callback. showAlert reads the format and three
 * timestamps and wires a shared PickerHolder whose listener forwards results to
 * deliverPickerResult. It then builds the picker with an optional range, restyles its dialog and
 * shows it set to the chosen start time. The holder's listener and pickerView are replaced on
 * every call, so only the most recent show receives results.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import com.brivitro.framework.pickerview.builder.TimePickerBuilder;
import com.brivitro.framework.pickerview.utils.DateUtil;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASDatePickerBean;
import com.brivitro.framework.zmas.window.api.response.ZMASPickerResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.picker2.CancelClickListener;
import app.picker2.PickerHolder;
import app.picker2.TimeSelectChangeLogger;
import app.picker2.TimeSelectListener;

/**
 * API为时间选择器的能力库整合
 */
@ZMASWindowApi(name = "ZMDatePicker")
public class ZMASDatePicker {

    @ZMASWindowMethod(name = "show")
    public void showAlert(ZMASWindowRequest<ZMASDatePickerBean> request, ZMASWindowApiCallBack<ZMASPickerResult> callBack) {
        Context context = request.getContext();
        String format = request.getParams().format;
        long mintimestamp = request.getParams().mintimestamp;
        long maxtimestamp = request.getParams().maxtimestamp;
        long select = request.getParams().selecttimestamp;

        // PickerHolder.instance is a static, created lazily and shared by every call; the select,
        // change and cancel listeners below all receive this same holder.
        if (PickerHolder.instance == null) {
            PickerHolder.instance = new PickerHolder();
        }
        PickerHolder holder = PickerHolder.instance;
        // This replaces any earlier listener, so results from a picker shown before now go to this
        // callback.
        holder.listener = (isCancel, value) -> deliverPickerResult(callBack, isCancel, value);
        // Used only to format the range bounds for debug logging.
        SimpleDateFormat logFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = null;
        // A minimum of zero or less means no lower bound: startDate becomes null before it reaches
        // setRangDate.
        if (mintimestamp > 0L) {
            startDate.setTimeInMillis(mintimestamp);
            Log.d("initTimePicker", "minTime:" + logFormat.format(startDate.getTime()));
        } else {
            startDate = null;
        }
        Calendar maxCalendar = Calendar.getInstance();
        // endDate stays null unless the maximum is positive; for example, maxtimestamp 0 leaves
        // the range open at the top.
        if (maxtimestamp > 0L) {
            maxCalendar.setTimeInMillis(maxtimestamp);
            Log.d("initTimePicker", "maxTime" + logFormat.format(maxCalendar.getTime()));
            endDate = maxCalendar;
        }
        // DateUtil.getShowType turns the format string into the picker's display type. The built
        // view is stored on the holder before its dialog is taken.
        Dialog dialog = (holder.pickerView = new TimePickerBuilder(context, new TimeSelectListener(holder))
                .setTimeSelectChangeListener(new TimeSelectChangeLogger(holder))
                .setType(DateUtil.getShowType(format)).addOnCancelClickListener(new CancelClickListener(holder))
                .setLineSpacingMultiplier(2.0F).setContentTextSize(16).setTitleSize(16).setSubCalSize(15)
                .setItemVisibleCount(5).isAlphaGradient(true).setRangDate(startDate, endDate).build()).getDialog();
        if (dialog != null) {
            // bottom-anchored, full-width dialog
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Puts the dialog's content container at the bottom, full width, with no side margins.
            holder.pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.brivitro.framework.pickerview.R.style.picker_view_slide_anim);
                // Bottom gravity, matching the container layout.
                window.setGravity(Gravity.BOTTOM);
                // A dim amount of 0.3 lightly darkens the page behind the picker.
                window.setDimAmount(0.3F);
            }
        }
        if (holder.pickerView != null) {
            Calendar selectedDate = Calendar.getInstance();
            // Without a positive selecttimestamp the picker opens at the current time.
            if (select > 0L) {
                selectedDate.setTimeInMillis(select);
            }
            holder.pickerView.setDate(selectedDate);
            holder.pickerView.show();
        }
    }

    /**
     * Packs the cancel flag and the selected value into a ZMASPickerResult. On cancel, select is
     * whatever value the listener passed.
     */
    static void deliverPickerResult(ZMASWindowApiCallBack callBack, boolean isCancel, Object select) {
        ZMASPickerResult result = new ZMASPickerResult();
        result.isCancel = isCancel;
        result.select = select;
        callBack.onCall(result);
    }
}
