/*
 * The fragment component implements this so inject() can fill an OperateRecordFragment's members.
 */
package com.welretro.jointdist.personal.ui;

public interface OperateRecordFragmentInjector {
    void injectOperateRecordFragment(OperateRecordFragment fragment);
}
