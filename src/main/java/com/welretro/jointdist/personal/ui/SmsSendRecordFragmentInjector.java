/*
 * The fragment component implements this so inject() can fill a SmsSendRecordFragment's members.
 */
package com.welretro.jointdist.personal.ui;

public interface SmsSendRecordFragmentInjector {
    void injectSmsSendRecordFragment(SmsSendRecordFragment fragment);
}
