/*
 * Keeps one Calendar, current, as the single source of truth: each wheel change writes its field
 * into current, then refresh clamps current into the start and end bounds and rewrites every
 * wheel's bounds and value from it. Hidden wheels still take part, so their fields keep whatever
 * current holds, initially now, and those values are reported on confirm.
 */
package com.brivitro.framework.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.brivitro.framework.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Date/time wheels (year, month, day, hour, minute, second; the builder's type says which show).
 * The chosen time stays inside the builder's range (1900-2100 where a side is open); confirm
 * reports it to the select listener.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Wheel i edits FIELDS[i]; the order must match the builder's type array.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    public final Calendar current = Calendar.getInstance();
    public final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder options) {
        super(options.context);
        this.options = options;
        cancelListener = options.cancelListener;
        applyTitle(null, options.titleSize, options.subCalSize);
        if (options.startDate != null) start.setTimeInMillis(options.startDate.getTimeInMillis());
        else start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        if (options.endDate != null) end.setTimeInMillis(options.endDate.getTimeInMillis());
        else end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                // a day past the end of the new month becomes its last day
                int day = current.get(Calendar.DAY_OF_MONTH);
                // Moving to day 1 first stops a lenient Calendar rolling over when the new month
                // is shorter; e.g. 31 January with the month wheel set to 2 becomes 1 February,
                // then day min(31, 28) gives 28 February in a non-leap year.
                current.set(Calendar.DAY_OF_MONTH, 1);
                // The month wheel shows 1 to 12 while Calendar months start at 0.
                current.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                current.set(Calendar.DAY_OF_MONTH, field == Calendar.DAY_OF_MONTH ? newVal
                        : Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refresh();
                if (options.selectChangeListener != null) {
                    options.selectChangeListener.onTimeSelectChanged(current.getTime());
                }
            });
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        // Milliseconds are zeroed, so the reported Date carries whole seconds from the given date.
        current.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    /** Keeps the time inside the range and sets every wheel's bounds and value from it. */
    private void refresh() {
        // Months and days outside the range are still offered on the wheels; picking one snaps
        // current back to the nearer bound, e.g. choosing March of 2020 with a range starting 10
        // May 2020 resets to 10 May 2020.
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        set(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), current.get(Calendar.YEAR));
        set(1, 1, 12, current.get(Calendar.MONTH) + 1);
        set(2, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, current.get(Calendar.MINUTE));
        set(5, 0, 59, current.get(Calendar.SECOND));
    }

    /**
     * Bounds are set before the value so the value always falls inside the new range.
     */
    private void set(int index, int min, int max, int value) {
        NumberPicker wheel = wheels[index];
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    @Override
    public void returnData(View confirm) {
        if (options.selectListener != null) {
            options.selectListener.onTimeSelect(current.getTime(), confirm);
        }
    }
}
