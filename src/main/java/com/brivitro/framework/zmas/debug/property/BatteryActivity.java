/*
 * Debug page showing battery level, charging state, temperature and voltage. It reads them from
 * the last battery-changed broadcast each time info is called, and refreshing reports true to
 * DebugInfoActivity.
 */
package com.brivitro.framework.zmas.debug.property;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.brivitro.framework.zmas.debug.tools.DebugInfoActivity;

/**
 * Battery state.
 */
public class BatteryActivity extends DebugInfoActivity {

    @Override
    protected String title() {
        return "电量";
    }

    @Override
    protected boolean refreshing() {
        return true;
    }

    @Override
    protected String info() {
        // A null receiver registers nothing and only returns the last sticky battery intent, or
        // null if there is none.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "无电池信息";
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // The percentage is level*100/scale with integer division, so level 45 of scale 50 gives
        // 90; a zero scale shows the raw level, and the temperature extra is in tenths of a
        // degree, so 312 shows as 31.2.
        return "电量：" + (scale > 0 ? level * 100 / scale : level) + "%"
                + "\n充电中：" + charging
                + "\n温度：" + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + "℃"
                + "\n电压：" + battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV";
    }
}
