/*
 * Turns a confirmed time-picker date into calendar fields and logs them. It then passes a map of
 * year, month, day, hour, minute and second to the holder's callback, with the cancel flag false.
 * A null date produces nothing, and no call is made when the holder has no callback.
 */
package app.picker2;

import android.util.Log;
import android.view.View;

import com.brivitro.framework.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class TimeSelectListener implements OnTimeSelectListener {

    public final PickerHolder holder;

    public TimeSelectListener(PickerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The fields are read in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        if (date != null){
            calendar.setTime(date);
            Log.i("pvTime", "onTimeSelect:" +
                    "年:" + calendar.get(Calendar.YEAR) +
                    ",月:" + (calendar.get(Calendar.MONTH) + 1)  +
                    ",日:" + calendar.get(Calendar.DAY_OF_MONTH) +
                    ",小时:" + calendar.get(Calendar.HOUR_OF_DAY) +
                    ",分:" + calendar.get(Calendar.MINUTE) +
                    ",秒:" + calendar.get(Calendar.SECOND)
            );
            // The callback is read once, so the null check and the call use the same object.
            SelectionCallback callback = holder.listener;
            if (callback != null) {
                HashMap result = new HashMap();
                result.put("year", calendar.get(Calendar.YEAR));
                // Calendar months start at 0, so 1 is added; a March date gives 3.
                result.put("month", calendar.get(Calendar.MONTH) + 1);
                result.put("day", calendar.get(Calendar.DAY_OF_MONTH));
                // HOUR_OF_DAY is the 24-hour field, so 3 PM gives 15.
                result.put("hour", calendar.get(Calendar.HOUR_OF_DAY));
                result.put("minute", calendar.get(Calendar.MINUTE));
                result.put("second", calendar.get(Calendar.SECOND));
                callback.onResult(false, result);
            }
        }
    }

}
