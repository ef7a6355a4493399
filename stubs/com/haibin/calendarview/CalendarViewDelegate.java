// Stand-in for the calendarview library's shared state behind a CalendarView (the library is not
// served): the selectable range, the chosen start/end of a range, and the single selected day `w0`.
package com.haibin.calendarview;

public final class CalendarViewDelegate {
    /** The selected day in single-select use; a blank Calendar means none. */
    public Calendar w0 = new Calendar();

    Calendar min;
    Calendar max;
    Calendar rangeStart;
    Calendar rangeEnd;

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    /** Whether the day lies inside the selectable range (both ends included). */
    boolean isInRange(Calendar c) {
        return (min == null || c.compareTo(min) >= 0) && (max == null || c.compareTo(max) <= 0);
    }

    /** Whether the day belongs to the chosen range (only the start while the end is open). */
    boolean isSelected(Calendar c) {
        if (rangeStart == null) return false;
        if (rangeEnd == null) return c.equals(rangeStart);
        return c.compareTo(rangeStart) >= 0 && c.compareTo(rangeEnd) <= 0;
    }

    /**
     * Range picking: the first tap (or a tap after a complete range) starts a new range; a tap
     * before the start moves the start; any other tap closes the range.
     */
    void onDayClick(Calendar c) {
        if (rangeStart == null || rangeEnd != null || c.compareTo(rangeStart) < 0) {
            rangeStart = c;
            rangeEnd = null;
        } else {
            rangeEnd = c;
        }
    }
}
