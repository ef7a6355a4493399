/*
 * Declares the one method that injects dependencies into a MessageSendActivity, which
 * MessageSendInjector calls.
 */
package app.activity;

import com.welretro.jointdist.message_send.MessageSendActivity;

public interface MessageSendInjection {
    void injectMessageSendActivity(MessageSendActivity activity);
}
