/*
 * Listener that injects the message-send activity's dependencies once its context is available, by
 * casting the activity's generated component to MessageSendInjection.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welretro.jointdist.message_send.Hilt_MessageSendActivity;
import com.welretro.jointdist.message_send.MessageSendActivity;

public class MessageSendInjector implements OnContextAvailableListener {
    public final Hilt_MessageSendActivity activity;

    public MessageSendInjector(Hilt_MessageSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context callback on the same activity
        // skips a second injection.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MessageSendInjection)this.activity.generatedComponent()).injectMessageSendActivity((MessageSendActivity)this.activity);
        }
    }
}
