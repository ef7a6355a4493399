/*
 * Stops MQTT activity by clearing the manager's retry, connecting and active flags and cancelling
 * the pending connectRunnable. If a client exists, it disconnects it, detaches its callback, nulls
 * it and reports a disconnect event with the user and client ids.
 */
package push.mqtt;

import java.util.HashMap;

import com.brivitro.framework.push.PushLogger;

import report.BrandReporter;

// 断开链接task
public class MqttDisconnectTask implements Runnable {
    public final MqttManager manager;

    public MqttDisconnectTask(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        PushLogger.logDebug("MqttManager, disconnect called");
        // 不需要链接
        manager.needRetry = false;
        // 不在链接
        manager.connecting = false;
        // 不存活
        manager.active = false;
        // 停止链接任务
        manager.handler.cancel(manager.connectRunnable);
        MqttConnectCenter connectCenter = manager.connectCenter;
        // 清空mqtt链接
        if (connectCenter.client != null) {
            PushLogger.logDebug("MqttConnectCenter, disconnect called");
            // A failing disconnect is only printed, so the callback is still cleared and the
            // client still nulled afterwards.
            try {
                connectCenter.client.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 置空监听器
            connectCenter.client.setCallback(null);
            // 置空client
            connectCenter.client = null;
            // 上报断开链接埋点
            HashMap<String, Object> params = new HashMap<>();
            // Read from connectCenter after the client is nulled; these fields are separate from
            // the client.
            params.put("userId", connectCenter.userId);
            params.put("zpush_mqtt_clientId", connectCenter.clientId);
            params.put("zpush_action_name", "断开连接");
            BrandReporter.trackEvent("zpush_disconnect_mqtt_event", params);
        }
    }

}
