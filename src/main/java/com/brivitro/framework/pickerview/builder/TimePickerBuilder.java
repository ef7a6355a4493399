/*
 * Gathers a date/time picker's settings in public fields set through chained setters. build()
 * hands the builder to a new TimePickerView, which copies the range, visible wheels and cancel
 * listener once at construction but looks up the select listeners on each event.
 */
package com.brivitro.framework.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.brivitro.framework.pickerview.listener.OnTimeSelectChangeListener;
import com.brivitro.framework.pickerview.listener.OnTimeSelectListener;
import com.brivitro.framework.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Settings of a date/time picker; build() makes the picker.
 */
public class TimePickerBuilder {
    public final Context context;
    /**
     * Receives the chosen time on confirm; when null, confirm only closes the dialog.
     */
    public final OnTimeSelectListener selectListener;
    public OnTimeSelectChangeListener selectChangeListener;
    public View.OnClickListener cancelListener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * Copied by milliseconds into the view at construction, so later changes to this Calendar do
     * not move the range of an existing picker.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Title and button text sizes are in sp; zero or less leaves the default size.
     */
    public int titleSize;
    public int subCalSize;
    public int contentTextSize;
    public float lineSpacingMultiplier;
    public int itemVisibleCount;
    public boolean alphaGradient;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.selectChangeListener = listener;
        return this;
    }

    /**
     * Index i matches wheel i in year-to-second order; a null array shows every wheel and a
     * shorter one hides the wheels past its end, e.g. {true, true} shows only year and month.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /** Either end may be null: no bound on that side. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        this.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
