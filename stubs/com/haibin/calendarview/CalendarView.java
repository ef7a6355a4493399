// Stand-in for the calendarview library's CalendarView (com.haibin:calendarview is not served; the
// app reaches its pagers and helpers under their shrunk names). A month pager (b, also mMonthPager)
// between the range set with setRange; the week (c) and year (e) pagers exist but stay hidden.
// The month page class comes from the layout attribute app:month_view (a RangeMonthView subclass).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        /** month is 1-12. */
        void onMonthChange(int year, int month);
    }

    /** The shrunk name the app's listeners implement. */
    public interface g_2 extends OnMonthChangeListener {
    }

    public final CalendarViewDelegate a = new CalendarViewDelegate();
    public final ViewPager b;
    public final ViewPager c;
    public final ViewPager e;
    public final ViewPager mMonthPager;
    public final ViewPager mWeekPager;
    public final ViewPager mYearViewPager;

    private final String monthViewClass;
    private OnMonthChangeListener monthChangeListener;
    private int minYear = 1971;
    private int minMonth = 1;
    private int monthCount = 12 * 130;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthViewClass = attrs == null ? null
                : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "month_view");
        int pageHeight = (int) (48 * 6 * context.getResources().getDisplayMetrics().density);
        b = mMonthPager = new ViewPager(context);
        c = mWeekPager = new ViewPager(context);
        e = mYearViewPager = new ViewPager(context);
        c.setVisibility(GONE);
        e.setVisibility(GONE);
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, pageHeight));
        addView(c, new LayoutParams(LayoutParams.MATCH_PARENT, pageHeight));
        addView(e, new LayoutParams(LayoutParams.MATCH_PARENT, pageHeight));
        b.setAdapter(new MonthAdapter());
        b.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (monthChangeListener != null) {
                    int index = minMonth - 1 + position;
                    monthChangeListener.onMonthChange(minYear + index / 12, index % 12 + 1);
                }
            }
        });
    }

    /** Limits the selectable days (months 1-12); the pager spans the months in between. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        a.min = CalendarViewDelegate.of(minYear, minMonth, minDay);
        a.max = CalendarViewDelegate.of(maxYear, maxMonth, maxDay);
        this.minYear = minYear;
        this.minMonth = minMonth;
        monthCount = Math.max(1, (maxYear - minYear) * 12 + maxMonth - minMonth + 1);
        b.getAdapter().notifyDataSetChanged();
        b.setCurrentItem(monthCount - 1, false);
    }

    /** Marks start..end as the selected range. */
    public void d(Calendar start, Calendar end) {
        a.rangeStart = start;
        a.rangeEnd = end;
        refreshPages();
    }

    /** Shows the month of the given day (month 1-12). */
    public void c(int year, int month, int day) {
        int position = (year - minYear) * 12 + month - minMonth;
        if (position >= 0 && position < monthCount) {
            b.setCurrentItem(position, false);
        }
    }

    /** The days of the selected range, start to end (empty while no range is closed). */
    public java.util.List<Calendar> getSelectCalendarRange() {
        java.util.List<Calendar> days = new java.util.ArrayList<>();
        if (a.rangeStart == null || a.rangeEnd == null) {
            return days;
        }
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(a.rangeStart.getYear(), a.rangeStart.getMonth() - 1, a.rangeStart.getDay());
        Calendar day = a.rangeStart;
        while (day.compareTo(a.rangeEnd) <= 0) {
            days.add(day);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
            day = CalendarViewDelegate.of(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1,
                    cal.get(java.util.Calendar.DAY_OF_MONTH));
        }
        return days;
    }

    public void scrollToPre() {
        b.setCurrentItem(b.getCurrentItem() - 1, false);
    }

    public void scrollToNext() {
        b.setCurrentItem(b.getCurrentItem() + 1, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    void refreshPages() {
        for (int n = 0; n < b.getChildCount(); n++) {
            b.getChildAt(n).invalidate();
        }
    }

    private BaseMonthView newMonthView() {
        if (monthViewClass != null) {
            try {
                return (BaseMonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("month_view " + monthViewClass, ex);
            }
        }
        return new PlainMonthView(getContext());
    }

    /** Month page used when the layout names none: filled cells for the selected days. */
    static final class PlainMonthView extends RangeMonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected void n(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        }

        @Override
        protected boolean o(Canvas canvas, Calendar calendar, int x, int y,
                            boolean isSelectedPre, boolean isSelected, boolean isSelectedNext) {
            canvas.drawRect(x, y, x + q, y + p, h);
            return false;
        }

        @Override
        protected void p(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + q / 2f, y + r,
                    isSelected ? k : c(calendar) ? b : c);
        }
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseMonthView view = newMonthView();
            int index = minMonth - 1 + position;
            view.setup(CalendarView.this, minYear + index / 12, index % 12 + 1);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
