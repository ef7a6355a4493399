/*
 * Declares the call a Hilt component uses to inject a MessageSendFragment.
 */
package com.welretro.jointdist.message_send.fragment;

public interface MessageSendFragmentInjector {
    void injectMessageSendFragment(MessageSendFragment messageSendFragment);
}
