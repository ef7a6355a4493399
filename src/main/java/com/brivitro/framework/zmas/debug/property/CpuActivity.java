/*
 * Debug page showing the CPU rate from CPUMonitor and the processor count the runtime reports,
 * read again each time info is called.
 */
package com.brivitro.framework.zmas.debug.property;

import com.brivitro.framework.zmas.debug.tools.DebugInfoActivity;
import com.brivitro.framework.zmas.power.cpu.CPUMonitor;

/**
 * CPU use of the app's process.
 */
public class CpuActivity extends DebugInfoActivity {

    @Override
    protected String title() {
        return "CPU";
    }

    @Override
    protected boolean refreshing() {
        return true;
    }

    @Override
    protected String info() {
        return "CPU：" + CPUMonitor.getInstance().getCpuRateFromTerminal() + "%\n核数：" + Runtime.getRuntime().availableProcessors();
    }
}
