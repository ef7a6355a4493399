/*
 * Declares the call a Hilt component uses to inject an SmsRechargeFragment.
 */
package com.welretro.jointdist.message_send.fragment;

public interface SmsRechargeFragmentInjector {
    void injectSmsRechargeFragment(SmsRechargeFragment smsRechargeFragment);
}
