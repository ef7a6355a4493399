/*
 * Registers Xiaomi push only from the app's main process. The constructor reads the app id and key
 * with MetaDataReader and strips spaces from them. init logs the id with the key masked, then
 * compares this process's pid and name with the running processes and calls
 * MiPushClient.registerPush only on a match. It returns true only when registration ran.
 */
package app.push;

import android.app.ActivityManager;
import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.brivitro.framework.push.PushLogger;
import com.brivitro.framework.push.PushManager;

import device.DeviceUtil2;
import device.MetaDataReader;

import push.PushBase;

import java.util.List;

public class XiaomiPushService extends PushBase
{
    public String appId;
    public String appKey;

    public XiaomiPushService(Application context, boolean unregisterFirst) {
        super(context, unregisterFirst);

        appId = MetaDataReader.read(context, "XIAOMI_PUSH_APPID");
        appKey = MetaDataReader.read(context, "XIAOMI_PUSH_APPKEY");
        // Spaces are stripped only when both values are present; an empty or null value is left as
        // read, and init then skips registration.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            appId = appId.replaceAll(" ", "");
            appKey = appKey.replace(" ", "");
        }
    }

    @Override
    public boolean init() {
        PushLogger.logDebug("XiaomiPush, init called and appId=" + appId + " appKey=" + (TextUtils.isEmpty(appKey) ? "" : "***"));
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            Gson gson = DeviceUtil2.gson;
            PushManager pushManager = PushManager.instance;
            // The process list and package name come from PushManager.instance's application,
            // while registration uses this service's mApplication.
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    ((ActivityManager) pushManager.application.getSystemService("activity")).getRunningAppProcesses();
            String packageName = pushManager.application.getPackageName();
            int myPid = android.os.Process.myPid();
            // 仅在主进程中注册
            boolean isMainProcess = false;
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                // A process matches only when its pid is this process and its name equals the
                // package name, which is the name of the main process.
                if (info.pid == myPid && packageName.equals(info.processName)) {
                    isMainProcess = true;
                    break;
                }
            }
            if (isMainProcess) {
                MiPushClient.registerPush(mApplication, appId, appKey);
                return true;
            }
        }
        // Reached both when a credential is empty and when no running process matched.
        PushLogger.logDebug("XiaomiPush, init called but not in main process");
        return false;
    }
}
