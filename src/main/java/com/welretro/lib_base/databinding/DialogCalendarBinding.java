/*
 * Holds the six views of dialog_calendar for the code that drives the sheet: a calendar from the
 * com.haibin.calendarview library plus image and text views. The concrete
 * DialogCalendarBindingImpl fills them. inflate and bind both pass the default binding component
 * and go through lib_base's mapper, which accepts the root only when its tag names
 * dialog_calendar. There is no inflate overload without a parent.
 */
package com.welretro.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.welretro.lib_base.R;

/** Date-range sheet (dialog_calendar): the calendar, month label, paging arrows, cancel / confirm. */
public abstract class DialogCalendarBinding extends ViewDataBinding {
    @NonNull public final CalendarView calendarView;
    @NonNull public final ImageView ivCalendarLast;
    @NonNull public final ImageView ivCalendarNext;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvConfirm;
    @NonNull public final TextView tvCurTime;

    /**
     * The argument order must match the subclass's call: the three TextViews share one type and
     * the two ImageViews another, so a swapped pair still compiles.
     */
    protected DialogCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CalendarView calendarView, ImageView ivCalendarLast, ImageView ivCalendarNext,
            TextView tvCancel, TextView tvConfirm, TextView tvCurTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.ivCalendarLast = ivCalendarLast;
        this.ivCalendarNext = ivCalendarNext;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvCurTime = tvCurTime;
    }

    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogCalendarBinding>inflateInternal(inflater, R.layout.dialog_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCalendarBinding bind(@NonNull View view) {
        return (DialogCalendarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_calendar);
    }
}
