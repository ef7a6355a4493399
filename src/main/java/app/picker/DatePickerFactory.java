/*
 * Wraps a DatePickerDialog preset to the start day. When the user confirms, the listener gets that
 * day at midnight local time as a Date, with the dialog's DatePicker as the view. The factory only
 * forwards to the constructor, and a Picker shows its dialog each time show or onDone is called.
 */
package app.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

import com.brivitro.framework.pickerview.listener.OnTimeSelectListener;

/** Builds the day pickers of the list screens: a date dialog starting at the given day. */
public final class DatePickerFactory {
    private DatePickerFactory() {}

    public static Picker createDatePicker(Activity activity, Calendar start, OnTimeSelectListener listener) {
        return new Picker(activity, start, listener);
    }

    /** A day picker; the chosen day (at 00:00) goes to the listener. */
    public static final class Picker {
        public final DatePickerDialog dialog;

        Picker(Activity activity, Calendar start, OnTimeSelectListener listener) {
            dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
                Calendar c = Calendar.getInstance();
                // clear wipes the current time the new instance starts with, milliseconds
                // included, which set leaves alone, so the Date is exactly midnight.
                c.clear();
                // Months are zero-based in both the dialog and Calendar, so the value passes
                // straight through: month 0 is January.
                c.set(year, month, day, 0, 0, 0);
                listener.onTimeSelect(c.getTime(), view);
            }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        }

        public void show() {
            dialog.show();
        }

        /** Same as show: opens the picker, which answers when a day is chosen. */
        public void onDone() {
            dialog.show();
        }
    }
}
