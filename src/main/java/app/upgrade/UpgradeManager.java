/*
 * Singleton entry point for the upgrade check. On Android 6.0 and later, checkAndUpgrade first
 * requests any missing storage or phone-state permission and stops if one is missing. Otherwise it
 * cancels any silent download and any pending check, sends a check request carrying language, user
 * code and gray rules, and routes the answer to an UpgradeCheckCallback. It also reports the
 * current version whenever the stored version name differs, which UploadVersionCallback records.
 * controller must be assigned before checkAndUpgrade runs, as it is used without a null check.
 */
package app.upgrade;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import app.util2.AppContext;

import com.brivitro.framework.net.HttpResult;
import com.brivitro.framework.upgrade.entity.CollectUpgradeRequest;
import com.brivitro.framework.upgrade.entity.GrayScale;
import com.brivitro.framework.upgrade.entity.UpgradeBean;
import com.brivitro.framework.upgrade.entity.UpgradeRequest;

import java.util.ArrayList;
import java.util.Locale;

import upgradenet.CheckResponseCallback;
import upgradenet.CollectResponseCallback;
import upgradenet.UpgradeHttpClient;

import app.upgrade3.HandlerRunnable;
import app.upgrade3.MainHandler;
import app.upgrade3.PrefsStore;

import retrofit2.Call;

/**
 * 升级工具类
 */
public class UpgradeManager {
    public static final UpgradeManager INSTANCE = new UpgradeManager();
    public String appKey;
    public String bundleId;
    public String appChannel;
    public String userCode;
    public String appVersion;

    //升级参数
    public final GrayScale grayScale = new GrayScale();

    public UpgradeController controller;

    /**
     * 配置灰度规则
     */
    public UpgradeManager setGrayRule(String key, String value) {
        // An empty key or value is ignored, and this is returned either way so calls can be
        // chained.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }
        this.grayScale.setGrayRule(key, value);
        return this;
    }


    /** True while a check the user asked for runs (the home screen's automatic check sets it false). */
    public boolean isManualCheck;

    public boolean enabled = true;
    public String notificationTitle = "下载任务";
    public String notificationText = "下载任务详情";

    /**
     * 检查升级信息（下载服务器apk新版本信息，然后提示更新）。
     */
    public void checkAndUpgrade(final Activity activity) {
        //检测权限
        boolean enable = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //系统版本在6.0以上
            ArrayList<String> permissionList = new ArrayList<>();
            ArrayList<String> requestPermissionList = new ArrayList<>();

            // 判断 读写内存卡权限
            boolean hasWriteExternalStoragePermission = true;
            // A missing permission is always requested, but it is named in the message only when
            // Android would show no rationale for it.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                hasWriteExternalStoragePermission = activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!hasWriteExternalStoragePermission) {
                permissionList.add("内存空间读取权限");
            }

            // 判断 获取设备（手机）信息权限
            boolean hasReadPhoneStatePermission = true;
            if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissionList.add(Manifest.permission.READ_PHONE_STATE);
                hasReadPhoneStatePermission = activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_PHONE_STATE);
            }
            if (!hasReadPhoneStatePermission) {
                permissionList.add("状态信息读取权限");
            }

            // 有需要申请的权限时先申请，本次不检查升级
            if (requestPermissionList.size() > 0) {
                if (permissionList.size() > 0) {
                    // For example, both missing with no rationale gives 您需要开启相关权限： 内存空间读取权限,
                    // 状态信息读取权限.
                    String str = "您需要开启相关权限： " + permissionList.get(0);
                    for (int i = 1; i < permissionList.size(); i++) {
                        str += ", " + permissionList.get(i);
                    }

                    // 要求开启相关权限
                    String message = str;
                    // The message is posted to the main handler as the request starts, and request
                    // code 0 is used in both branches.
                    MainHandler.handler.post(new HandlerRunnable(activity, message));
                    activity.requestPermissions(requestPermissionList.toArray(new String[0]), 0);
                } else {
                    // 直接申请权限
                    activity.requestPermissions(requestPermissionList.toArray(new String[0]), 0);
                }
                // Nothing is checked on this call, so checkAndUpgrade must be called again after
                // the permissions are granted.
                enable = false;

            } else {
                enable = true;
            }
        }

        //权限齐全时检查升级
        if (enable) {
            //侵入式的取消任务
            if (controller.downloader.systemDownloader.taskInfo != null) {
                // A non-null task info means a silent download is recorded, and it is cancelled
                // before checking again.
                controller.cancelDownload();
            }

            // 取消上一次未完成的检查请求
            UpgradeHttpClient upgradeApi = controller.upgradeApi;
            // Only one check call is kept, so the old one is cancelled and cleared before the new
            // request is stored.
            Call<HttpResult<UpgradeBean>> checkCall = upgradeApi.checkCall;
            if (checkCall != null) {
                checkCall.cancel();
                upgradeApi.checkCall = null;
            }
            // silent and allowWeakUpdate are both false, so the answer ends in the latest-version
            // toast, the install dialog or the upgrade dialog.
            UpgradeCheckCallback checkCallback = new UpgradeCheckCallback(controller, activity, false, false);

            // 语言标识，形如 ZH_CN
            String lang;
            Locale locale;
            try {
                // Uses the system locale, falling back to the default locale on any exception.
                locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            } catch (Exception e) {
                locale = Locale.getDefault();
            }
            if (locale != null) {
                // Language zh and country CN give zh_CN, which is uppercased to ZH_CN below, while
                // a locale with no country gives ZH_.
                lang = locale.getLanguage() + "_" + locale.getCountry();
            } else {
                lang = "";
            }

            UpgradeRequest request = new UpgradeRequest();
            request.lang = lang.toUpperCase(Locale.ROOT);
            request.setUserCode(userCode);
            // The new call is stored in checkCall before it is enqueued, so the next invocation
            // can cancel it.
            request.setTag(this.grayScale.toMap());
            (upgradeApi.checkCall = upgradeApi.service().checkUpgrade(request.toMap()))
                    .enqueue(new CheckResponseCallback(upgradeApi, checkCallback));

            //当前版本未上报过时上报
            if (!PrefsStore.prefs.getString("UPLOAD_VERSION", "").equals(AppContext.getVersionName())) {
                // The stored version defaults to empty, so the first check always reports. Once
                // UploadVersionCallback stores the current name, later checks skip the report
                // until the version name changes.
                UpgradeHttpClient collectApi = controller.upgradeApi;
                Call<HttpResult<Boolean>> collectCall = collectApi.collectCall;
                if (collectCall != null) {
                    collectCall.cancel();
                    collectApi.collectCall = null;
                }
                UploadVersionCallback collectCallback = new UploadVersionCallback(controller);
                CollectUpgradeRequest collectRequest = new CollectUpgradeRequest();
                (collectApi.collectCall = collectApi.service().collectUpgrade(collectRequest.toMap()))
                        .enqueue(new CollectResponseCallback(collectApi, collectCallback));
            }
        }
    }
}
