/*
 * Declares the call a Hilt component uses to inject an SmsSendRecordFragment.
 */
package com.welretro.jointdist.message_send.fragment;

public interface SmsSendRecordFragmentInjector {
    void injectSmsSendRecordFragment(SmsSendRecordFragment smsSendRecordFragment);
}
