// Stand-in for the calendarview library's week page (the library is not served). The app only
// resets its selected cell `v` and redraws it; this stand-in never shows the week row.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

public abstract class BaseWeekView extends View {
    /** Index of the selected cell, -1 for none. */
    public int v = -1;

    public BaseWeekView(Context context) {
        super(context);
    }
}
