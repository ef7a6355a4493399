/*
 * Starts a connection cycle on MqttManager. If the manager is initialized, it enables retry,
 * zeroes the retry count and schedules connectRunnable on the manager's handler. Otherwise it only
 * logs.
 */
package push.mqtt;

import com.brivitro.framework.push.PushLogger;

// 链接task，连接服务使用
public class MqttConnectTask implements Runnable {
    public final MqttManager manager;

    public MqttConnectTask(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // 检查初始化
        if (!manager.isInitialized()) {
            PushLogger.logDebug("MqttManager, connect called but not initialized");
            return;
        }
        PushLogger.logDebug("MqttManager, connect called");
        // 设置需要重试并置零
        manager.needRetry = true;
        manager.retryCount = 0;
        // 开始第一次尝试链接
        manager.handler.schedule(manager.connectRunnable);
    }

}
