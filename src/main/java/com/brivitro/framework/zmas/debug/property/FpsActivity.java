/*
 * Debug page that runs FPSMonitor only while it is in the foreground. The monitor is initialised
 * and started in onResume before the base class resumes and stopped in onPause after it. info
 * returns the current getFps value.
 */
package com.brivitro.framework.zmas.debug.property;

import com.brivitro.framework.zmas.debug.tools.DebugInfoActivity;
import com.brivitro.framework.zmas.power.fps.FPSMonitor;

/**
 * Frame rate, sampled while the page is open.
 */
public class FpsActivity extends DebugInfoActivity {

    @Override
    protected String title() {
        return "帧率";
    }

    @Override
    protected boolean refreshing() {
        return true;
    }

    @Override
    protected void onResume() {
        FPSMonitor.getInstance().init();
        FPSMonitor.getInstance().start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FPSMonitor.getInstance().stop();
    }

    @Override
    protected String info() {
        return "FPS：" + FPSMonitor.getInstance().getFps();
    }
}
