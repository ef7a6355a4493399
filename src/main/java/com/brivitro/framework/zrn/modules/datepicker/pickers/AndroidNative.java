package com.brivitro.framework.zrn.modules.datepicker.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One wheel (year, month, day, hour, minutes, am/pm) of the RN date picker's native-style layout.
 */
public class AndroidNative extends NumberPicker {

    public AndroidNative(Context context) {
        super(context);
    }

    public AndroidNative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
