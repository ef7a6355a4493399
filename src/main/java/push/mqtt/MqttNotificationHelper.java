/*
 * Static helpers for MQTT notifications. They look up raw sound and app icon resource ids, turn a
 * message id into an int notification id, and build the broadcast PendingIntent to
 * MqttMessageReceiver used when a notification is opened.
 */
package push.mqtt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.brivitro.framework.push.base.bean.mqtt.NotificationMessage;
import com.brivitro.mqtt.push.MqttMessageReceiver;

public class MqttNotificationHelper {

    public static int getSoundResId(Context context, String soundName) {
        // getIdentifier returns 0 when no raw resource has that name.
        return context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
    }

    public static int parseNotificationId(String messageUniqueId) {
        int messageId;
        try {
            // 尝试截取最后八位数字来组成唯一的id
            messageId = Integer.parseInt(messageUniqueId.substring(messageUniqueId.length() - 8));
        } catch (Throwable e) {
            // 解析失败时用时间戳生成id
            e.printStackTrace();
            // The modulo keeps the millisecond time within the non-negative int range. Such ids
            // are not tied to the message, so a repeat of it gets a new id.
            messageId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        }
        return messageId;
    }

    public static PendingIntent createContentIntent(Context context, int requestCode, NotificationMessage notificationMessage) {
        Intent messageIntent = new Intent(context, MqttMessageReceiver.class);
        messageIntent.setAction("onNotifyMessageOpened");
        messageIntent.putExtra("notifyMsg", notificationMessage);
        // 生成PendingIntent 通知点击的时候使用
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    public static int getAppIconId(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns 0 when the package is not found.
        return 0;
    }
}
