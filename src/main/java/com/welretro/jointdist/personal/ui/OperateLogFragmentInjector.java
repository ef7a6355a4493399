/*
 * The fragment component implements this so inject() can fill an OperateLogFragment's members.
 */
package com.welretro.jointdist.personal.ui;

public interface OperateLogFragmentInjector {
    void injectOperateLogFragment(OperateLogFragment fragment);
}
