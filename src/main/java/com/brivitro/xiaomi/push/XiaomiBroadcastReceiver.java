/*
 * Handles Xiaomi push SDK callbacks. It turns MiPushMessage objects into the shared
 * PushNotificationMessage type and hands them to the listener held by PushManager, when one is
 * set. Pass-through messages always go to the listener's onMessage and are always reported.
 * Notification arrivals are handled only when their content passes DeviceUtil2.isLegoType; those
 * go to onNotifyMessageArrived, are reported, and also send a receipt. A successful register
 * result stores the token in PushManager.
 */
package com.brivitro.xiaomi.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.brivitro.framework.push.PushLogger;
import com.brivitro.framework.push.PushManager;
import com.brivitro.framework.push.PushNotificationMessage;

import java.util.List;

import device.DeviceUtil2;
import callback.PushCallback;
import report.BrandReporter;

/**
 * description:小米通道下发的消息处理
 */
public class XiaomiBroadcastReceiver extends PushMessageReceiver {

    /**
     * Copies the message id, title, alias, user account, category, notify id, notify type and
     * description field by field. The Xiaomi content string becomes notificationExtras.
     */
    private PushNotificationMessage convertMessage(MiPushMessage msg) {
        PushNotificationMessage messageTo = new PushNotificationMessage();

        messageTo.msgId = msg.getMessageId();
        messageTo.notificationTitle = msg.getTitle();// 通知标题
        messageTo.alias = msg.getAlias();// 别名
        messageTo.userAccount = msg.getUserAccount();// 自定义推送目标属性
        messageTo.notificationCategory = msg.getCategory();// 通知类别
        messageTo.notificationId = msg.getNotifyId();// 通知id
        messageTo.notificationType = msg.getNotifyType();// 通知类型
        messageTo.description = msg.getDescription();// 通知描述
        // 小米，此处就是extra
        messageTo.notificationExtras = msg.getContent();

        return messageTo;
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage msg) {
        PushLogger.logDebug("XiaomiBroadcastReceiver, onReceivePassThroughMessage and message=" + msg.toString());
        // The listener is fetched on every call, so a listener set or cleared later on PushManager
        // takes effect for the next message.
        PushNotificationMessage messageTo = convertMessage(msg);
        PushCallback listener = PushManager.instance.getPushListener();
        if (listener != null) {
            // 透传消息 只上报，不消费
            listener.onMessage(context, messageTo);
        }
        // soul监控
        BrandReporter.report("zpush_receive_msg", BrandReporter.getMap(PushManager.brand, DeviceUtil2.toJson(messageTo)));
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage msg) {
        PushLogger.logDebug("XiaomiBroadcastReceiver, onNotificationMessageArrived and message=" + msg.toString());
        // Messages whose content is not a Lego type are logged above and then dropped, with no
        // listener call, report or receipt.
        if (DeviceUtil2.isLegoType(msg.getContent())) {
            PushNotificationMessage messageTo = convertMessage(msg);
            PushCallback listener = PushManager.instance.getPushListener();
            if (listener != null) {
                // 通知栏消息 上报 且 消费
                listener.onNotifyMessageArrived(context, messageTo);
            }
            // soul监控
            BrandReporter.report("zpush_receive_msg", BrandReporter.getMap(PushManager.brand, DeviceUtil2.toJson(messageTo)));
            // Lego消息回执
            PushManager.instance.forwardReceipt(messageTo.msgId, "", 1, "xiaomi");
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage msg) {
        PushLogger.logDebug("XiaomiBroadcastReceiver, onNotificationMessageClicked and");
    }

    /**
     * 用来接收客户端向服务器发送命令后的响应结果。
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    /**
     * 用来接收客户端向服务器发送注册命令后的响应结果。
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        PushLogger.logDebug("XiaomiBroadcastReceiver, onReceiveRegisterResult and message=" + message.toString());
        // The first command argument is taken as the token. It is null when the argument list is
        // null or empty, and in that case null is stored.
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // The token is kept only for a "register" command with result code 0. Any other command or
        // result code is logged above and otherwise ignored.
        if ("register".equals(command) && message.getResultCode() == 0L) {
            PushManager.instance.setRegistrationIdForXiaomi(cmdArg1);
            BrandReporter.report("brand_register_success_callback",
                    BrandReporter.getMap("xiaomi", "小米厂商渠道注册成功，token: " + cmdArg1));
        }
    }
}
