/*
 * Debug page showing process memory from MemMonitor, which is initialised on every resume,
 * together with Java heap use.
 */
package com.brivitro.framework.zmas.debug.property;

import com.brivitro.framework.zmas.debug.tools.DebugInfoActivity;
import com.brivitro.framework.zmas.power.mem.MemMonitor;

/**
 * Memory use of the app's process.
 */
public class MemActivity extends DebugInfoActivity {

    @Override
    protected String title() {
        return "内存";
    }

    @Override
    protected boolean refreshing() {
        return true;
    }

    @Override
    protected void onResume() {
        MemMonitor.getInstance().init(getApplicationContext());
        super.onResume();
    }

    @Override
    protected String info() {
        Runtime runtime = Runtime.getRuntime();
        // Heap use is totalMemory minus freeMemory in whole MB by integer division, so 50 MB total
        // with 20 MB free shows 30, out of the maxMemory limit; the process figure is formatted to
        // one decimal in the default locale.
        return "进程内存：" + String.format("%.1f", MemMonitor.getInstance().getMemInfo()) + " MB"
                + "\nJava 堆：" + (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024 + " / " + runtime.maxMemory() / 1024 / 1024 + " MB";
    }
}
