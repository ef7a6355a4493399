/*
 * Asks for a date and then a time through two chained dialogs, both preset to now, and hands the
 * result to a Callback with the month converted to 1 to 12. The time dialog is kept in a static
 * field so that a call for the same context reuses it instead of opening another. The field is
 * cleared when a time is chosen or the dialog is cancelled, and the dialog is rebuilt when the
 * context differs.
 */
package com.brivitro.pda.device.api.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 时间选择
 */

public class TimeSelectUtils {
    private static final String TAG = "TimeSelectUtils";

    private static TimePickerDialog timePickerDialog;

    public static void show(Context context, Callback callback) {
        showDataPicker(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Log.d(TAG, year + "" + month + "" + dayOfMonth);
                // The time dialog opens only after a date is set, so cancelling the date dialog
                // ends the flow without a callback.
                showTimePicker(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        Log.d(TAG, hourOfDay + "" + minute + "");
                        // Clearing the cache makes the next call build a new dialog wired to its
                        // own listener.
                        timePickerDialog = null;
                        if (callback != null) {
                            // DatePicker months run 0 to 11, so March arrives as 2 and is passed
                            // as 3. The hour is 0 to 23 because the time dialog uses 24-hour mode.
                            callback.onChange(year, month+1, dayOfMonth, hourOfDay, minute);
                        }
                    }
                });
            }
        });
    }

    /**
     * 选择日期
     *
     * @param context           上下文
     * @param onDateSetListener 日期选择回调
     */
    private static void showDataPicker(Context context, DatePickerDialog.OnDateSetListener onDateSetListener) {
        Calendar instance = Calendar.getInstance();
        new DatePickerDialog(context,
                DatePickerDialog.THEME_HOLO_DARK,
                onDateSetListener,
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 选择时间
     *
     * @param context           上下文
     * @param onTimeSetListener 时间选择回调
     */
    private static void showTimePicker(Context context, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        Calendar instance = Calendar.getInstance();
        // A dialog left from another screen (e.g. one closed while it showed) is built anew for this one.
        if (timePickerDialog == null || ((ContextWrapper) timePickerDialog.getContext()).getBaseContext() != context){
            timePickerDialog = new TimePickerDialog(context,
                    DatePickerDialog.THEME_HOLO_DARK,
                    onTimeSetListener,
                    instance.get(Calendar.HOUR_OF_DAY),
                    instance.get(Calendar.MINUTE),
                    true);
            timePickerDialog.setOnCancelListener(dialog -> timePickerDialog = null);
            timePickerDialog.show();
        } else if(!timePickerDialog.isShowing()) {
            timePickerDialog.updateTime(instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE));
            timePickerDialog.show();
        }


    }

    public interface Callback {
        //选择时间完成回调
        void onChange(int year, int month, int day, int hour, int minute);
    }
}
