/*
 * Turns the server's upgrade check result into an action for the user. onSuccess stores the
 * returned UpgradeBean on the controller, stops when there is no download URL, and offers to
 * install an already downloaded apk if Android can parse it. Otherwise, depending on the silent
 * and allowWeakUpdate flags and the bean's must-update and weak-update marks, it starts a download
 * through the controller's downloader, asks about background download on a non-wifi network, shows
 * an upgrade dialog, or resets. Shared state lives on the controller and in PrefsStore.
 */
package app.upgrade;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.framework.upgrade.R;
import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;
import com.brivitro.framework.upgrade.entity.SilentTaskInfo;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

import java.io.File;

import app.util2.AppContext;
import app.util2.CacheDirs;
import app.util2.NetworkUtils;

import upgradenet.UpgradeHttpClient;

import app.upgrade3.DialogCancelListener;
import app.upgrade3.DialogListener;
import app.upgrade3.PrefsStore;
import app.upgrade3.ToastUtils2;

/**
 * 检查结果回调
 */
public class UpgradeCheckCallback implements UpgradeHttpClient.UpgradeCallback {
    @NonNull
    public final UpgradeController controller;
    @NonNull
    public final Activity activity;
    /**
     * 是否静默升级（后台升级）
     */
    public final boolean silent;
    /**
     * 是否允许弱提示更新（延迟更新）
     */
    public final boolean allowWeakUpdate;

    /**
     * silent suppresses the no-new-version toast and downloads without a dialog, while
     * allowWeakUpdate lets a server weak-update mark skip the upgrade.
     * UpgradeManager.checkAndUpgrade passes false for both.
     */
    public UpgradeCheckCallback(@NonNull UpgradeController controller,
                                @NonNull Activity activity,
                                boolean silent,
                                boolean allowWeakUpdate) {
        this.controller = controller;
        this.activity = activity;
        this.silent = silent;
        this.allowWeakUpdate = allowWeakUpdate;
    }

