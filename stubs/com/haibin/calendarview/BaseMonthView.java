// Stand-in for the calendarview library's month page (com.haibin:calendarview is not served; the
// app's month view subclasses it under its shrunk member names). One month as a 7-column grid
// starting on Sunday; a tap on a selectable day goes to the range picking of the CalendarView.
// Paints: b in-month text, c out-of-range text, h scheme outline, i range band, j scheme text,
// k selected text, l today's text, m (spare text paint). p/q = cell height/width, r = text baseline.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMonthView extends View {
    public final Paint b = textPaint(0xFF333333);
    public final Paint c = textPaint(0xFFCCCCCC);
    public final Paint h = fillPaint(0xFF3951C4);
    public final Paint i = fillPaint(0xFFDDE3FA);
    public final Paint j = textPaint(0xFF333333);
    public final Paint k = textPaint(Color.WHITE);
    public final Paint l = textPaint(0xFF3951C4);
    public final Paint m = textPaint(0xFF999999);
    public int p;
    public int q;
    public int r;
    /** Index of the touched cell, -1 for none. */
    public int v = -1;

    CalendarViewDelegate delegate;
    CalendarView calendarView;
    final List<Calendar> items = new ArrayList<>();
    int leadingCells;

    public BaseMonthView(Context context) {
        super(context);
        p = (int) (48 * context.getResources().getDisplayMetrics().density);
        b();
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40f);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Fills the grid with the days of the month (1-12) and marks today. */
    void setup(CalendarView view, int year, int month) {
        calendarView = view;
        delegate = view.a;
        items.clear();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        int todayYear = cal.get(java.util.Calendar.YEAR);
        int todayMonth = cal.get(java.util.Calendar.MONTH) + 1;
        int todayDay = cal.get(java.util.Calendar.DAY_OF_MONTH);
        cal.clear();
        cal.set(year, month - 1, 1);
        leadingCells = cal.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            Calendar item = CalendarViewDelegate.of(year, month, day);
            item.setWeek((leadingCells + day - 1) % 7);
            item.setCurrentDay(year == todayYear && month == todayMonth && day == todayDay);
            items.add(item);
        }
        requestLayout();
        invalidate();
    }

    /** Hook to set up the paints, run once when the view is made. */
    protected void b() {
    }

    /** Hook run before every drawing, once the cell size is known. */
    protected void j() {
    }

    /** Whether the day may be picked (inside the range set on the CalendarView). */
    protected boolean c(Calendar calendar) {
        return delegate == null || delegate.isInRange(calendar);
    }

    /** Whether picking the day is intercepted; this stand-in has no interceptor, so never. */
    protected boolean d(Calendar calendar) {
        return false;
    }

    /** Draws one day cell with its top-left corner at x, y. */
    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * Only as many rows as the month needs, with blank cells before day 1: February 2021 has 1
     * leading cell and 28 days, so (1 + 28 + 6) / 7 = 5 rows. The library's month view by default
     * fills six rows with days of the neighbouring months.
     */
    int rows() {
        return Math.max(1, (leadingCells + items.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        q = width / 7;
        Paint.FontMetrics fm = b.getFontMetrics();
        r = (int) (p / 2f - (fm.ascent + fm.descent) / 2f);
        setMeasuredDimension(width, p * rows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        j();
        for (int n = 0; n < items.size(); n++) {
            int cell = leadingCells + n;
            drawDay(canvas, items.get(n), (cell % 7) * q, (cell / 7) * p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && q > 0 && p > 0) {
            int cell = (int) (event.getY() / p) * 7 + (int) (event.getX() / q);
            int n = cell - leadingCells;
            if (n >= 0 && n < items.size() && c(items.get(n)) && !d(items.get(n))) {
                v = cell;
                if (delegate != null) delegate.onDayClick(items.get(n));
                if (calendarView != null) calendarView.refreshPages();
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
