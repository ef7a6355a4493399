/*
 * Fills three NumberPicker wheels from item lists and keeps them consistent as the user scrolls.
 * In linked mode columnItems finds each column's list from the wheels on its left, so a change in
 * column 0 refills columns 1 and 2 and a change in column 1 refills column 2, each reset to index
 * 0; in independent mode each column shows its own list. Every wheel starts hidden and only fill
 * shows it, so setPicker or setNPicker must run before show().
 */
package com.brivitro.framework.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.brivitro.framework.pickerview.bean.MultiStageBean;
import com.brivitro.framework.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Up to three option wheels. setPicker links them (the second column lists the children of the
 * first column's choice, the third those of the second's); setNPicker shows independent columns.
 * Confirm reports the three indexes to the select listener.
 */
public class OptionsPickerView extends BasePickerView {
    private final OptionsPickerBuilder options;
    public final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> items1;
    private List<?> items2;
    private List<?> items3;
    private boolean linked;

    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options.context);
        this.options = options;
        cancelListener = options.cancelListener;
        applyTitle(options.titleText, options.titleSize, options.subCalSize);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            // Keeps the wheel's inner text field from taking focus, so values are scrolled rather
            // than typed.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVisibility(View.GONE);
            final int column = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(column));
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<?> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /**
     * Linked: options2Items holds one list per first-column item and options3Items one list of
     * lists per first-column item, indexed by the first then the second wheel; e.g.
     * items3.get(a).get(b) lists the third column for first choice a and second choice b.
     */
    public void setPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        linked = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setSelectOptions(0, 0, 0);
    }

    public void setNPicker(List<?> options1Items) {
        setNPicker(options1Items, null, null);
    }

    public void setNPicker(List<?> options1Items, List<?> options2Items) {
        setNPicker(options1Items, options2Items, null);
    }

    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        linked = false;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(0, items1, option1);
        refreshChildren(option2, option3);
    }

    /** The items of a column, given the current choices on its left. */
    private List<?> columnItems(int column) {
        if (column == 0) return items1;
        List<?> source = column == 1 ? items2 : items3;
        if (!linked || source == null) return source;
        // Out-of-range indexes yield null through at, which fill treats as an empty column and
        // hides.
        Object level = at(source, wheels[0].getValue());
        if (column == 2) level = at((List<?>) level, wheels[1].getValue());
        return (List<?>) level;
    }

    private static Object at(List<?> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private void refreshChildren(int option2, int option3) {
        fill(1, columnItems(1), option2);
        fill(2, columnItems(2), option3);
    }

    private void fill(int column, List<?> items, int selected) {
        NumberPicker wheel = wheels[column];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            // A hidden column has range 0..0, so it always reports index 0 to the listeners.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = textOf(items.get(i));
        // Clearing the labels before changing the range stops NumberPicker from indexing an older,
        // shorter label array with the new larger range; the new labels go in only once the range
        // matches.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Clamps the requested index into the list, e.g. 5 with three items becomes 2 and -1
        // becomes 0.
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    private void onWheelChanged(int column) {
        if (linked) {
            // Programmatic setValue does not call the change listener, so refilling here does not
            // recurse; the listener below then sees the already reset indexes.
            if (column == 0) refreshChildren(0, 0);
            else if (column == 1) fill(2, columnItems(2), 0);
        }
        if (options.selectChangeListener != null) {
            options.selectChangeListener.onOptionsSelectChanged(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        }
    }

    static String textOf(Object item) {
        if (item instanceof MultiStageBean) return ((MultiStageBean) item).getTitle();
        if (item instanceof MultiStageBean.ListBean) return ((MultiStageBean.ListBean) item).getTitle();
        if (item instanceof MultiStageBean.EntityBean) return ((MultiStageBean.EntityBean) item).getTitle();
        // Any other item shows its toString, and a null item shows as the text null.
        return String.valueOf(item);
    }

    @Override
    public void returnData(View confirm) {
        if (options.selectListener != null) {
            options.selectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), confirm);
        }
    }
}