    @Override
    public void onFailure(@Nullable String message) {
        // The message may be null and is passed to the toast as is.
        ToastUtils2.showToast(activity, message);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        // Assumes the HTTP layer hands back an UpgradeBean; any other type throws
        // ClassCastException here.
        final UpgradeBean bean = (UpgradeBean) result;

        // 更新当前升级信息
        controller.upgradeBean = bean;

        // 如果没有新版本，不存在下载信息，不需要后面的业务。
        final String downloadUrl = bean.getDownloadUrl();
        // An empty or null URL means no newer version, and the bean has already been stored on the
        // controller before this early return.
        if (TextUtils.isEmpty(downloadUrl)) {
            if (!silent) {
                ToastUtils2.showToast(activity, activity.getString(R.string.latest_version));
            }

            //如果没有新版本，进行重置资源
            controller.resetPendingUpgrade();
            return;
        }

        // 检查新版本apk文件是否已经下载
        String downloadFilePath = controller.downloader.buildFilePath(activity, downloadUrl);
        boolean hasExistDownloadFile = false;
        // Any error while checking the file counts as not downloaded, so the flow falls through to
        // downloading.
        try {
            if (!TextUtils.isEmpty(downloadFilePath)) {
                hasExistDownloadFile = new File(downloadFilePath).exists();
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
            hasExistDownloadFile = false;
        }

        if (hasExistDownloadFile) {
            final PackageManager pm = activity.getPackageManager();
            // The file counts as valid only when PackageManager can read package info from it,
            // while a partial or corrupt file gives null or throws.
            boolean fileValid = false;
            try {
                // 可以解析到包安装信息的有效apk文件
                PackageInfo packageInfo = pm.getPackageArchiveInfo(downloadFilePath,
                        PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    fileValid = true;
                }
            } catch (Throwable thr) {
                thr.printStackTrace();
                fileValid = false;
            }

            // 无效的apk文件直接删除
            if (!fileValid) {
                // After deleting, the code continues below and downloads again as if no file
                // existed.
                CacheDirs.deleteFile(downloadFilePath);
            }

            // 可以安装的新版本apk文件已经存在，提示安装。否则，后面流程继续下载。
            if (fileValid) {
                // 强制更新时重置首次提示时间
                if (bean.isMustUpdate()) {
                    // Writing -1 clears the recorded first prompt, so showBackgroundDownloadDialog
                    // records a new time the next time it runs.
                    PrefsStore.putLong("FRIST_MUSTUPDATE_TIME", -1L);
                }

                // Returning right after the install dialog skips any new download.
                ToastUtils2.showInstallDialog(activity, bean, downloadFilePath,
                        controller.fileProviderAuthority, null);
                return;
            }
        }

        // 1.如果服务器推送是弱更新策略，重置升级资源
        if (!allowWeakUpdate || !bean.isWeakUpdate() || bean.isMustUpdate()) {
            // 2.如果不是弱更新，那么检查是否是静默升级（后台升级），下载升级资源
            if (silent) {
                // 3.静默升级且强更新，先检查联网是否wifi状态
                if (bean.isMustUpdate()) {
                    // Reaching here needs silent plus a must-update mark, and a must-update mark
                    // overrides any weak-update mark. For example, allowWeakUpdate true and
                    // isWeakUpdate true with isMustUpdate false would have gone to the reset
                    // branch instead. The flag starts true and is lowered only by the network
                    // checks below.
                    boolean continueDownloadMustUpdateResource = true;
                    SilentTaskInfo silentTaskInfo = controller.
                            downloader.systemDownloader.taskInfo;
                    // A wifi-only task continues only on wifi, while any other task continues
                    // while unexpired and, once expired, only on wifi. With no task, wifi alone
                    // decides.
                    if (silentTaskInfo != null) {
                        if (silentTaskInfo.downloadWifi) {
                            // 任务限定wifi下载，非wifi不能后台下载
                            continueDownloadMustUpdateResource = NetworkUtils.isWifiConnected();
                        } else {
                            // 任务未过期时继续下载
                            if (!controller.downloader.systemDownloader.
                                    isTaskExpired(silentTaskInfo)) {
                                continueDownloadMustUpdateResource = true;
                            }
                            // 如果网络不是wifi，不能新的后台下载
                            else if (!NetworkUtils.isWifiConnected()) {
                                continueDownloadMustUpdateResource = false;
                            }
                        }
                    } else {
                        continueDownloadMustUpdateResource =
                                NetworkUtils.isWifiConnected();
                    }

                    // The current task is cancelled before the user is asked whether to download
                    // in the background over mobile data.
                    if (!continueDownloadMustUpdateResource) {
                        // 强更新任务因联网条件不是wifi，不能后台下载，提示开始后台下载确认
                        controller.cancelDownload();
                        controller.showBackgroundDownloadDialog(activity, bean);
                        return;
                    }
                }
                // 4.非强更新的静默升级只在wifi下开启下载任务
                else if (!NetworkUtils.isWifiConnected()) {
                    // A non-forced silent upgrade on mobile data ends here without any message.
                    return;
                }
                // Reached by a forced silent upgrade that passed the network checks, or by a
                // non-forced one on wifi.
                controller.downloader.startDownload(activity, bean, true);
            } else {
                // 5.不是静默升级(非后台升级)，弹出升级对话框
                final String notice = String.format(
                        activity.getString(R.string.find_new_version), bean.getVersion());
                final String content = bean.getVersionDesc();
                // A forced update gets an empty negative text, while an optional one gets the
                // cancel label.
                final String negativeText = bean.isMustUpdate() ? "" :
                        activity.getString(R.string.cancel_update);

                UpgradeDialogFragment d = new UpgradeDialogFragment();
                d.title = notice;
                d.message = content;
                d.negativeText = negativeText;
                d.negativeListener = new DialogCancelListener();
                d.positiveText = AppContext.getStringById(R.string.update);
                // 确认后启动更新
                d.positiveListener = new DialogListener(activity);
                // Both cancel options are turned off so the dialog stays until a button is chosen.
                d.setCancelOnTouchOutside(false);
                d.setCancelable(false);
                // If the activity is not a FragmentActivity, the dialog is built but never shown.
                if (activity instanceof FragmentActivity) {
                    d.showSafely(((FragmentActivity) activity).getSupportFragmentManager());
                }
            }
        } else {
            // 满足弱更新策略，重置升级资源
            controller.resetPendingUpgrade();
        }
    }
}
