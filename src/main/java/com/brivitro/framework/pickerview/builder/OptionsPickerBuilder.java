/*
 * Collects an option picker's settings in public fields through chained setters, each returning
 * the builder. build() passes the builder itself to a new OptionsPickerView, which reads the
 * fields directly and keeps the builder for its listener lookups. Listeners changed after build()
 * are therefore seen by that view at event time, but the title, sizes and cancel listener are
 * taken only once, at construction.
 */
package com.brivitro.framework.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.brivitro.framework.pickerview.listener.OnOptionsSelectChangeListener;
import com.brivitro.framework.pickerview.listener.OnOptionsSelectListener;
import com.brivitro.framework.pickerview.view.OptionsPickerView;

/**
 * Settings of an option picker; build() makes the picker.
 */
public class OptionsPickerBuilder {
    public final Context context;
    /**
     * Final and given at construction; the view skips the confirm report when it is null, and
     * confirm then only closes the dialog.
     */
    public final OnOptionsSelectListener selectListener;
    public OnOptionsSelectChangeListener selectChangeListener;
    public View.OnClickListener cancelListener;
    public String titleText;
    /**
     * Text sizes are in sp; zero, the default, keeps the widget's own size, since applyTitle
     * ignores values not above zero.
     */
    public int titleSize;
    /**
     * Text size of the cancel and confirm buttons, with the same zero-means-unset rule.
     */
    public int subCalSize;
    public int contentTextSize;
    public float lineSpacingMultiplier;
    public int dividerColor;
    public int textColorCenter;
    public boolean centerLabel;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.selectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
