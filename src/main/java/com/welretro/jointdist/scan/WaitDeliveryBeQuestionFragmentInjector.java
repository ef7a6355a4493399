/*
 * Declares the one method a component implements to inject a WaitDeliveryBeQuestionFragment.
 */
package com.welretro.jointdist.scan;

public interface WaitDeliveryBeQuestionFragmentInjector {
    void injectWaitDeliveryBeQuestionFragment(WaitDeliveryBeQuestionFragment waitDeliveryBeQuestionFragment);
}
