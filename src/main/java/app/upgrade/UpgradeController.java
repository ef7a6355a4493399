/*
 * Wires the upgrade HTTP client to the downloader and holds the bean from the latest check. Its
 * constructor opens the shared preferences file behind PrefsStore.prefs, so it must run before
 * anything reads them. UpgradeCheckCallback writes upgradeBean and calls cancelDownload,
 * resetPendingUpgrade and showBackgroundDownloadDialog.
 */
package app.upgrade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.framework.upgrade.R;
import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

import upgradenet.UpgradeHttpClient;

import app.upgrade3.BackgroundDownloadListener;
import app.upgrade3.DialogCancelAction;
import app.upgrade3.PrefsStore;

/**
 * 升级流程控制：升级接口、下载器与后台下载提示
 */
public class UpgradeController {
    @Nullable
    public UpgradeBean upgradeBean;

    /**
     * This is the app.upgrade2 downloader, not the app.upgrade.UpgradeManager singleton that holds
     * this controller.
     */
    public final app.upgrade2.UpgradeManager downloader;
    public final UpgradeHttpClient upgradeApi;

    /**
     * 当前版本的 FileProvider 权威名称
     */
    public String fileProviderAuthority;

    public UpgradeController(Application application,
                             int environment,
                             boolean enableTest) {
        PrefsStore.prefs = application.getSharedPreferences("ztp_upgrade", Context.MODE_PRIVATE);
        this.upgradeApi = new UpgradeHttpClient(
                environment,
                enableTest);
        // Built from the package name, so package a.b gives a.b.fileProvider. The same string goes
        // to the downloader and to the install dialog.
        this.fileProviderAuthority = application.getPackageName() + ".fileProvider";
        this.downloader = new app.upgrade2.UpgradeManager(application,
                this.fileProviderAuthority
        );
    }

    public void cancelDownload() {
        if (downloader != null) {
            downloader.cancelDownload();
        }
    }

    /**
     * 重置升级资源，当前没有需要额外清理的内容。
     */
    public final void resetPendingUpgrade() {
        if (upgradeBean != null) {
        }
    }

    /**
     * 手机流量网络下载强制更新包，弹出后台下载提示Dialog。
     */
    public final void showBackgroundDownloadDialog(Activity activity, UpgradeBean upgradeBean) {
        //读取首次强制升级时间，不存在值为-1
        long fristTime = PrefsStore.prefs.getLong("FRIST_MUSTUPDATE_TIME", -1);

        long nowTime = System.currentTimeMillis();
        // 首次提示强制更新就保存时间
        if (fristTime == -1) {
            PrefsStore.putLong("FRIST_MUSTUPDATE_TIME", nowTime);
        }
        // Marks the passed bean as allowed to download over mobile data before the user confirms.
        upgradeBean.allowMobileBackgroundDownload = true;

        final String notice = String.format(
                activity.getString(R.string.find_new_version), upgradeBean.getVersion());
        final String content = upgradeBean.getVersionDesc();
        activity.getString(R.string.upgrade_later);
        final String positiveText = activity.getString(R.string.background_download);

        UpgradeDialogFragment d = new UpgradeDialogFragment();
        d.title = notice;
        d.message = content;
        d.negativeText = "";
        d.negativeListener = new DialogCancelAction();
        d.positiveText = positiveText;

        // 后台下载任务，这里不提供取消按钮
        d.positiveListener = new BackgroundDownloadListener(activity);
        d.setCancelOnTouchOutside(false);
        d.setCancelable(false);
        // A host that is not a FragmentActivity gets no dialog, though the time and the flag above
        // are still set.
        if (activity instanceof FragmentActivity) {
            d.showSafely(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }
}
