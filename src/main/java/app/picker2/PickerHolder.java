/*
 * Shares a time picker view and its result callback; the click and time listeners read the
 * callback from here at the moment they fire.
 */
package app.picker2;

import com.brivitro.framework.pickerview.view.TimePickerView;

public class PickerHolder {

    public TimePickerView pickerView;
    public SelectionCallback listener;

    public static PickerHolder instance;

}
