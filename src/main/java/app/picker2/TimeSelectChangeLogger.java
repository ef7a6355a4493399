/*
 * Logs every change of the time picker's selection without passing it on to any callback.
 */
package app.picker2;

import android.util.Log;

import com.brivitro.framework.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Date;

public class TimeSelectChangeLogger implements OnTimeSelectChangeListener {

    public TimeSelectChangeLogger(PickerHolder holder) {

    }

    @Override
    public void onTimeSelectChanged(Date date) {
        Log.i("pvTime", "onTimeSelectChanged");
    }
}
