/*
 * Three callbacks, one per kind of push event, each given the Context and the
 * PushNotificationMessage.
 */
package callback;

import android.content.Context;

import com.brivitro.framework.push.PushNotificationMessage;

/**
 * Receives push messages: pass-through messages, notifications shown and notifications opened.
 */
public interface PushCallback {
    void onMessage(Context context, PushNotificationMessage message);

    void onNotifyMessageArrived(Context context, PushNotificationMessage message);

    void onNotifyMessageOpened(Context context, PushNotificationMessage message);
}
