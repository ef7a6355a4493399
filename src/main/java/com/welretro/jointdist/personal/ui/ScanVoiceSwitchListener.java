/*
 * Saves a switch's checked state as a boolean preference under one fixed key, using a single
 * shared instance.
 */
package com.welretro.jointdist.personal.ui;

import android.widget.CompoundButton;

import com.welretro.lib_base.utils.SpUtils;

public final class ScanVoiceSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The listener holds no state, so this one instance can serve every switch.
     */
    public static final ScanVoiceSwitchListener INSTANCE = new ScanVoiceSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 开启或关闭扫码页设置最大音量
        SpUtils.INSTANCE.put("sp_enter_scan_page_voice_set_max", isChecked);
    }
}
