package com.brivitro.framework.zrn.modules.datepicker.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One wheel (year, month, day, hour, minutes, am/pm) of the RN date picker's iOS-style layout.
 */
public class IosClone extends NumberPicker {

    public IosClone(Context context) {
        super(context);
    }

    public IosClone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
