/*
 * Builds pickers directly through PickerManager and PickerHolder, without the window API, and
 * records every answer in results as a pair of cancel flag and value. The cascade test checks that
 * later columns follow the selection in earlier ones. The independent test checks that each column
 * keeps its own list. The date test checks that TimePickerView clamps to its range and reports
 * year, month and day. ShadowLooper.idleMainLooper runs posted UI work so that showing and
 * dismissing take effect before the asserts.
 */
package app.picker2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.framework.pickerview.bean.MultiStageBean;
import com.brivitro.framework.pickerview.builder.TimePickerBuilder;
import com.brivitro.framework.pickerview.utils.DateUtil;
import com.brivitro.framework.pickerview.view.TimePickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The mini-app pickers: linked and independent option columns, and the date/time picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerTest {
    private AppCompatActivity activity;
    /**
     * Each answer is stored as {cancel, value}, and the tests read them in arrival order.
     */
    private final List<Object[]> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Builds a province with one city per name and two districts per city. A city name starting
     * with '-' gets a null district list.
     */
    private static MultiStageBean province(String name, String... cities) {
        MultiStageBean p = new MultiStageBean();
        p.setTitle(name);
        List<MultiStageBean.ListBean> list = new ArrayList<>();
        for (String c : cities) {
            MultiStageBean.ListBean city = new MultiStageBean.ListBean();
            city.setTitle(c);
            // For example, "宁波" gets the districts 宁波一区 and 宁波二区.
            city.setList(c.startsWith("-") ? null : Arrays.asList(new MultiStageBean.EntityBean(c + "一区"), new MultiStageBean.EntityBean(c + "二区")));
            list.add(city);
        }
        p.setList(list);
        return p;
    }

    @Test
    public void cascadePickerLinksColumnsAndReportsIndexesOrCancel() {
        PickerManager manager = new PickerManager();
        manager.pickerOptionListener = (cancel, value) -> results.add(new Object[]{cancel, value});
        manager.setData(Arrays.asList(province("浙江", "杭州", "宁波"), province("江苏", "南京", "-无区")));
        // The preset maps a column number, as a string, to an index: 江苏, its second city -无区, and
        // its first district.
        Map<String, Integer> preset = new HashMap<>();
        preset.put("0", 1);
        preset.put("1", 1);
        preset.put("2", 0);
        manager.showPicker(activity, 3, preset);
        // showPicker only prepares the picker, so it is shown explicitly before being checked.
        manager.cascadePicker.show();
        ShadowLooper.idleMainLooper();

        assertTrue(manager.cascadePicker.isShowing());
        // second column lists the chosen province's cities, third the chosen city's districts
        assertArrayEquals(new String[]{"南京", "-无区"}, manager.cascadePicker.wheels[1].getDisplayedValues());
        // a city without districts gets one empty entry
        assertArrayEquals(new String[]{""}, manager.cascadePicker.wheels[2].getDisplayedValues());

        // Moving back to 浙江 and its second city 宁波 refreshes both later wheels, as the next two
        // asserts show.
        manager.cascadePicker.setSelectOptions(0, 1, 1);
        assertArrayEquals(new String[]{"杭州", "宁波"}, manager.cascadePicker.wheels[1].getDisplayedValues());
        assertArrayEquals(new String[]{"宁波一区", "宁波二区"}, manager.cascadePicker.wheels[2].getDisplayedValues());
        manager.cascadePicker.confirmButton.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(manager.cascadePicker.isShowing());
        // Exactly one answer, because one confirm reports once.
        assertEquals(1, results.size());
        assertEquals(false, results.get(0)[0]);
        Map<?, ?> picked = (Map<?, ?>) results.get(0)[1];
        // Keys are column numbers as strings, and values are the indexes just set: 0, 1 and 1.
        assertEquals(0, picked.get("0"));
        assertEquals(1, picked.get("1"));
        assertEquals(1, picked.get("2"));

        // without a preset the first column starts at its third item (second when only two)
        manager.showPicker(activity, 1, null);
        // There are two provinces here, so the default start is index 1.
        assertEquals(1, manager.cascadePicker.wheels[0].getValue());
        manager.cascadePicker.show();
        // Cancel reports true with an empty map rather than the current indexes.
        manager.cascadePicker.cancelButton.performClick();
        assertEquals(true, results.get(1)[0]);
        assertTrue(((Map<?, ?>) results.get(1)[1]).isEmpty());
    }

    @Test
    public void independentColumnsKeepTheirOwnLists() {
        PickerManager manager = new PickerManager();
        manager.pickerOptionListener = (cancel, value) -> results.add(new Object[]{cancel, value});
        // normalOptions1 and normalOptions2 are filled directly. The province helper is used only
        // for its title, with no cities.
        manager.normalOptions1.addAll(Arrays.asList(province("上午"), province("下午")));
        manager.normalOptions2.addAll(Arrays.asList(province("9点"), province("10点"), province("11点")));
        // With two columns the third wheel stays hidden, as the next asserts check.
        manager.showNPicker(activity, 2, null);
        assertArrayEquals(new String[]{"9点", "10点", "11点"}, manager.normalPicker.wheels[1].getDisplayedValues());
        assertEquals(View.GONE, manager.normalPicker.wheels[2].getVisibility());
        // Indexes 1 and 2 pick 下午 and 11点.
        manager.normalPicker.setSelectOptions(1, 2);
        manager.normalPicker.show();
        manager.normalPicker.confirmButton.performClick();
        Map<?, ?> picked = (Map<?, ?>) results.get(0)[1];
        assertEquals(1, picked.get("0"));
        assertEquals(2, picked.get("1"));
    }

    @Test
    public void datePickerStaysInRangeAndReportsTheChosenDay() {
        // PickerHolder links the builder's callbacks to the test: listener receives the answers,
        // and pickerView is the built view.
        PickerHolder holder = new PickerHolder();
        holder.listener = (cancel, value) -> results.add(new Object[]{cancel, value});
        Calendar min = Calendar.getInstance();
        // The range runs from 10 March to 31 December 2024. Calendar months are zero-based, so
        // MARCH is 2.
        min.set(2024, Calendar.MARCH, 10, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(2024, Calendar.DECEMBER, 31, 23, 59, 59);
        holder.pickerView = new TimePickerBuilder(activity, new TimeSelectListener(holder))
                .setTimeSelectChangeListener(new TimeSelectChangeLogger(holder))
                .setType(DateUtil.getShowType("yyyy-MM-dd"))
                .addOnCancelClickListener(new CancelClickListener(holder))
                .setRangDate(min, max).build();
        TimePickerView picker = holder.pickerView;
        assertEquals(View.VISIBLE, picker.wheels[2].getVisibility());
        assertEquals(View.GONE, picker.wheels[3].getVisibility());

        Calendar before = Calendar.getInstance();
        before.set(2023, Calendar.JULY, 1);
        // July 2023 is before the minimum, so the wheels are clamped.
        picker.setDate(before);
        // a date before the range starts at the range's first day
        assertEquals(2024, picker.wheels[0].getValue());
        // The month wheel shows 3 for March: it is one-based, unlike Calendar.
        assertEquals(3, picker.wheels[1].getValue());
        assertEquals(10, picker.wheels[2].getValue());

        Calendar chosen = Calendar.getInstance();
        chosen.set(2024, Calendar.JUNE, 30, 8, 0, 0);
        picker.setDate(chosen);
        // June has 30 days, so the day wheel's maximum follows the chosen month.
        assertEquals(30, picker.wheels[2].getMaxValue());
        picker.show();
        picker.confirmButton.performClick();

        Map<?, ?> day = (Map<?, ?>) results.get(0)[1];
        assertEquals(false, results.get(0)[0]);
        assertEquals(2024, day.get("year"));
        // The month is reported one-based: JUNE, which is 5 in Calendar, comes back as 6.
        assertEquals(6, day.get("month"));
        assertEquals(30, day.get("day"));

        picker.show();
        picker.cancelButton.performClick();
        // Cancel adds a second entry with true.
        assertEquals(true, results.get(1)[0]);
    }
}
