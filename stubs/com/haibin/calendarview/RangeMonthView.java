// Stand-in for the calendarview library's range-mode month page (the library is not served). For
// each day it asks the subclass to draw the selection (o), a scheme mark (n, no schemes are set
// here) and the text (p); m/l tell whether the days before/after are selected too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    /** Draws the scheme mark of a day. */
    protected abstract void n(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    /** Draws the selection of a selected day; isSelectedPre / isSelectedNext join it to its neighbours. */
    protected abstract boolean o(Canvas canvas, Calendar calendar, int x, int y,
                                 boolean isSelectedPre, boolean isSelected, boolean isSelectedNext);

    /** Draws the day's text. */
    protected abstract void p(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Whether the day before is selected as well. */
    protected boolean m(Calendar calendar) {
        return delegate != null && delegate.isSelected(shift(calendar, -1));
    }

    /** Whether the day after is selected as well. */
    protected boolean l(Calendar calendar) {
        return delegate != null && delegate.isSelected(shift(calendar, 1));
    }

    private static Calendar shift(Calendar calendar, int days) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        cal.add(java.util.Calendar.DAY_OF_MONTH, days);
        return CalendarViewDelegate.of(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1,
                cal.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean selected = delegate != null && delegate.isSelected(calendar);
        if (selected) {
            o(canvas, calendar, x, y, m(calendar), true, l(calendar));
        }
        p(canvas, calendar, x, y, false, selected);
    }
}
