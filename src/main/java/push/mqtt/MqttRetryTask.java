/*
 * Reconnect check run on MqttManager's handler. It schedules connectRunnable with a zeroed retry
 * count only when the manager is initialized, retry is wanted, no attempt is in progress and the
 * client is not connected. Unlike the connect task it never sets needRetry, so it cannot restart a
 * cycle after a disconnect.
 */
package push.mqtt;

import com.brivitro.framework.push.PushLogger;

// 重连task
public class MqttRetryTask implements Runnable {
    public final MqttManager manager;

    public MqttRetryTask(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // 检查初始化
        if (!manager.isInitialized()) {
            PushLogger.logDebug("MqttManager, tryConnect called but not initialized");
            return;
        }
        //检查是否需要链接
        if (!manager.needRetry) {
            PushLogger.logDebug("MqttManager, tryConnect called but not need retry");
            return;
        }
        // 检查是否正在链接
        if (manager.connecting) {
            PushLogger.logDebug("MqttManager, tryConnect called but isConnecting");
            return;
        }
        // 检查mqtt链接状态
        boolean isConnected = manager.connectCenter.client != null && manager.connectCenter.client.isConnected();
        if (isConnected) {
            PushLogger.logDebug("MqttManager, tryConnect called but isConnected");
            return;
        }
        PushLogger.logDebug("MqttManager, tryConnect called");
        // 重试次数置零
        manager.retryCount = 0;
        // 开始第一次尝试链接
        manager.handler.schedule(manager.connectRunnable);
    }

}
