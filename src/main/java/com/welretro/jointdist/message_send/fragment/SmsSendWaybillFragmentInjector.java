/*
 * Declares the call a Hilt component uses to inject an SmsSendWaybillFragment.
 */
package com.welretro.jointdist.message_send.fragment;

public interface SmsSendWaybillFragmentInjector {
    void injectSmsSendWaybillFragment(SmsSendWaybillFragment smsSendWaybillFragment);
}
